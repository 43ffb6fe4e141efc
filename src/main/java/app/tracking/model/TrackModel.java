/*
 * Persisted track sample with start and end time, altitude and speed. RunSessionModel uses
 * startTime as this track's key, storing it as trackId and loading by it. attachSession records
 * the DaoSession and its TrackModelDao, or clears both when given null.
 */
package app.tracking.model;

import app.database.DaoSession;
import ch.pelsanix.trails.persistence.greendao.TrackModelDao;

public class TrackModel {

    /**
     * Boxed, so it may be null. RunSessionModel.setTrack unboxes it and therefore needs it set.
     */
    private Long startTime;

    private Long endTime;

    private float altitude;

    private float speed;

    private transient DaoSession daoSession;

    private transient TrackModelDao myDao;

    public TrackModel(Long startTime, Long endTime, float altitude, float speed) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.altitude = altitude;
        this.speed = speed;
    }

    public TrackModel() {
    }

    public void attachSession(DaoSession session) {
        this.daoSession = session;
        myDao = session != null ? session.getTrackModelDao() : null;
    }

    public Long getStartTime() {
        return this.startTime;
    }

    public float getSpeed() {
        return this.speed;
    }

    public Long getEndTime() {
        return this.endTime;
    }

    public float getAltitude() {
        return this.altitude;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setAltitude(float altitude) {
        this.altitude = altitude;
    }
}
