/*
 * Tests RunSessionRepository over LocalRunSessionDao and a database opened per test. Sessions are
 * started, given a track of TrackSegments built from three fixed GeoPoints, saved, and read back
 * by time range, day, trail name and id. Each repository call returns an Observable that the test
 * reads with toBlocking().first(). Timestamps come from at(), which builds fixed local-time
 * instants on given days and hours of one month.
 */
package ch.pelsanix.trails.logic.run;

import app.database.DaoSession;

import ch.pelsanix.trails.logic.StoreTestSupport;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import geo.GeoPoint;

import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import track.TrackSegment;

import static org.junit.Assert.assertEquals;

// A plain Application: these tests open the database themselves, without the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RunSessionRepositoryTest {

    /**
     * The points step north by 0.0009 degrees of latitude, roughly 100 m each. Their altitudes
     * rise from 410 to 415, and 415 is the maxAltitude that recordRun stores.
     */
    private static final GeoPoint A = new GeoPoint(47.366000, 8.541000, 410.0);
    private static final GeoPoint B = new GeoPoint(47.366900, 8.541000, 412.5);
    private static final GeoPoint C = new GeoPoint(47.367800, 8.541500, 415.0);

    private DaoSession daoSession;
    private RunSessionRepository repository;

    @Before
    public void setUp() {
        StoreTestSupport.runSchedulersInPlace();
        daoSession = StoreTestSupport.openDatabase(RuntimeEnvironment.getApplication());
        repository = new RunSessionRepository(new LocalRunSessionDao(daoSession));
    }

    @After
    public void tearDown() {
        StoreTestSupport.closeDatabase(daoSession);
        StoreTestSupport.resetSchedulers();
    }

    private static long at(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current seconds and milliseconds. Without it, two calls with the same
        // arguments could return different values, and the exact checks on movingTime would fail.
        calendar.clear();
        // Uses the default time zone. For example, at(6, 0) to at(7, 0) spans exactly the sixth
        // day, which is the range used to find a run recorded at at(6, 10).
        calendar.set(2024, Calendar.MAY, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * A finished run as the tracking screen leaves it: start and end time (kept as movingTime and
     * distance), duration and the track's segments.
     */
    private RunSessionEntity recordRun(String trailName, long start, GeoPoint... points) {
        // startRunSession assigns the session id. The fields set below are written only by the
        // saveRunSession call at the end.
        RunSessionEntity session = repository.startRunSession(trailName).toBlocking().first();
        session.setMovingTime(start);
        // The end is 30 minutes after the start, matching the duration of 1_800_000 ms. For a
        // start of at(6, 10), the stored end is at(6, 10) + 1_800_000.
        session.setDistance(start + 1_800_000L);
        session.setDuration(1_800_000L);
        session.setGait(RunSessionEntity.Gait.NORDIC_WALKING);
        float distance = 0;
        // Builds one segment per consecutive pair of points, each lasting 30 s, so n points give n
        // − 1 segments. A, B, C gives two segments, as the first test asserts. The track distance
        // is the sum of the segment lengths.
        for (int i = 1; i < points.length; i++) {
            float segment = points[i - 1].distanceTo(points[i]);
            session.getTrackPoints().getSegments().add(new TrackSegment(points[i - 1], points[i], segment, 30_000L));
            distance += segment;
        }
        session.getTrackPoints().setDistance(distance);
        session.getTrackPoints().setMaxAltitude(415f);
        repository.saveRunSession(session).toBlocking().first();
        return session;
    }

    private static void assertSamePoint(GeoPoint expected, GeoPoint actual) {
        // Compares each coordinate within a tolerance, 1e-5 degrees and 0.01 m, so the check does
        // not depend on GeoPoint equality or on doubles coming back bit-for-bit after storage.
        assertEquals(expected.getLatitude(), actual.getLatitude(), 1e-5);
        assertEquals(expected.getLongitude(), actual.getLongitude(), 1e-5);
        assertEquals(expected.getAltitude(), actual.getAltitude(), 0.01);
    }

    @Test
    public void aRunSessionSavedWithItsTrackReadsBackInADateRangeAndByTrailName() {
        RunSessionEntity run = recordRun("seewald-blue", at(6, 10), A, B, C);

        List<RunSessionEntity> inRange = repository.getRunSessionsInRange(at(6, 0), at(7, 0)).toBlocking().first();
        assertEquals(1, inRange.size());
        RunSessionEntity stored = inRange.get(0);
        assertEquals(run.getSessionId(), stored.getSessionId());
        assertEquals("seewald-blue", stored.getTrailName());
        assertEquals(RunSessionEntity.Gait.NORDIC_WALKING, stored.getGait());
        assertEquals(1_800_000L, stored.getDuration());
        assertEquals(at(6, 10), stored.getMovingTime());
        // Compared with the sum recordRun computed rather than with a fixed number, so the check
        // holds whatever distanceTo returns.
        assertEquals(run.getTrackPoints().getDistance(), stored.getTrackPoints().getDistance(), 0.001);
        assertEquals(415f, stored.getTrackPoints().getMaxAltitude(), 0.001);
        List<TrackSegment> segments = stored.getTrackPoints().getSegments();
        assertEquals(2, segments.size());
        assertSamePoint(A, segments.get(0).getStart());
        assertSamePoint(B, segments.get(0).getEnd());
        // C as the end of the second segment shows that the segments come back in the order they
        // were added.
        assertSamePoint(C, segments.get(1).getEnd());
        assertEquals(30_000L, segments.get(1).getTimeMillis());

        List<RunSessionEntity> byName = repository.getRunSessionsByName("seewald-blue").toBlocking().first();
        assertEquals(1, byName.size());
        assertEquals(2, byName.get(0).getTrackPoints().getSegments().size());
    }

    @Test
    public void aDateRangeHoldsOnlyTheRunsStartedInIt() {
        recordRun("seewald-blue", at(6, 10), A, B);
        // A run with no trail name, started two days later at 18:00. The range from day 6 to day 7
        // holds only the first run, and the range from day 6 to day 9 holds both.
        recordRun(null, at(8, 18), B, C);

        assertEquals(1, repository.getRunSessionsInRange(at(6, 0), at(7, 0)).toBlocking().first().size());
        assertEquals(2, repository.getRunSessionsInRange(at(6, 0), at(9, 0)).toBlocking().first().size());
        // Passing noon of day 8 finds the run started at 18:00, so the whole day is matched rather
        // than the exact time.
        List<RunSessionEntity> sunday = repository.getRunSessionsOnDay(at(8, 12)).toBlocking().first();
        assertEquals(1, sunday.size());
        assertEquals(at(8, 18), sunday.get(0).getMovingTime());
        // A name with no runs gives an empty list, not an error and not an empty Observable, since
        // first() would throw on no item.
        assertEquals(0, repository.getRunSessionsByName("bergtal-blue").toBlocking().first().size());
    }

    @Test
    public void savingARunAgainReplacesItsTrack() {
        RunSessionEntity run = recordRun("seewald-blue", at(6, 10), A, B);
        // recordRun with A and B stored one segment. Adding a second in memory and saving again
        // reads back 2. If the old track were kept alongside the new one, there would be 3.
        run.getTrackPoints().getSegments().add(new TrackSegment(B, C, 100f, 20_000L));
        run.setFinished(true);

        repository.saveRunSession(run).toBlocking().first();

        RunSessionEntity stored = repository.getRunSession(run.getSessionId()).toBlocking().first();
        assertEquals(2, stored.getTrackPoints().getSegments().size());
        assertEquals(true, stored.isFinished());
    }

    @Test
    public void aNewRunGetsTheNextFreeId() {
        RunSessionEntity first = recordRun(null, at(6, 10), A, B);
        RunSessionEntity second = repository.startRunSession("seewald-blue").toBlocking().first();

        // The session started after a saved one gets that session's id plus one.
        assertEquals(first.getSessionId() + 1, second.getSessionId());
    }
}
