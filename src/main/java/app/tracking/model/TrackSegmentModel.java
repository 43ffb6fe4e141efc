/*
 * Plain mutable record of a labelled count and weight at a timestamp, identified by a nullable
 * recordId. Both constructors only assign fields. The no-argument one leaves recordId and label
 * null and the numbers at zero.
 *
 * One segment of a stored track: trackId names the track, count is the segment's place in it,
 * label holds its start and end point as an encoded polyline, weight its distance and timestamp
 * its time.
 */
package app.tracking.model;

public class TrackSegmentModel {

    /**
     * Boxed, so unlike the other numeric fields it can hold null.
     */
    private Long recordId;

    private String label;

    private int count;

    private float weight;

    private long timestamp;

    private long trackId;

    public TrackSegmentModel() {
    }

    public TrackSegmentModel(Long recordId, String label, int count, float weight, long timestamp, long trackId) {
        this.recordId = recordId;
        this.label = label;
        this.count = count;
        this.weight = weight;
        this.timestamp = timestamp;
        this.trackId = trackId;
    }

    public float getWeight() {
        return this.weight;
    }

    public int getCount() {
        return this.count;
    }

    public String getLabel() {
        return this.label;
    }

    public long getTimestamp() {
        return this.timestamp;
    }

    public Long getRecordId() {
        return this.recordId;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setRecordId(Long recordId) {
        this.recordId = recordId;
    }

    public long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(long trackId) {
        this.trackId = trackId;
    }
}
