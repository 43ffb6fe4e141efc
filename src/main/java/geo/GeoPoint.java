/*
 * Stores an immutable latitude, longitude and altitude and measures the ellipsoidal distance
 * between two such points by iterating until the longitude term settles. Equality and hashing both
 * work on the exact bits of all three doubles, so they agree with each other. The shared ZERO
 * instance serves as a no-position marker that distanceTo recognises by identity.
 */
package geo;

import com.google.android.gms.maps.model.LatLng;

public class GeoPoint {

    /**
     * Compared by reference in distanceTo, so a separately built point at 0,0,0 does not count as
     * this marker, even though equals calls the two equal.
     */
    public static final GeoPoint ZERO = new GeoPoint(0.0d, 0.0d, 0.0d);

    // The same instance as ZERO, so distanceTo treats it as "no position".
    public static final GeoPoint ORIGIN = ZERO;

    private final double latitude;

    private final double longitude;

    private final double altitude;

    public GeoPoint(double latitude, double longitude, double altitude) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.altitude = altitude;
    }

    // Ellipsoidal distance in metres (Vincenty's inverse formula); 0 when either point is ZERO.
    public Float distanceTo(GeoPoint other) {
        if (this == ZERO || other == ZERO) {
            return Float.valueOf(0.0f);
        }
        // Degrees become radians; only the longitude difference is kept, because the formula
        // depends on it and not on absolute longitude.
        double lat1 = this.latitude * 3.141592653589793d / 180.0d;
        double lat2 = other.latitude * 3.141592653589793d / 180.0d;
        double lon1 = this.longitude * 3.141592653589793d / 180.0d;
        double deltaLon = other.longitude * 3.141592653589793d / 180.0d - lon1;
        // Reduced latitudes; the two lines multiply in different order but compute the same
        // function.
        double reducedLat1 = Math.atan(Math.tan(lat1) * 0.996647189328169d);
        double reducedLat2 = Math.atan(0.996647189328169d * Math.tan(lat2));
        double cosU1 = Math.cos(reducedLat1);
        double cosU2 = Math.cos(reducedLat2);
        double sinU1 = Math.sin(reducedLat1);
        double sinU2 = Math.sin(reducedLat2);
        double cosU1CosU2 = cosU1 * cosU2;
        double sinU1SinU2 = sinU1 * sinU2;
        int iteration = 0;
        double lambda = deltaLon;
        double coefficientA = 0.0d;
        double sigma = 0.0d;
        double deltaSigma = 0.0d;
        // Refines lambda for at most 20 rounds; if it never settles, the values from the last
        // round are used as they stand.
        while (iteration < 20) {
            double cosLambda = Math.cos(lambda);
            double sinLambda = Math.sin(lambda);
            double termX = cosU2 * sinLambda;
            double termY = cosU1 * sinU2 - sinU1 * cosU2 * cosLambda;
            double sinSigma = Math.sqrt(termX * termX + termY * termY);
            double cosSigma = sinU1SinU2 + cosLambda * cosU1CosU2;
            sigma = Math.atan2(sinSigma, cosSigma);
            double sinAlpha;
            // Coincident points give sinSigma 0, so sinAlpha is set to 0 instead of dividing by
            // zero; deltaSigma then also comes out 0 and the distance is 0.
            if (sinSigma == 0.0d) {
                sinAlpha = 0.0d;
            } else {
                sinAlpha = sinLambda * cosU1CosU2 / sinSigma;
            }
            double cosSqAlpha = 1.0d - sinAlpha * sinAlpha;
            double cos2SigmaM;
            // Guards the division below for the case where sinAlpha is 1 or -1.
            if (cosSqAlpha == 0.0d) {
                cos2SigmaM = 0.0d;
            } else {
                cos2SigmaM = cosSigma - sinU1SinU2 * 2.0d / cosSqAlpha;
            }
            double uSquared = 0.006739496756586903d * cosSqAlpha;
            coefficientA = uSquared / 16384.0d * (((320.0d - 175.0d * uSquared) * uSquared + -768.0d) * uSquared + 4096.0d) + 1.0d;
            double coefficientB = uSquared / 1024.0d * (uSquared * ((74.0d - 47.0d * uSquared) * uSquared + -128.0d) + 256.0d);
            double coefficientC = 0.00020955066698943685d * cosSqAlpha * ((4.0d - cosSqAlpha * 3.0d) * 0.0033528106718309896d + 4.0d);
            double cos2SigmaMSquared = cos2SigmaM * cos2SigmaM;
            deltaSigma = coefficientB * sinSigma * (cos2SigmaM + coefficientB / 4.0d
                    * ((cos2SigmaMSquared * 2.0d + -1.0d) * cosSigma - coefficientB / 6.0d * cos2SigmaM * (sinSigma * 4.0d * sinSigma + -3.0d) * (cos2SigmaMSquared * 4.0d + -3.0d)));
            double nextLambda = deltaLon + (1.0d - coefficientC) * 0.0033528106718309896d * sinAlpha
                    * (sigma + sinSigma * coefficientC * (cos2SigmaM + coefficientC * cosSigma * (2.0d * cos2SigmaM * cos2SigmaM + -1.0d)));
            // Relative-change test; when both points share a longitude, nextLambda stays 0, the
            // ratio is NaN, the test fails, and the loop runs all 20 rounds with unchanged values.
            if (Math.abs((nextLambda - lambda) / nextLambda) < 1.0E-12d) {
                break;
            }
            iteration++;
            lambda = nextLambda;
        }
        // Scales A times (sigma minus deltaSigma) by a fixed length, then narrows the result to
        // float and boxes it.
        return Float.valueOf((float) (6356752.3142d * coefficientA * (sigma - deltaSigma)));
    }

    public double getAltitude() {
        return this.altitude;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    /**
     * Returns the same values as the getters under a second name.
     */
    public double latitude() {
        return this.latitude;
    }

    public double longitude() {
        return this.longitude;
    }

    public LatLng toLatLng() {
        return new LatLng(this.latitude, this.longitude);
    }

    /**
     * Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches the
     * bit-based hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GeoPoint point = (GeoPoint) obj;
        if (Double.compare(point.latitude, this.latitude) != 0 || Double.compare(point.longitude, this.longitude) != 0 || Double.compare(point.altitude, this.altitude) != 0) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        long latitudeBits = Double.doubleToLongBits(this.latitude);
        long longitudeBits = Double.doubleToLongBits(this.longitude);
        long altitudeBits = Double.doubleToLongBits(this.altitude);
        // Standard 31-multiplier mix of each double's folded 64-bit pattern; the final multiply by
        // 1 changes nothing.
        return ((((((int) ((latitudeBits >>> 32) ^ latitudeBits)) * 31) + ((int) ((longitudeBits >>> 32) ^ longitudeBits))) * 31) + ((int) ((altitudeBits >>> 32) ^ altitudeBits))) * 1;
    }

    public String toString() {
        return "GeoWayPoint{mLatitude=" + this.latitude + ", mLongitude=" + this.longitude + ", mAltitude=" + this.altitude + '}';
    }
}
