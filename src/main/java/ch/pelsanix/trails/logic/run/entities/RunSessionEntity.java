/*
 * Mutable record of one run session: the id and trail name are fixed at construction, while every
 * metric starts at zero (gait at RUNNING, finished false) and is filled in through setters.
 * TrackRunSessionRequest reads it to build the upload, multiplying speed by 3.6 to get kilometers
 * per hour and sending the lowercased gait name and the heart rate minus one.
 */
package ch.pelsanix.trails.logic.run.entities;

import track.Track;

public class RunSessionEntity {

    private final long sessionId;
    private final String trailName;

    /**
     * Created empty here and never replaced; getTrackPoints hands out this same instance, so
     * points are added to it in place.
     */
    private final Track trackPoints;
    private Gait gait = Gait.RUNNING;
    private long duration = 0;
    private long movingTime = 0;
    private long distance = 0;
    private int stepCount = 0;
    private float speed = 0.0f;
    private float pace = 0.0f;
    private float averageSpeed = 0.0f;
    private int heartRate = 0;
    private boolean finished = false;

    public RunSessionEntity(long sessionId, String trailName) {
        this.sessionId = sessionId;
        this.trailName = trailName;
        this.trackPoints = new Track();
    }

    public float getSpeed() {
        return speed;
    }

    public float getPace() {
        return pace;
    }

    public long getDuration() {
        return duration;
    }

    public long getDistance() {
        return distance;
    }

    public Gait getGait() {
        return gait;
    }

    public long getSessionId() {
        return sessionId;
    }

    /**
     * Returns the same value as getSessionId.
     */
    public long getId() {
        return sessionId;
    }

    public float getAverageSpeed() {
        return averageSpeed;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public long getMovingTime() {
        return movingTime;
    }

    public int getStepCount() {
        return stepCount;
    }

    public Track getTrackPoints() {
        return trackPoints;
    }

    public String getTrailName() {
        return trailName;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Alias of getSpeed, and setCurrentSpeed of setSpeed: both pairs read and write the one speed
     * field.
     */
    public float getCurrentSpeed() {
        return speed;
    }

    public void setCurrentSpeed(float speed) {
        this.speed = speed;
    }

    // The duration is kept in milliseconds.
    public long getDurationSeconds() {
        // Integer division drops the remainder, so 1999 ms reads as 1 second.
        return duration / 1000;
    }

    /**
     * Stores seconds as milliseconds: 90 becomes 90000, and reading it back through
     * getDurationSeconds gives 90 again.
     */
    public void setDurationSeconds(long seconds) {
        this.duration = seconds * 1000;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public void setGait(Gait gait) {
        this.gait = gait;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setAverageSpeed(float averageSpeed) {
        this.averageSpeed = averageSpeed;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setMovingTime(long movingTime) {
        this.movingTime = movingTime;
    }

    public void setStepCount(int stepCount) {
        this.stepCount = stepCount;
    }

    /**
     * The uploaded gait is the constant name lowercased, e.g. NORDIC_WALKING is sent as
     * nordic_walking, so renaming a constant changes what the server receives.
     */
    public enum Gait {
        RUNNING,
        NORDIC_WALKING,
        WALKING,
        STROLLING
    }
}
