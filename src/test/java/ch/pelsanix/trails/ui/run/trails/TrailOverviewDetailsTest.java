/*
 * Robolectric tests that walk from the home screen through the trails map into a place's overview,
 * a trail's detail tabs and the favourites list, checking what each screen shows and which intents
 * it starts. Before each test a server is started on the default port and the trails sync is run
 * against it. Screens are opened through the TrailScreens helpers: openOverview clicks a place
 * marker, and openDetails also clicks a trail row in that overview. Data loads asynchronously, so
 * reads of lists, maps and texts wait with idleUntil. Started intents are taken from each
 * activity's shadow in order, so every click is followed by reading the intent it started.
 */
package ch.pelsanix.trails.ui.run.trails;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import app.databinding.ItemDetailBinding;
import app.databinding.SearchBindingBase;
import app.databinding.TrailDetailsBaseBinding;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.ui.run.gait.GaitPickerActivity;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailStores;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import ch.pelsanix.trailsapp.R;
import maps.MapController;
import mapmodel.MapMarker;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.clickRow;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.mapOf;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.marker;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.next;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.openTrailsTab;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.rows;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.syncTrails;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.texts;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A place's overview, a trail's details and the favourites, from the app's start, over
 * the trails that the asset seeds and the stand-in server's sync adds (Seewald's Hill loop).
 */
@RunWith(RobolectricTestRunner.class)
public class TrailOverviewDetailsTest {

