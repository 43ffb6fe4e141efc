/*
 * Implements RunSessionDao on one greenDAO DaoSession. A session is stored as one RunSessionModel
 * row, one TrackModel row (keyed by the session id) and one TrackSegmentModel row per segment of
 * its track; saving a session again replaces all three, in one transaction. Sessions read back
 * with their track. Queries by date use the session's start time (RunSessionEntity's movingTime).
 */
package ch.pelsanix.trails.logic.run;

import app.database.DaoSession;
import app.tracking.model.RunSessionModel;
import app.tracking.model.TrackModel;
import app.tracking.model.TrackSegmentModel;

import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.persistence.greendao.RunSessionModelDao;
import ch.pelsanix.trails.persistence.greendao.TrackSegmentModelDao;

import geo.GeoPoint;
import geo.PolylineCodec;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import track.Track;
import track.TrackSegment;

public class LocalRunSessionDao implements RunSessionDao {

    private final DaoSession daoSession;

    public LocalRunSessionDao(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Sessions that started from start to end, both included, oldest first.
     */
    @Override
    public List<RunSessionEntity> findBetween(long start, long end) {
        return toEntities(daoSession.getRunSessionDao().queryBuilder()
                .where(RunSessionModelDao.Properties.StartTime.between(start, end))
                .orderAsc(RunSessionModelDao.Properties.StartTime)
                .list());
    }

    @Override
    public void delete(final RunSessionEntity session) {
        daoSession.runInTx(() -> {
            long id = session.getSessionId();
            daoSession.getTrackSegmentDao().deleteInTx(findSegments(id));
            daoSession.getTrackDao().deleteByKey(id);
            daoSession.getRunSessionDao().deleteByKey(id);
        });
    }

    @Override
    public RunSessionEntity findById(long id) {
        RunSessionModel model = daoSession.getRunSessionDao().load(id);
        return model != null ? toEntity(model) : null;
    }

    /**
     * The sessions run on the trail of that name, oldest first.
     */
    @Override
    public List<RunSessionEntity> findByName(String name) {
        return toEntities(daoSession.getRunSessionDao().queryBuilder()
                .where(RunSessionModelDao.Properties.Name.eq(name))
                .orderAsc(RunSessionModelDao.Properties.StartTime)
                .list());
    }

    @Override
    public long countRuns() {
        // Ids are handed out in order from 0, so the highest id tells how many runs were ever
        // stored, also when some have been deleted since.
        List<RunSessionModel> last = daoSession.getRunSessionDao().queryBuilder()
                .orderDesc(RunSessionModelDao.Properties.SessionId).limit(1).list();
        return last.isEmpty() ? 0 : last.get(0).getSessionId() + 1;
    }

    /**
     * Also stores a session that was not inserted yet, so a paused run saved before it ends is
     * kept.
     */
    @Override
    public void update(RunSessionEntity session) {
        store(session);
    }

    private void store(final RunSessionEntity session) {
        daoSession.runInTx(() -> {
            long id = session.getSessionId();
            Track track = session.getTrackPoints();

            daoSession.getRunSessionDao().insertOrReplace(new RunSessionModel(id, session.getTrailName(), id,
                    session.getGait().ordinal(), session.getMovingTime(), session.getDistance(),
                    session.getDuration(), session.getStepCount(), track.getDistance(), session.getSpeed(),
                    session.getHeartRate(), session.isFinished(), false, session.getPace()));

            daoSession.getTrackDao().insertOrReplace(new TrackModel(id, session.getDistance(),
                    track.getMaxAltitude(), session.getAverageSpeed()));

            TrackSegmentModelDao segmentDao = daoSession.getTrackSegmentDao();
            segmentDao.deleteInTx(findSegments(id));

            List<TrackSegmentModel> segments = new ArrayList<>(track.getSegments().size());
            for (int i = 0; i < track.getSegments().size(); i++) {
                TrackSegment segment = track.getSegments().get(i);
                String points = PolylineCodec.encode(Arrays.asList(segment.getStart(), segment.getEnd()));
                segments.add(new TrackSegmentModel(null, points, i, segment.getDistance(), segment.getTimeMillis(), id));
            }
            segmentDao.insertInTx(segments);
        });
    }

    private List<TrackSegmentModel> findSegments(long trackId) {
        return daoSession.getTrackSegmentDao().queryBuilder()
                .where(TrackSegmentModelDao.Properties.TrackId.eq(trackId))
                .orderAsc(TrackSegmentModelDao.Properties.Count)
                .list();
    }

    private List<RunSessionEntity> toEntities(List<RunSessionModel> models) {
        List<RunSessionEntity> sessions = new ArrayList<>(models.size());
        for (RunSessionModel model : models) {
            sessions.add(toEntity(model));
        }
        return sessions;
    }

    private RunSessionEntity toEntity(RunSessionModel model) {
        RunSessionEntity session = new RunSessionEntity(model.getSessionId(), model.getName());
        RunSessionEntity.Gait[] gaits = RunSessionEntity.Gait.values();
        if (model.getKind() >= 0 && model.getKind() < gaits.length) {
            session.setGait(gaits[model.getKind()]);
        }
        session.setMovingTime(model.getStartTime());
        session.setDistance(model.getEndTime());
        session.setDuration(model.getPauseTime());
        session.setStepCount(model.getLaps());
        session.setSpeed(model.getSpeed());
        session.setHeartRate(model.getHeartRate());
        session.setFinished(model.getSynced());
        session.setPace(model.getPace());

        Track track = session.getTrackPoints();
        track.setDistance(model.getDistance());
        TrackModel trackModel = model.getTrack();
        if (trackModel != null) {
            track.setMaxAltitude(trackModel.getAltitude());
            session.setAverageSpeed(trackModel.getSpeed());
        }

        List<TrackSegmentModel> stored = findSegments(model.getTrackId());
        List<TrackSegment> segments = new ArrayList<>(stored.size());
        for (TrackSegmentModel segment : stored) {
            List<GeoPoint> points = PolylineCodec.decode(segment.getLabel());
            segments.add(new TrackSegment(points.get(0), points.get(1), segment.getWeight(), segment.getTimestamp()));
        }
        track.setSegments(segments);
        return session;
    }
}
