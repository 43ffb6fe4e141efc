/*
 * Persisted run session holding timing, lap, distance, speed, heart-rate and flag values, plus a
 * to-one link to a TrackModel through trackId. attachSession stores the DaoSession that getTrack
 * needs to load the track lazily by trackId. getTrack caches the loaded track together with the
 * key it was loaded for and reloads whenever trackId has changed since. setTrack skips the lookup
 * by storing the track and recording its start time as both trackId and the resolved key.
 */
package app.tracking.model;

import app.database.DaoSession;
import ch.pelsanix.trails.persistence.greendao.RunSessionModelDao;
import ch.pelsanix.trails.persistence.greendao.TrackModelDao;

import org.greenrobot.greendao.DaoException;

public class RunSessionModel {

    /**
     * With the no-argument constructor, these numbers start at zero and the flags at false.
     */
    private long startTime = 0;
    private long endTime = 0;
    private long pauseTime = 0;
    private int laps = 0;
    private float distance = 0;
    private float speed = 0;
    private int heartRate = 0;
    private boolean synced = false;
    private boolean favorite = false;
    private float pace = 0;

    private long sessionId;

    private String name;

    private int kind;

    private TrackModel track;

    private long trackId;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    private transient RunSessionModelDao myDao;

    public RunSessionModel() {
    }

    /**
     * The argument order differs from the field order: trackId comes third and kind fourth, so
     * positional calls must follow this signature.
     */
    public RunSessionModel(long sessionId, String name, long trackId, int kind,
            long startTime, long endTime, long pauseTime, int laps,
            float distance, float speed, int heartRate, boolean synced,
            boolean favorite, float pace) {
        this.sessionId = sessionId;
        this.name = name;
        this.trackId = trackId;
        this.kind = kind;
        this.startTime = startTime;
        this.endTime = endTime;
        this.pauseTime = pauseTime;
        this.laps = laps;
        this.distance = distance;
        this.speed = speed;
        this.heartRate = heartRate;
        this.synced = synced;
        this.favorite = favorite;
        this.pace = pace;
    }

    public void setTrack(TrackModel track) {
        // Null is rejected before any state changes, so the previous track and key remain intact.
        if (track == null) {
            throw new DaoException("To-one property 'trackId' has not-null constraint; cannot set to-one to null");
        }
        // Updates track, trackId and the resolved key under the same monitor that getTrack holds
        // when caching, so the three change together.
        synchronized (this) {
            this.track = track;
            // The track's start time serves as its key, the same value getTrack passes to load.
            // The Long is unboxed here, so the track must have a non-null start time.
            trackId = track.getStartTime();
            trackModelToOne__resolvedKey = trackId;
        }
    }

    public long getTrackId() {
        return this.trackId;
    }

    public void setTrackId(long trackId) {
        // Changing the key leaves the cached track in place, but the next getTrack sees the
        // mismatch with the resolved key and reloads.
        this.trackId = trackId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void attachSession(DaoSession session) {
        this.daoSession = session;
        // Passing null detaches the entity, and getTrack then throws as soon as it needs a load.
        myDao = session != null ? session.getRunSessionModelDao() : null;
    }

    public float getDistance() {
        return this.distance;
    }

    public boolean getSynced() {
        return this.synced;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getPauseTime() {
        return this.pauseTime;
    }

    public int getKind() {
        return this.kind;
    }

    public boolean getFavorite() {
        return this.favorite;
    }

    public long getSessionId() {
        return this.sessionId;
    }

    public float getSpeed() {
        return this.speed;
    }

    public int getHeartRate() {
        return this.heartRate;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public int getLaps() {
        return this.laps;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPauseTime(long pauseTime) {
        this.pauseTime = pauseTime;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLaps(int laps) {
        this.laps = laps;
    }

    public float getPace() {
        return this.pace;
    }

    public void setPace(float pace) {
        this.pace = pace;
    }

    /**
     * Boxed, so that null can mean no track has been resolved yet. getTrack compares it with
     * trackId.
     */
    private transient Long trackModelToOne__resolvedKey;

    /** To-one relationship, resolved on first access. */
    public TrackModel getTrack() {
        long __key = this.trackId;
        // Example: after setTrack with start time 100, the resolved key is 100, so getTrack
        // returns the cached track. After setTrackId(200) the keys differ, and the track for 200
        // is loaded.
        if (trackModelToOne__resolvedKey == null || !trackModelToOne__resolvedKey.equals(__key)) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TrackModelDao targetDao = daoSession.getTrackModelDao();
            // The load runs outside the lock, and only storing the result and its key is
            // synchronized. If load yields null, that null is cached under the key, and later
            // calls return it without reloading.
            TrackModel trackModelToOneNew = targetDao.load(__key);
            synchronized (this) {
                track = trackModelToOneNew;
                trackModelToOne__resolvedKey = __key;
            }
        }
        return track;
    }
}
