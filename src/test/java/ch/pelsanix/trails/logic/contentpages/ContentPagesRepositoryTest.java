/*
 * Tests ContentPagesRepository over an in-memory database. setUp and tearDown wrap each case in
 * fresh storage and in-place schedulers. newRepository sets the synced answer and builds a
 * repository over the same database, so calling it twice models a later sync. Pages are read back
 * through the repository or directly through LocalContentPagesCache.
 */
package ch.pelsanix.trails.logic.contentpages;

import android.content.Context;

import app.database.DaoSession;
import app.routes.ContentPageField;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;

import ch.pelsanix.trails.logic.StoreTestSupport;

import com.google.gson.Gson;

import dto.ContentPagesDto;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertEquals;

// A plain Application: these tests open the database themselves, without the app's start-up.
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ContentPagesRepositoryTest {

    /**
     * Two pages. terms has a text section with a title and a description in German and English,
     * and a section with one link that has a value and German text only. trailpedia has one post
     * section holding an image path.
     */
    private static final String PAGES = "{\"pages\": ["
            + "{\"id\": \"terms\", \"title\": \"Terms\", \"sections\": ["
            + "  {\"id\": \"s1\", \"title\": \"Use\", \"type\": \"text\", \"fields\": ["
            + "    {\"id\": \"f1\", \"type\": \"title\", \"textDe\": \"Nutzung\", \"textEn\": \"Use\"},"
            + "    {\"id\": \"f2\", \"type\": \"description\", \"textDe\": \"Die App ...\", \"textEn\": \"The app ...\"}]},"
            + "  {\"id\": \"s2\", \"title\": \"Data\", \"type\": \"text\", \"fields\": ["
            + "    {\"id\": \"f3\", \"type\": \"link\", \"value\": \"privacy\", \"textDe\": \"https://trails.example/datenschutz\"}]}]},"
            + "{\"id\": \"trailpedia\", \"title\": \"Trailpedia\", \"sections\": ["
            + "  {\"id\": \"p1\", \"title\": \"Warm up\", \"type\": \"post\", \"fields\": ["
            + "    {\"id\": \"f4\", \"type\": \"img\", \"textDe\": \"images/warmup.jpg\"}]}]}]}";

    private Context context;
    private DaoSession daoSession;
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

    private ContentPagesRepository newRepository(String pages) {
        // The sync answers at once with the parsed pages. The api field is shared, so the latest
        // newRepository call decides what any repository in this test receives.
        api.contentPages = Observable.just(new Gson().fromJson(pages, ContentPagesDto.class));
        return new ContentPagesRepository(api, new LocalContentPagesCache(daoSession),
                context.getSharedPreferences("content", Context.MODE_PRIVATE));
    }

    @Test
    public void contentPagesSavedReadBackByPageName() {
        ContentPageResponse terms = newRepository(PAGES).getPages("terms").toBlocking().first();

        assertEquals("terms", terms.getId());
        assertEquals(2, terms.getSections().size());
        ContentPageSection use = terms.getSections().get(0);
        assertEquals("s1", use.getId());
        // A section's index is its place in the page's list, starting at zero.
        assertEquals(0, use.getIndex());
        ContentPageField title = use.getFields().get(0);
        assertEquals("title", title.getKey());
        assertEquals("Nutzung", title.getText().getText(Locale.GERMAN));
        assertEquals("Use", title.getText().getText(Locale.ENGLISH));
        ContentPageField link = terms.getSections().get(1).getFields().get(0);
        // For a link field the type comes back through getSubtitle, the value through getNote and
        // the text through getConfig, unlike the title field's getKey and getText.
        assertEquals("link", link.getSubtitle());
        assertEquals("privacy", link.getNote());
        // No English text: the German one stands in.
        assertEquals("https://trails.example/datenschutz", link.getConfig().getText(Locale.ENGLISH));
    }

    @Test
    public void aLaterSyncReplacesAPageAndKeepsTheOthers() {
        newRepository(PAGES).getPages("terms").toBlocking().first();

        // The second sync carries only terms, with one empty section. terms is replaced whole, so
        // s1 and s2 are gone.
        ContentPageResponse terms = newRepository("{\"pages\": [{\"id\": \"terms\", \"title\": \"Terms\","
                + " \"sections\": [{\"id\": \"s9\", \"title\": \"New\", \"type\": \"text\", \"fields\": []}]}]}")
                .getPages("terms").toBlocking().first();

        assertEquals(1, terms.getSections().size());
        assertEquals("s9", terms.getSections().get(0).getId());
        // This reads from the cache directly, so no sync runs; trailpedia, absent from the second
        // sync, keeps its image path.
        ContentPageResponse trailpedia = new LocalContentPagesCache(daoSession).getPage("trailpedia");
        assertEquals("images/warmup.jpg", trailpedia.getSections().get(0).getFields().get(0).getText().getText(Locale.GERMAN));
    }

    @Test
    public void aPageNeverSyncedGivesNothing() {
        // A TestSubscriber is used because toBlocking().first() throws when the stream completes
        // without a value.
        TestSubscriber<ContentPageResponse> subscriber = new TestSubscriber<>();

        newRepository(PAGES).getPages("help").subscribe(subscriber);

        subscriber.assertNoValues();
        subscriber.assertNoErrors();
    }
}
