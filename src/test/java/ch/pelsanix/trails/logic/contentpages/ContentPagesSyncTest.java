package ch.pelsanix.trails.logic.contentpages;

import android.content.Context;

import api.TrailsApi;

import app.database.DaoSession;
import app.http.ApiFactory;
import app.http.locale.RequestInterceptor;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;

import ch.pelsanix.trails.logic.StoreTestSupport;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The content pages sync (what ContentPagesSyncJob runs) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentPagesSyncTest {

    private StandInServer server;
    private DaoSession daoSession;
    private ContentPagesRepository repository;

    @Before
    public void setUp() throws Exception {
        StoreTestSupport.runSchedulersInPlace();
        // Port 0 lets the server take any free port. The API below is then pointed at
        // server.getBaseUrl, so nothing depends on the app's configured address.
        server = StandInServer.start(0);
        final Context context = RuntimeEnvironment.getApplication();
        daoSession = StoreTestSupport.openDatabase(context);
        final TrailsApi api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()),
            server.getBaseUrl(), TrailsApi.class);
        // The same DaoSession backs both this cache and the one built in stored, so writes made by
        // sync are visible to the assertions.
        repository = new ContentPagesRepository(api, new LocalContentPagesCache(daoSession),
            context.getSharedPreferences("content", Context.MODE_PRIVATE));
    }

    @After
    public void tearDown() {
        server.stop();
        StoreTestSupport.closeDatabase(daoSession);
        StoreTestSupport.resetSchedulers();
    }

    private ContentPageResponse stored(final String name) {
        return new LocalContentPagesCache(daoSession).getPage(name);
    }

    @Test
    public void syncStoresThePages() {
        repository.sync();

        final ContentPageResponse news = stored("news");
        final ContentPageSection newTrails = news.getSections().get(0);
        assertEquals("news-1", newTrails.getId());
        assertEquals("img", newTrails.getFields().get(1).getKey());
        // The field with key "img" holds a path as its text, and its English text is read the same
        // way as the translated titles.
        assertEquals("news/new-trails.jpg", newTrails.getFields().get(1).getText().getText(Locale.ENGLISH));
        assertEquals("Nuovi percorsi", newTrails.getFields().get(0).getText().getText(Locale.ITALIAN));
        assertEquals(2, stored("trailpedia").getSections().size());
        assertEquals(2, stored("help").getSections().size());
    }

    @Test
    public void aSyncWithNothingNewKeepsTheStoredPages() {
        repository.sync();
        repository.sync();

        // Each sync makes one GET to /contentpages, so the second sync still asks the server.
        // Afterwards the "terms" page stored by the first sync is still there with its first
        // section.
        assertEquals(2, server.countRequests("GET", "/contentpages"));
        assertEquals("terms-1", stored("terms").getSections().get(0).getId());
    }

    @Test
    public void aFailedSyncStoresNothingAndTheNextOneWorks() {
        // Only the first GET to /contentpages answers 503. The first sync therefore stores no
        // "about" page, so stored returns null. The second sync gets the normal answer and stores
        // it.
        server.failNext("GET", "/contentpages", 1, 503);

        repository.sync();
        assertNull(stored("about"));

        repository.sync();
        assertEquals("about-1", stored("about").getSections().get(0).getId());
    }
}
