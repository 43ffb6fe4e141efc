/*
 * Tests TrailsRepository over LocalTrailsDataSource and a per-test database, with
 * StoreTestSupport.FakeTrailsApi standing in for the network. The first read of locations or
 * trails seeds the store from the bundled asset, so most tests call observeAllLocations first to
 * fill it before checking favourites, server updates or lookups. One test sets api.trails to a
 * parsed response and calls updateIfStale to check that a server update keeps a favourite. Another
 * checks that seeding keeps a run session saved before it.
 */
package ch.pelsanix.trails.logic.trails;

import android.content.Context;

import app.database.DaoSession;
import app.trails.store.LocalTrailsDataSource;

import ch.pelsanix.trails.logic.StoreTestSupport;
import ch.pelsanix.trails.logic.run.LocalRunSessionDao;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;

import com.google.gson.Gson;

import dto.TrailsResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import route.model.Marker;
import route.model.PlaceResult;
import route.model.Trail;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

// A plain Application: these tests open the database themselves, without the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TrailsRepositoryTest {

    private Context context;
    private DaoSession daoSession;
    /**
     * JUnit creates a new test instance for each method, so each test starts with its own fake.
     * Tests can set its trails field to control what the repository gets from the server.
     */
    private final StoreTestSupport.FakeTrailsApi api = new StoreTestSupport.FakeTrailsApi();

    @Before
    public void setUp() {
        StoreTestSupport.runSchedulersInPlace();
        context = RuntimeEnvironment.getApplication();
        daoSession = StoreTestSupport.openDatabase(context);
    }

    @After
    public void tearDown() {
        StoreTestSupport.closeDatabase(daoSession);
        StoreTestSupport.resetSchedulers();
    }

    private TrailsRepository newRepository() {
        return new TrailsRepository(api, new LocalTrailsDataSource(daoSession), context);
    }

    /**
     * Searches linearly and throws AssertionError naming the id, so a missing location fails the
     * test at once with a clear message.
     */
    private static PlaceResult find(List<PlaceResult> locations, String id) {
        for (PlaceResult location : locations) {
            if (location.getId().equals(id)) {
                return location;
            }
        }
        throw new AssertionError("no location " + id);
    }

    private static Trail findTrail(List<Trail> trails, String id) {
        for (Trail trail : trails) {
            if (trail.getId().equals(id)) {
                return trail;
            }
        }
        throw new AssertionError("no trail " + id);
    }

    @Test
    public void firstRunSeedsTrailsFromTheAsset() {
        // The server cannot be reached: the trails come from initial_trails_data.zip.
        List<PlaceResult> locations = newRepository().observeAllLocations().toBlocking().first();

        // Three seeded locations. For seewald, the trail count and the number of routes agree at
        // 2.
        assertEquals(3, locations.size());
        PlaceResult seewald = find(locations, "seewald");
        assertEquals("Seewald", seewald.getName().getText(Locale.GERMAN));
        assertEquals(2, seewald.getTrailCount());
        assertEquals(2, seewald.getRoutes().size());

        Trail blue = findTrail(seewald.getRoutes(), "seewald-blue");
        assertEquals("Seeweg", blue.getName().getText(Locale.GERMAN));
        assertEquals("Lake path", blue.getName().getText(Locale.ENGLISH));
        assertEquals(0xFF62AEDF, blue.getColor());
        assertEquals(25, blue.getRoute().size());
        assertEquals("+41 44 000 00 01", blue.getInfo().getAltitude());

        Marker pullUpBar = blue.getResults().get(0);
        assertEquals("Fitnessposten", pullUpBar.getTrail().getLabel().getText(Locale.GERMAN));
        assertEquals("Sportverein Seewald", pullUpBar.getIcon().getText());
    }

    @Test
    public void theTrailsOfOneLocationSeedTheStoreToo() {
        // getTrails alone seeds the store, with no earlier observeAllLocations, and each returned
        // trail keeps its location's id as placeId.
        List<Trail> trails = newRepository().getTrails("bergtal").toBlocking().first();

        assertEquals(2, trails.size());
        assertEquals("bergtal", findTrail(trails, "bergtal-yellow").getPlaceId());
    }

    @Test
    public void aFavouriteSetOnATrailReadsBack() {
        TrailsRepository repository = newRepository();
        repository.observeAllLocations().toBlocking().first();

        // await() waits for the write to finish, so the reads below see the favourite.
        repository.setFavorite("seewald-blue", true).await();

        assertTrue(repository.isFavorite("seewald-blue").toBlocking().first());
        assertFalse(repository.isFavorite("seewald-green").toBlocking().first());
        assertTrue(repository.getTrail("seewald-blue").toBlocking().first().favorite());
        List<Trail> favourites = repository.observeFavorites().toBlocking().first();
        assertEquals(1, favourites.size());
        assertEquals("seewald-blue", favourites.get(0).getId());
    }

    @Test
    public void aFavouriteSurvivesAnUpdateOfItsTrailFromTheServer() {
        TrailsRepository repository = newRepository();
        repository.observeAllLocations().toBlocking().first();
        repository.setFavorite("seewald-blue", true).await();

        // The response holds only seewald-blue, under a new German name. After updateIfStale the
        // name reads back changed while favorite() is still true.
        api.trails = Observable.just(new Gson().fromJson("{\"trails\": [{\"id\": \"seewald\", \"active\": true,"
                + " \"nameDe\": \"Seewald\", \"trailCount\": 2, \"trails\": [{\"id\": \"seewald-blue\","
                + " \"locationId\": \"seewald\", \"type\": \"Blue\", \"published\": true,"
                + " \"nameDe\": \"Neuer Seeweg\", \"distance\": 4000}]}]}", TrailsResponse.class));
        repository.updateIfStale();

        Trail blue = repository.getTrail("seewald-blue").toBlocking().first();
        assertEquals("Neuer Seeweg", blue.getName().getText(Locale.GERMAN));
        assertTrue(blue.favorite());
    }

    @Test
    public void theFirstSeedKeepsTheRunsRecordedBefore() {
        RunSessionRepository runs = new RunSessionRepository(new LocalRunSessionDao(daoSession));
        // A free run with a null trail name, saved before the store has been seeded.
        RunSessionEntity freeRun = runs.startRunSession(null).toBlocking().first();
        runs.saveRunSession(freeRun).toBlocking().first();

        newRepository().observeAllLocations().toBlocking().first();

        // firstOrDefault(null) turns a missing run into null, so assertNotNull fails cleanly
        // instead of first() throwing.
        assertNotNull(runs.getRunSessionById(freeRun.getSessionId()).toBlocking().firstOrDefault(null));
    }

    @Test
    public void anUnknownTrailGivesNoTrail() {
        TrailsRepository repository = newRepository();
        repository.observeAllLocations().toBlocking().first();

        List<Trail> found = new ArrayList<>();
        // Collects whatever getTrail emits. An empty list shows that nothing was emitted. Since no
        // error handler is given, an error would surface as an exception rather than pass
        // silently.
        repository.getTrail("nowhere").subscribe(found::add);

        assertTrue(found.isEmpty());
    }
}
