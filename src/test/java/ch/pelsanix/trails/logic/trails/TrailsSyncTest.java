package ch.pelsanix.trails.logic.trails;

import android.content.Context;

import api.TrailsApi;

import app.database.DaoSession;
import app.http.ApiFactory;
import app.http.locale.RequestInterceptor;
import app.trails.store.LocalTrailsDataSource;

import ch.pelsanix.trails.logic.StoreTestSupport;

import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import route.model.Trail;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The trails sync (what TrailsSyncJob runs) against the stand-in server, whose data holds the
 * initial trails and a trail newer than them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrailsSyncTest {

    private StandInServer server;
    private DaoSession daoSession;
    private TrailsRepository repository;

    @Before
    public void setUp() throws Exception {
        StoreTestSupport.runSchedulersInPlace();
        // The api is built from server.getBaseUrl(), so this test does not depend on the fixed
        // port that the app's settings name.
        server = StandInServer.start(0);
        final Context context = RuntimeEnvironment.getApplication();
        daoSession = StoreTestSupport.openDatabase(context);
        final TrailsApi api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()),
            server.getBaseUrl(), TrailsApi.class);
        repository = new TrailsRepository(api, new LocalTrailsDataSource(daoSession), context);
    }

    @After
    public void tearDown() {
        server.stop();
        StoreTestSupport.closeDatabase(daoSession);
        StoreTestSupport.resetSchedulers();
    }

    /**
     * Searches linearly by id; an absent id fails the test with an AssertionError naming that id,
     * instead of a later NullPointerException.
     */
    private static Trail find(final List<Trail> trails, final String id) {
        for (final Trail trail : trails) {
            if (trail.getId().equals(id)) {
                return trail;
            }
        }
        throw new AssertionError("no trail " + id);
    }

    @Test
    public void syncStoresTheTrailsTheServerSends() {
        // the first run seeds the trails of the asset
        assertEquals(2, repository.getTrails("seewald").toBlocking().first().size());

        repository.updateIfStale();

        // After the sync the place holds three trails: the two seeded ones plus seewald-red, which
        // has names in both languages, 25 route points and its place id.
        final List<Trail> seewald = repository.getTrails("seewald").toBlocking().first();
        assertEquals(3, seewald.size());
        final Trail hillLoop = find(seewald, "seewald-red");
        assertEquals("Hill loop", hillLoop.getName().getText(Locale.ENGLISH));
        assertEquals("Hügelrunde", hillLoop.getName().getText(Locale.GERMAN));
        assertEquals(25, hillLoop.getRoute().size());
        assertEquals("seewald", hillLoop.getPlaceId());
    }

    @Test
    public void syncAsksTheServerOnceADay() {
        // Two runs back to back send only one request, so a successful sync leaves the data fresh
        // for the second call.
        repository.updateIfStale();
        repository.updateIfStale();

        assertEquals(1, server.countRequests("GET", "/trails"));
    }

    @Test
    public void aFailedSyncIsTriedAgainOnTheNextRun() {
        // Only the next GET /trails answers 500, and the one after it succeeds. The first sync
        // fails and leaves the two seeded trails; the second sync asks again (two requests in all)
        // and now stores three.
        server.failNext("GET", "/trails", 1, 500);
        repository.getTrails("seewald").toBlocking().first();

        repository.updateIfStale();
        assertEquals(2, repository.getTrails("seewald").toBlocking().first().size());

        repository.updateIfStale();
        assertEquals(2, server.countRequests("GET", "/trails"));
        assertEquals(3, repository.getTrails("seewald").toBlocking().first().size());
    }
}
