package tracking;

/**
 * The distance covered so far in a run, in metres.
 */
public class DistanceUpdate {

    private final float distance;

    public DistanceUpdate(float distance) {
        this.distance = distance;
    }

    public float getDistance() {
        return distance;
    }
}
