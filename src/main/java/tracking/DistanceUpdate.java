package tracking;

/**
 * The distance covered so far in a run, in metres, counted in whole steps of 100 m: the voice
 * coach speaks when it reaches a multiple of its interval (500 m, 1 km, ...), which a distance
 * summed from GPS fixes would hardly ever hit exactly.
 */
public class DistanceUpdate {

    private static final float STEP = 100f;

    private final float distance;

    public DistanceUpdate(float distance) {
        this.distance = (float) Math.floor(distance / STEP) * STEP;
    }

    public float getDistance() {
        return distance;
    }
}
