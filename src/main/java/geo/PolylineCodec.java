/*
 * Converts lists of points to and from a printable string. Each point becomes three zig-zag signed
 * deltas from the previous point, each written as 5-bit groups in characters offset by 63. encode
 * truncates values to integer units before taking deltas, and decode sums the deltas back up from
 * zero.
 */
package geo;

import java.util.ArrayList;
import java.util.List;

// Encoded polyline format with a third value per point: latitude and longitude in 1e-6 degrees, altitude in 1/100 units.
public class PolylineCodec {
    public static ArrayList<GeoPoint> decode(String str) {
        GeoPoint point;
        int chunk;
        int value;
        int latitudeDelta;
        int longitudeDelta;
        int altitudeDelta;
        int length = str.length();
        // Every value takes at least one character, so each point needs at least three, and
        // length/3 is an upper bound on the point count.
        ArrayList<GeoPoint> arrayList = new ArrayList<>(length / 3);
        int index = 0;
        int latitude = 0;
        int longitude = 0;
        int altitude = 0;
        // An empty string returns an empty list; a string that ends partway through a point makes
        // charAt throw StringIndexOutOfBoundsException.
        while (index < length) {
            int shift = 0;
            value = 0;
            do {
                // The low five bits carry data, least significant group first; a chunk of 32 or
                // more means another character follows.
                chunk = str.charAt(index) - 63;
                index++;
                value |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            // Odd values are negative: '@' gives 1, so ~(0) = -1, while '?' gives 0.
            if ((value & 1) != 0) {
                latitudeDelta = ~(value >> 1);
            } else {
                latitudeDelta = value >> 1;
            }
            latitude += latitudeDelta;
            shift = 0;
            value = 0;
            do {
                chunk = str.charAt(index) - 63;
                index++;
                value |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            if ((value & 1) != 0) {
                longitudeDelta = ~(value >> 1);
            } else {
                longitudeDelta = value >> 1;
            }
            longitude += longitudeDelta;
            shift = 0;
            value = 0;
            do {
                chunk = str.charAt(index) - 63;
                index++;
                value |= (chunk & 31) << shift;
                shift += 5;
            } while (chunk >= 32);
            if ((value & 1) != 0) {
                altitudeDelta = ~(value >> 1);
            } else {
                altitudeDelta = value >> 1;
            }
            altitude += altitudeDelta;
            point = new GeoPoint(((double) latitude) / 1.0E6d, ((double) longitude) / 1.0E6d, ((double) altitude) / 100.0d);
            arrayList.add(point);
        }
        return arrayList;
    }

    public static String encode(List<GeoPoint> list) {
        StringBuilder sb = new StringBuilder();
        int previousLatitude = 0;
        int previousLongitude = 0;
        int previousAltitude = 0;
        for (GeoPoint point : list) {
            // The cast truncates toward zero, so altitude 12.349 gives 1234 and decodes as 12.34.
            int latitude = (int) (point.getLatitude() * 1.0E6d);
            int longitude = (int) (point.getLongitude() * 1.0E6d);
            int altitude = (int) (point.getAltitude() * 100.0d);
            encodeSigned(latitude - previousLatitude, sb);
            encodeSigned(longitude - previousLongitude, sb);
            encodeSigned(altitude - previousAltitude, sb);
            previousLatitude = latitude;
            previousLongitude = longitude;
            previousAltitude = altitude;
        }
        return sb.toString();
    }

    private static void encodeValue(int value, StringBuilder sb) {
        while (value >= 32) {
            // Example: 33 gives '`' (its low bits 1, plus continuation bit 32, plus 63), then '@'
            // for the remaining 1.
            sb.append((char) ((((value & 31) | 32) + 63)));
            value >>= 5;
        }
        sb.append((char) (value + 63));
    }

    private static void encodeSigned(int value, StringBuilder sb) {
        // Zig-zag: a non-negative v becomes 2v and a negative v becomes ~(2v), so -1 becomes 1 and
        // 1 becomes 2.
        int shifted = value << 1;
        if (value < 0) {
            shifted = ~shifted;
        }
        encodeValue(shifted, sb);
    }
}
