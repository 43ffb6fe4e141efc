package ch.pelsanix.trails.logic.tracking;

import android.content.Context;
import android.content.SharedPreferences;

import api.TrailsApi;

import app.database.DaoSession;
import app.http.ApiFactory;
import app.http.locale.RequestInterceptor;
import app.profile.prefs.SharedProfilePreferences;
import app.trails.store.LocalTrailsDataSource;

import ch.pelsanix.trails.logic.StoreTestSupport;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.LocalRunSessionDao;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import geo.GeoPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import stubserver.StandInServer;

import track.TrackSegment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The tracking queue against the stand-in server: what is enqueued reaches the server and leaves the
 * queue; failures are retried as RetryingRequest says. Calls run in the test's thread; the retry
 * delays run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrackingQueueTest {

    /**
     * Virtual time for every computation-scheduled delay. Nothing waited on it runs until
     * advanceTimeBy is called.
     */
    private final TestScheduler clock = new TestScheduler();
    private StandInServer server;
    private Context context;
    private DaoSession daoSession;
    private TrailsApi api;
    private SharedPreferences queuePrefs;
    private ProfilePreferences profile;
    private RunSessionRepository runs;
    private TrailsRepository trails;

    @Before
    public void setUp() throws Exception {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        server = StandInServer.start(0);
        context = RuntimeEnvironment.getApplication();
        daoSession = StoreTestSupport.openDatabase(context);
        api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()), server.getBaseUrl(), TrailsApi.class);
        // Every queue from newQueue shares this file, so a queue built later sees the entries an
        // earlier one left behind. The retry tests rely on this.
        queuePrefs = context.getSharedPreferences("tracking", Context.MODE_PRIVATE);
        profile = new SharedProfilePreferences(context);
        // These profile values are the ones the register tests expect to find on the server.
        profile.getHeightCm().set(182);
        profile.getWeight().set(74);
        profile.getGender().set(ProfilePreferences.Gender.FEMALE);
        profile.getBirthTimestamp().set(birthday());
        runs = new RunSessionRepository(new LocalRunSessionDao(daoSession));
        trails = new TrailsRepository(api, new LocalTrailsDataSource(daoSession), context);
    }

    @After
    public void tearDown() {
        server.stop();
        StoreTestSupport.closeDatabase(daoSession);
        RxJavaHooks.reset();
    }

    private static long birthday() {
        final Calendar calendar = Calendar.getInstance();
        // clear() removes the current time's fields, so the birth timestamp is the same on every
        // call.
        calendar.clear();
        calendar.set(1990, Calendar.MAY, 1, 12, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * Builds from the current fields, so a test that replaces api first gets a queue using the new
     * client.
     */
    private TrackingQueue newQueue() {
        return new TrackingQueue(api, queuePrefs, profile, runs, trails);
    }

    private String storedQueue() {
        // The empty default makes a missing key read the same as an emptied queue.
        return queuePrefs.getString("queue", "");
    }

    private void waitSeconds(final long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
    }

    @Test
    public void enqueuedRegisterReachesTheServerAndLeavesTheQueue() {
        newQueue().enqueueRegister();

        final JsonObject user = server.getUser(profile.getUserId().get());
        assertEquals(182, user.get("height").getAsInt());
        // stepGoal on the server equals the weight of 74 set in setUp, so the register request
        // carries the weight in that field.
        assertEquals(74, user.get("stepGoal").getAsInt());
        assertEquals("female", user.get("gender").getAsString());
        assertEquals("1990-05-01", user.get("birthdate").getAsString());
        assertEquals("", storedQueue());
    }

    @Test
    public void enqueuedProfileUpdateReachesTheServerAndLeavesTheQueue() {
        final TrackingQueue queue = newQueue();
        queue.enqueueRegister();

        profile.getHeightCm().set(180);
        // Registered with a height of 182, then changed to 180 before the update. The single
        // update and the server's user both show 180.
        queue.enqueueUpdate();

        final List<JsonObject> updates = server.getProfileUpdates();
        assertEquals(1, updates.size());
        assertEquals(180, updates.get(0).get("height").getAsInt());
        assertEquals(180, server.getUser(profile.getUserId().get()).get("height").getAsInt());
        assertEquals("", storedQueue());
    }

    @Test
    public void enqueuedRunSessionReachesTheServerAndLeavesTheQueue() {
        // Loads the "seewald" trails into the local store before the run is sent. The score check
        // below depends on the run being matched against that trail's route.
        trails.getTrails("seewald").toBlocking().first();
        final TrackingQueue queue = newQueue();
        queue.enqueueRegister();
        final RunSessionEntity run = recordRunOnTheLakePath();

        queue.enqueueRunSession(run.getSessionId());

        final List<JsonObject> sent = server.getRunSessions();
        assertEquals(1, sent.size());
        final JsonObject session = sent.get(0);
        assertEquals(profile.getUserId().get(), session.get("userId").getAsString());
        assertEquals("seewald-blue", session.get("trailName").getAsString());
        assertEquals("nordic_walking", session.get("gait").getAsString());
        assertEquals(600_000L, session.get("duration").getAsLong());
        // the route is the start of the first segment and the end of each segment
        final JsonArray route = JsonParser.parseString(session.get("route").getAsString()).getAsJsonArray();
        // Two segments give three route points. The first entry's first value is the latitude of
        // point a in recordRunOnTheLakePath.
        assertEquals(3, route.size());
        assertEquals(47.37139, route.get(0).getAsJsonArray().get(0).getAsDouble(), 1e-6);
        // the track runs on the trail, so it scores the metres run on its route
        assertTrue(session.get("score").getAsFloat() > 300f);
        assertEquals("", storedQueue());
    }

    @Test
    public void aDiscardedRunLeavesTheQueueUnsentAndLetsTheNextEntryThrough() {
        final TrackingQueue queue = newQueue();
        queue.enqueueRegister();
        final RunSessionEntity run = recordRunOnTheLakePath();
        // The run is deleted before its entry is enqueued. The server gets no run session, yet the
        // update enqueued after it still goes out, and the queue ends empty.
        runs.deleteRunSession(run).toBlocking().first();

        queue.enqueueRunSession(run.getSessionId());
        queue.enqueueUpdate();

        assertTrue(server.getRunSessions().isEmpty());
        assertEquals(1, server.getProfileUpdates().size());
        assertEquals("", storedQueue());
    }

    @Test
    public void aQueueRunWhileTheNextEntryIsInFlightDoesNotSendItTwice() {
        // each call waits in this list until the test lets it run
        final List<Runnable> network = new ArrayList<>();
        // Schedulers.from(network::add) turns each I/O task into a Runnable parked in the list, so
        // the test decides when each request runs and in what order.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.from(network::add));
        // Built again after the hook change, and newQueue picks up this new client.
        api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()), server.getBaseUrl(), TrailsApi.class);
        final TrackingQueue queue = newQueue();
        queue.enqueueRegister();
        queue.enqueueUpdate();

        // Runs only the registration's task. The comment below says its answer has put the update
        // in flight.
        network.remove(0).run();
        // the registration's answer sent the update, which is still in flight
        queue.processQueue();
        // Drains the list in order, including tasks added while earlier ones run.
        while (!network.isEmpty()) {
            network.remove(0).run();
        }

        // One profile update shows that processQueue, called while the update was in flight, did
        // not send it again.
        assertEquals(1, server.getProfileUpdates().size());
        assertEquals("", storedQueue());
    }

    @Test
    public void aRunWhoseUploadFailsPastItsRetriesStaysQueuedForTheNextJobRun() {
        final TrackingQueue queue = newQueue();
        queue.enqueueRegister();
        final RunSessionEntity run = recordRunOnTheLakePath();
        // Four failures use up the first try and its three retries.
        server.failNext("POST", "/runsessions", 4, 500);

        queue.enqueueRunSession(run.getSessionId());
        // The retry delays are 3, 9 and 27 seconds, 39 in all. The extra 600 seconds shows that no
        // fifth attempt follows.
        waitSeconds(3 + 9 + 27);
        waitSeconds(600);

        assertEquals(4, server.countRequests("POST", "/runsessions"));
        assertTrue(server.getRunSessions().isEmpty());
        // An undelivered run-session entry is stored as "track_run_session#" followed by the
        // session id.
        assertEquals("track_run_session#" + run.getSessionId(), storedQueue());

        // what TrackingJob does: a queue made anew from the stored entries sends them
        newQueue().processQueue();

        assertEquals(1, server.getRunSessions().size());
        assertEquals("", storedQueue());
    }

    // Three points of the trail "seewald-blue" of the initial trails.
    private RunSessionEntity recordRunOnTheLakePath() {
        final GeoPoint a = new GeoPoint(47.37139, 8.541, 410.0);
        final GeoPoint b = new GeoPoint(47.371206, 8.54306, 410.3);
        final GeoPoint c = new GeoPoint(47.370668, 8.544979, 411.3);
        final RunSessionEntity session = runs.startRunSession("seewald-blue").toBlocking().first();
        session.setDuration(600_000L);
        session.setGait(RunSessionEntity.Gait.NORDIC_WALKING);
        session.getTrackPoints().getSegments().add(new TrackSegment(a, b, a.distanceTo(b), 60_000L));
        session.getTrackPoints().getSegments().add(new TrackSegment(b, c, b.distanceTo(c), 60_000L));
        session.getTrackPoints().setDistance(a.distanceTo(b) + b.distanceTo(c));
        runs.saveRunSession(session).toBlocking().first();
        return session;
    }

    @Test
    public void withTrackingOffOnlyTheRegistrationIsSent() {
        // With tracking off, the update makes no PUT, the register still makes one POST, and the
        // queue ends empty, so the update entry is dropped rather than kept.
        profile.isTrackingEnabled().set(false);
        final TrackingQueue queue = newQueue();

        queue.enqueueUpdate();
        queue.enqueueRegister();

        assertEquals(0, server.countRequests("PUT", "/users/" + profile.getUserId().get()));
        assertEquals(1, server.countRequests("POST", "/users"));
        assertEquals("", storedQueue());
    }

    @Test
    public void serverErrorIsRetriedAfterThreeThenNineSeconds() {
        // Two failures: the first try and the first retry fail, and the third attempt succeeds.
        // Trace: attempt 1 at 0 s, attempt 2 at 3 s, attempt 3 at 3 + 9 = 12 s. The waits below
        // check 2 s (still 1), 3 s (2), 11 s (still 2) and 12 s (3).
        server.failNext("POST", "/users", 2, 500);
        newQueue().enqueueRegister();
        assertEquals(1, server.countRequests("POST", "/users"));
        assertEquals("register", storedQueue());

        waitSeconds(2);
        assertEquals(1, server.countRequests("POST", "/users"));
        waitSeconds(1);
        assertEquals(2, server.countRequests("POST", "/users"));
        waitSeconds(8);
        assertEquals(2, server.countRequests("POST", "/users"));
        waitSeconds(1);
        assertEquals(3, server.countRequests("POST", "/users"));

        assertEquals(74, server.getUser(profile.getUserId().get()).get("stepGoal").getAsInt());
        assertEquals("", storedQueue());
    }

    @Test
    public void afterThreeRetriesTheEntryWaitsForTheNextJobRun() {
        // Four failures: after 39 s and a further 600 s there are 4 POSTs, no user, and "register"
        // still stored.
        server.failNext("POST", "/users", 4, 500);
        newQueue().enqueueRegister();
        waitSeconds(3 + 9 + 27);
        waitSeconds(600);

        assertEquals(4, server.countRequests("POST", "/users"));
        assertNull(server.getUser(profile.getUserId().get()));
        assertEquals("register", storedQueue());

        // what TrackingJob does: a queue made anew from the stored entries sends them
        newQueue().processQueue();

        // The fifth POST comes from the new queue built from the stored entry, and it succeeds.
        assertEquals(5, server.countRequests("POST", "/users"));
        assertEquals(182, server.getUser(profile.getUserId().get()).get("height").getAsInt());
        assertEquals("", storedQueue());
    }

    @Test
    public void clientErrorIsNotRetriedAndDropsTheEntry() {
        // A 400 is answered once. Even after 600 s there is no second request, and the entry is
        // removed from the queue instead of waiting like a 500 failure.
        server.failNext("POST", "/users", 1, 400);
        newQueue().enqueueRegister();
        waitSeconds(600);

        assertEquals(1, server.countRequests("POST", "/users"));
        assertNull(server.getUser(profile.getUserId().get()));
        assertEquals("", storedQueue());
    }
}