    /**
     * Started fresh in setUp and stopped in tearDown, so each test talks to its own server
     * instance.
     */
    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // Blocks until the server has answered one GET of /trails and the trail "seewald-red" is
        // stored, so the screens opened later already see the synced trail.
        syncTrails(server, "seewald-red");
    }

    @After
    public void tearDown() {
        // Releases the default port, which the next test's setUp binds again.
        server.stop();
    }

    @Test
    public void aPlacesOverviewListsItsTrailsAndDrawsTheirRoutes() {
        TrailsOverviewActivity overview = openOverview(openTrailsTab(), "Seewald");
        assertEquals("Seewald", overview.getTitle().toString());
        RecyclerView trails = overview.findViewById(R.id.trails);
        // The adapter is filled asynchronously; rows are compared only after all three trails are
        // bound.
        assertTrue(idleUntil(() -> trails.getAdapter().getItemCount() == 3));
        assertEquals(asList("Lake path; 3.76 km; 20 m", "Forest round; 6.89 km; 60 m", "Hill loop; 5.38 km; 60 m"), rows(trails));

        MapController map = mapOf(overview.getSupportFragmentManager());
        // One tile overlay is drawn per listed trail: three trails, three overlays.
        assertEquals(3, map.getTileOverlays().size());
        // The camera is fitted to the routes, so a point from each route must lie inside its
        // bounds.
        LatLngBounds routes = map.getCamera().getBounds();
        assertTrue(routes.contains(new LatLng(47.37139, 8.541)));
        assertTrue(routes.contains(new LatLng(47.375881, 8.541)));
        assertTrue(routes.contains(new LatLng(47.38, 8.552)));

        // Position 2 is "Hill loop", the synced trail; its id and the place id travel to the
        // details screen as extras.
        clickRow(trails, 2);
        Intent details = shadowOf(overview).getNextStartedActivity();
        assertEquals(TrailDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("seewald-red", details.getStringExtra("selectedTrailId"));
        assertEquals("seewald", details.getStringExtra("locationId"));
    }

    @Test
    public void theOverviewsActivitiesShowTheirImagesOnTheMapAndOpenTheirLinks() {
        TrailsOverviewActivity overview = openOverview(openTrailsTab(), "Seewald");
        MapController map = mapOf(overview.getSupportFragmentManager());
        // The markers are added after the overview opens, so this waits for all five before
        // looking one up by title.
        assertTrue(idleUntil(() -> map.getMarkers().size() == 5));
        MapMarker fountain = marker(map, "Forest fountain");
        assertEquals(new LatLng(47.366, 8.549), fountain.getPosition());

        // Clicking the info window both returns its rendered view and starts the activity's link,
        // which is read right after.
        View window = map.clickInfoWindow(fountain);
        // The website label is read from the string resource, so the check does not depend on the
        // device language.
        assertEquals("Forest fountain; At the forest fountain; " + overview.getString(R.string.view_map_trail_activity_info_window_website), texts(window));
        Intent link = shadowOf(overview).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://trails.example/activities/seewald-water-1", link.getDataString());
    }

    @Test
    public void aTrailsDetailsShowItsDataInEachTabAndStartIt() {
        // The runs are saved through the app's own repository before the details screen opens, so
        // its statistics tab reads them.
        RunSessionRepository runs = TrailStores.runs();
        // 1,800,000 ms is 30:00 and 2,400,000 ms is 40:00, so the statistics expected below are
        // best 30:00, average (30 + 40) / 2 = 35:00 and 2 runs.
        saveRun(runs, "seewald-blue", 1_800_000L);
        saveRun(runs, "seewald-blue", 2_400_000L);
        // Row 0 of Seewald is "Lake path", the trail the two runs above were saved for.
        TrailDetailsActivity details = openDetails(openTrailsTab(), "Seewald", 0);
        ItemDetailBinding top = bindingOf(details);
        Fragment fragment = details.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        // The tab pages belong to the details fragment's own data binding, found from its root
        // view.
        TrailDetailsBaseBinding tabs = DataBindingUtil.getBinding(fragment.getView());
        // Waiting for the statistics also makes sure the trail's data has loaded before the other
        // tabs are checked.
        assertTrue(idleUntil(() -> texts(tabs.statisticsPage.getRoot()).equals("Best time; 30:00; Average time; 35:00; Runs; 2")));
        assertEquals("Lake path", top.titleText.getText().toString());

        assertEquals(5, tabs.tabs.getTabCount());
        assertEquals("Trail", tabs.tabs.getTabAt(0).getText());
        // Only the end of the page text is pinned; the texts before it are not checked.
        assertTrue(texts(tabs.trailPage.getRoot()).endsWith("3.76; Lake path loop; 20"));
        // Both maps of the trail tab draw the single route and put their first marker at the
        // route's start point.
        for (int id : new int[] {R.id.map, R.id.map_heights}) {
            MapController route = ((MapFragment) fragment.getChildFragmentManager().findFragmentById(id)).getMap();
            assertEquals(1, route.getTileOverlays().size());
            assertEquals(new LatLng(47.37139, 8.541), route.getMarkers().get(0).getPosition());
        }

        assertEquals("Height profile", tabs.tabs.getTabAt(1).getText());
        // The height profile chart's data holds 25 entries for this trail.
        assertEquals(25, tabs.heightProfilePage.chart.getData().getEntryCount());

        assertEquals("Activities", tabs.tabs.getTabAt(2).getText());
        assertEquals(asList("Top activities; Lake path loop", "Pull-up bar; Fitness station; Website",
                "Lake view; Viewpoint; Website"), rows(tabs.activitiesPage.recyclerView));
        // Row 0 is the "Top activities" header, so row 1 is the first activity; clicking it opens
        // its website.
        clickRow(tabs.activitiesPage.recyclerView, 1);
        assertEquals("https://trails.example/activities/seewald-fit-1", shadowOf(details).getNextStartedActivity().getDataString());

        assertEquals("Statistics", tabs.tabs.getTabAt(3).getText());

        assertEquals("More", tabs.tabs.getTabAt(4).getText());
        // Both clicks happen before the wait below, which expects the start, finish and contact
        // texts on the More page.
        tabs.morePage.subtitleView.performClick();
        tabs.morePage.titleView.performClick();
        assertTrue(idleUntil(() -> texts(tabs.morePage.getRoot()).equals("Start; Start; Car park start; Show on map; Finish; Car park start; Show on map; "
                + "Contact; Contact; Sportverein Seewald; Seestrasse 1, Seewald; +41 44 000 00 01; Show on map; Favourite")));
        // The header's title click dials the contact number shown on the page.
        tabs.morePage.headerInclude.titleText.performClick();
        Intent phone = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, phone.getAction());
        assertEquals("tel:+41 44 000 00 01", phone.getDataString());
        tabs.morePage.headerInclude.subtitleText.performClick();
        // The address in the data string is percent-encoded; decoding it lets the query be
        // compared with the plain address.
        assertEquals("geo:0,0?q=Seestrasse 1, Seewald", Uri.decode(shadowOf(details).getNextStartedActivity().getDataString()));
        // Row 4 is the directions row; its link carries the trail start as the destination
        // coordinates.
        moreRow(tabs, 4).performClick();
        assertEquals("http://maps.google.com/maps?&daddr=47.37139,8.541", shadowOf(details).getNextStartedActivity().getDataString());

        top.actionButton.performClick();
        assertEquals(GaitPickerActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theHeartAddsATrailToTheFavouritesWhichOpenItAndTakesItOutAgain() {
        TrailsMapActivity map = openTrailsTab();
        // Row 1 of Bergtal is "Valley path", whose id "bergtal-blue" is checked after reopening it
        // from the favourites.
        TrailDetailsActivity details = openDetails(map, "Bergtal", 1);
        ItemDetailBinding top = bindingOf(details);
        // heart() reports which drawable resource the button's image came from; the outlined heart
        // means the trail is not a favourite yet.
        assertTrue(idleUntil(() -> heart(top) == R.drawable.ic_heart_gray_outlined));
        top.menuButton.performClick();
        assertTrue(idleUntil(() -> heart(top) == R.drawable.ic_heart_filled));

        ((SearchBindingBase) bindingOf(map)).cancelButton.performClick();
        // The map's cancel button opens the favourites screen.
        FavoriteTrailsActivity favourites = next(map, FavoriteTrailsActivity.class);
        RecyclerView list = favourites.findViewById(R.id.favorites);
        // Waits until the favourites hold exactly the trail just marked.
        assertTrue(idleUntil(() -> rows(list).equals(singletonList("Valley path; 3.13 km; 15 m"))));
        clickRow(list, 0);
        TrailDetailsActivity again = next(favourites, TrailDetailsActivity.class);
        assertEquals("bergtal-blue", again.getIntent().getStringExtra("selectedTrailId"));
        assertEquals("bergtal", again.getIntent().getStringExtra("locationId"));

        Fragment fragment = again.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        TrailDetailsBaseBinding tabs = DataBindingUtil.getBinding(fragment.getView());
        ItemDetailBinding againTop = bindingOf(again);
        assertTrue(idleUntil(() -> "Valley path".contentEquals(againTop.titleText.getText())));
        // Row 5 of the More page is the favourite row; clicking it removes the trail again.
        moreRow(tabs, 5).performClick();
        assertTrue(idleUntil(() -> list.getAdapter().getItemCount() == 0));
        // This reads the first details screen, not the reopened one, so the removal must also
        // reach a screen that is still open.
        assertTrue(idleUntil(() -> heart(top) == R.drawable.ic_heart_gray_outlined));
    }

    /**
     * A row of the More page: 0 start heading, 1 start and finish, 2 contact heading, 3 contact,
     * 4 directions, 5 favourite.
     */
    private static View moreRow(TrailDetailsBaseBinding tabs, int index) {
        // Row indices follow the order of children in the page's first container; adding or moving
        // a row there shifts them.
        return ((ViewGroup) ((ViewGroup) tabs.morePage.getRoot()).getChildAt(0)).getChildAt(index);
    }

    private static int heart(ItemDetailBinding top) {
        // getCreatedFromResId comes from Robolectric's drawable shadow and names the resource the
        // drawable was inflated from.
        return shadowOf(top.menuButton.getDrawable()).getCreatedFromResId();
    }

    private static TrailsOverviewActivity openOverview(TrailsMapActivity map, String place) {
        MapController controller = mapOf(map.getSupportFragmentManager());
        // The marker click starts the overview; next checks the started class and builds the
        // activity from that intent.
        controller.clickMarker(marker(controller, place));
        return next(map, TrailsOverviewActivity.class);
    }

    private static TrailDetailsActivity openDetails(TrailsMapActivity map, String place, int row) {
        TrailsOverviewActivity overview = openOverview(map, place);
        RecyclerView trails = overview.findViewById(R.id.trails);
        // clickRow needs a view holder at that position, so this waits until the adapter holds
        // more than row items.
        assertTrue(idleUntil(() -> trails.getAdapter().getItemCount() > row));
        clickRow(trails, row);
        return next(overview, TrailDetailsActivity.class);
    }

    /**
     * A finished run of the trail, as the run screens store it.
     */
    private static void saveRun(RunSessionRepository runs, String trailId, long duration) {
        // startRunSession emits a new run for the trail; toBlocking().first() waits for it.
        RunSessionEntity run = runs.startRunSession(trailId).toBlocking().first();
        run.setMovingTime(System.currentTimeMillis());
        run.setDuration(duration);
        run.setGait(RunSessionEntity.Gait.values()[0]);
        run.setFinished(true);
        // Waiting for the save means the run is stored before the test opens any screen.
        runs.saveRunSession(run).toBlocking().first();
    }
}
