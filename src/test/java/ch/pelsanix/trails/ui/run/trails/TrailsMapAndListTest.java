/*
 * Robolectric tests of the trails map (place markers, place search, its buttons, the location
 * permission flow and the offline state) and of the trails list (name filter, distances, sorting
 * by distance and the category filter). Each test starts its own server on the default port; tests
 * that need stored trails run the sync themselves, and one restarts the server with data written
 * to a temporary folder. The user's position is fed through the LocationManager shadow, and the
 * permission flow is driven by granting permissions and passing results back to the map by hand.
 */
package ch.pelsanix.trails.ui.run.trails;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.databinding.SearchBinding;
import app.databinding.SearchBindingBase;
import ch.pelsanix.trails.ui.run.tracking.InAppDisclosureDialogActivity;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsActivity;
import ch.pelsanix.trails.ui.run.trails.list.TrailsListActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewActivity;
import ch.pelsanix.trailsapp.R;
import maps.MapController;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.clickRow;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.installed;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.mapOf;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.marker;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.next;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.openTrailsTab;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.rows;
import static ch.pelsanix.trails.ui.run.trails.TrailScreens.syncTrails;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The trails map with its place search, and the trails list, from the app's start, over
 * the trails that the asset seeds and the stand-in server's sync adds.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailsMapAndListTest {

    /**
     * The user's simulated position, used for the list's distances and for centring the map
     * camera.
     */
    private static final LatLng LUZERN = new LatLng(47.0502, 8.3093);

    /**
     * Holds the rewritten data files; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private StandInServer server;

    @Before
    public void setUp() throws IOException {
        // No sync here: each test decides whether and with which data the trails are synced.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theTrailsTabShowsAMarkerPerPlaceAndItsPlaceSearchMovesTheCamera() {
        syncTrails(server, "seewald-red");
        TrailsMapActivity map = openTrailsTab();
        MapController controller = mapOf(map.getSupportFragmentManager());
        // One marker per place, three in all, before any search adds more.
        assertEquals(3, controller.getMarkers().size());
        assertEquals(new LatLng(47.366, 8.541), marker(controller, "Seewald").getPosition());
        assertEquals(new LatLng(46.948, 7.447), marker(controller, "Bergtal").getPosition());
        assertEquals(new LatLng(47.05, 8.309), marker(controller, "Flussau").getPosition());

        SearchBindingBase search = bindingOf(map);
        // Setting the text starts the search; the single result row shows the place and its
        // address.
        search.searchInput.setText("zür");
        assertTrue(idleUntil(() -> search.resultsList.getAdapter().getItemCount() == 1));
        assertEquals(singletonList("Zürich; 8001 Zürich, Schweiz"), rows(search.resultsList));
        // Picking the result moves the camera to it at zoom 12 and adds a fourth marker, at index
        // 3 after the three places.
        clickRow(search.resultsList, 0);
        assertTrue(idleUntil(() -> controller.getCamera() != null));
        assertEquals(new LatLng(47.3769, 8.5417), controller.getCamera().getTarget());
        assertEquals(12f, controller.getCamera().getZoom(), 0f);
        assertEquals(new LatLng(47.3769, 8.5417), controller.getMarkers().get(3).getPosition());

        // A query with no match must empty the results list.
        search.searchInput.setText("xyzzy");
        assertTrue(idleUntil(() -> search.resultsList.getAdapter().getItemCount() == 0));

        // A place marker starts the overview with the place id and its name as title.
        controller.clickMarker(marker(controller, "Bergtal"));
        Intent overview = shadowOf(map).getNextStartedActivity();
        assertEquals(TrailsOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertEquals("bergtal", overview.getStringExtra("locationId"));
        assertEquals("Bergtal", overview.getStringExtra("title"));
        // The action button opens the trails list and the cancel button the favourites.
        search.actionButton.performClick();
        assertEquals(TrailsListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        search.cancelButton.performClick();
        assertEquals(FavoriteTrailsActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theListFiltersSortsByDistanceAndFiltersByCategory() throws IOException {
        // The first server is stopped to free the default port before one with the rewritten data
        // starts on it.
        server.stop();
        server = StandInServer.start(StandInServer.DEFAULT_PORT, dataWithMoosalp());
        // "moosalp-blue" exists only in the rewritten data, so waiting for it proves that data was
        // synced.
        syncTrails(server, "moosalp-blue");
        TrailsMapActivity map = openTrailsTab();
        ((SearchBindingBase) bindingOf(map)).actionButton.performClick();
        TrailsListActivity list = next(map, TrailsListActivity.class);
        SearchBinding binding = DataBindingUtil.findBinding(list.findViewById(R.id.search_results));
        // Four places: the three from the other tests plus Moosalp.
        assertTrue(idleUntil(() -> binding.searchResults.getAdapter().getItemCount() == 4));
        // Without a known position, every row's last text reads "0 m".
        assertEquals(asList("Bergtal; Distance: 3.13 km - 5.64 km; 2 trails; 0 m",
                "Flussau; Distance: 4.39 km - 8.14 km; 2 trails; 0 m",
                "Moosalp; Distance: 3.13 km - 3.13 km; 1 trails; 0 m",
                "Seewald; Distance: 3.76 km - 6.89 km; 3 trails; 0 m"), rows(binding.searchResults));

        // The filter ignores case: "BERG" keeps only Bergtal.
        binding.searchBox.setText("BERG");
        assertTrue(idleUntil(() -> binding.searchResults.getAdapter().getItemCount() == 1));
        assertTrue(rows(binding.searchResults).get(0).startsWith("Bergtal; "));
        // Clearing the filter brings all four rows back for the steps below.
        binding.searchBox.setText("");

        // the user's position arrives: each row shows its distance, then they sort by it
        moveUserTo(LUZERN);
        // The rows keep their order; only the last text changes. Flussau shows 32 m because its
        // place at (47.05, 8.309) lies right next to LUZERN at (47.0502, 8.3093).
        assertTrue(idleUntil(() -> rows(binding.searchResults).equals(asList(
                "Bergtal; Distance: 3.13 km - 5.64 km; 2 trails; 66.6 km",
                "Flussau; Distance: 4.39 km - 8.14 km; 2 trails; 32 m",
                "Moosalp; Distance: 3.13 km - 3.13 km; 1 trails; 93.4 km",
                "Seewald; Distance: 3.76 km - 6.89 km; 3 trails; 39.3 km"))));
        // Sorting by distance orders the rows as 32 m, 39.3 km, 66.6 km, 93.4 km: Flussau,
        // Seewald, Bergtal, Moosalp.
        shadowOf(list).clickMenuItem(R.id.menu_trails_list_sort_by_distance);
        assertTrue(idleUntil(() -> titles(binding).equals(asList("Flussau", "Seewald", "Bergtal", "Moosalp"))));

        binding.searchButton.performClick();
        // The category dialog lists three categories in this order.
        MaterialDialog categories = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("[Fitness station, Fountain, Viewpoint]", categories.getItems().toString());
        // Index 2 is "Viewpoint"; Moosalp drops out, and the remaining rows keep their distance
        // order.
        clickRow(categories.getRecyclerView(), 2);
        assertTrue(idleUntil(() -> titles(binding).equals(asList("Flussau", "Seewald", "Bergtal"))));
        // The button shows the chosen category.
        assertEquals("Viewpoint", binding.searchButton.getText().toString());
        binding.searchButton.performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Pressing the reopened dialog's positive button brings all four places back, still sorted
        // by distance.
        assertTrue(idleUntil(() -> titles(binding).equals(asList("Flussau", "Seewald", "Bergtal", "Moosalp"))));

        // After sorting, row 0 is Flussau, whose id and name go to the overview.
        clickRow(binding.searchResults, 0);
        Intent overview = shadowOf(list).getNextStartedActivity();
        assertEquals(TrailsOverviewActivity.class.getName(), overview.getComponent().getClassName());
        assertEquals("flussau", overview.getStringExtra("locationId"));
        assertEquals("Flussau", overview.getStringExtra("title"));
    }

    @Test
    public void withoutLocationPermissionTheMapExplainsAsksAndCentresOnTheUser() {
        installed();
        onboarded();
        // The map is built directly, without the fine location permission, so it starts the
        // disclosure screen for a result.
        TrailsMapActivity map = Robolectric.buildActivity(TrailsMapActivity.class, TrailsMapActivity.createIntent(app())).setup().get();
        assertTrue(idleUntil(() -> mapOf(map.getSupportFragmentManager()) != null));
        ShadowActivity.IntentForResult disclosure = shadowOf(map).getNextStartedActivityForResult();
        assertEquals(InAppDisclosureDialogActivity.class.getName(), disclosure.intent.getComponent().getClassName());
        // The disclosure activity is built from the intent the map sent; dismissing its dialog
        // finishes it with RESULT_OK.
        InAppDisclosureDialogActivity dialog = Robolectric.buildActivity(InAppDisclosureDialogActivity.class, disclosure.intent).setup().get();
        ShadowDialog.getLatestDialog().dismiss();
        assertTrue(idleUntil(dialog::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());

        // The result is passed back by hand, and the map then asks for fine location only.
        shadowOf(map).receiveResult(disclosure.intent, Activity.RESULT_OK, null);
        assertEquals(singletonList(Manifest.permission.ACCESS_FINE_LOCATION), asList(shadowOf(map).getLastRequestedPermission().requestedPermissions));
        // The grant is made before onRequestPermissionsResult so that a permission check made by
        // the map in that call finds it granted.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        map.onRequestPermissionsResult(shadowOf(map).getLastRequestedPermission().requestCode,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION}, new int[] {PackageManager.PERMISSION_GRANTED});
        // With the permission in place, the first position moves the camera onto the user at zoom
        // 12.
        moveUserTo(LUZERN);
        MapController controller = mapOf(map.getSupportFragmentManager());
        // The camera is read only after the layout passes have run.
        nextFrames(map);
        assertEquals(LUZERN, controller.getCamera().getTarget());
        assertEquals(12f, controller.getCamera().getZoom(), 0f);
    }

    @Test
    public void backOnTheMapItsButtonsOpenOneScreenAndItStillFollowsTheConnection() {
        installed();
        onboarded();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The controller is kept so the test can drive the map's lifecycle later.
        ActivityController<TrailsMapActivity> controller = Robolectric.buildActivity(TrailsMapActivity.class, TrailsMapActivity.createIntent(app())).setup();
        TrailsMapActivity map = controller.get();
        SearchBindingBase search = bindingOf(map);
        search.actionButton.performClick();
        assertEquals(TrailsListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        // After the map goes to the background and comes back, one click must still start exactly
        // one list screen; the null check below shows that no second start is queued.
        controller.pause().stop().restart().resume();

        search.actionButton.performClick();
        assertEquals(TrailsListActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(map).getNextStartedActivity());

        // A broadcast without connectivity disables the search input and swaps its hint for the
        // offline warning; the next broadcast reverses both.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        assertTrue(idleUntil(() -> !search.searchInput.isEnabled()));
        assertEquals(map.getString(R.string.trails_map_search_offline_warning), search.searchInput.getHint().toString());
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        assertTrue(idleUntil(() -> search.searchInput.isEnabled()));
        assertEquals(map.getString(R.string.trails_map_search_place), search.searchInput.getHint().toString());
    }

    private static List<String> titles(SearchBinding binding) {
        List<String> titles = new ArrayList<>();
        for (String row : rows(binding.searchResults)) {
            // The title is the text before the first ';'; a row without one would make substring
            // throw.
            titles.add(row.substring(0, row.indexOf(';')));
        }
        return titles;
    }

    private static void moveUserTo(LatLng position) {
        // simulateLocation hands this fix to the listeners registered with the LocationManager
        // shadow.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(position.latitude);
        location.setLongitude(position.longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /**
     * A map view draws frame after frame; here layout passes stand for the frames.
     */
    private static void nextFrames(Activity activity) {
        // Five passes of 50 ms each let 250 ms of main looper time run.
        for (int i = 0; i < 5; i++) {
            activity.getWindow().getDecorView().requestLayout();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The stand-in server's data with a fourth place, Moosalp, whose one trail has only a fountain.
     */
    private Path dataWithMoosalp() throws IOException {
        // The server's data folder is only read; the modified files go into the temporary folder.
        Path source = Paths.get(StandInServer.DATA_DIR);
        Path dir = folder.newFolder("data").toPath();
        Files.copy(source.resolve("contentpages.json"), dir.resolve("contentpages.json"));
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(source.resolve("trails.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // A deep copy of the place at index 1, so the original place in data stays unchanged.
        JsonObject moosalp = data.getAsJsonArray("trails").get(1).getAsJsonObject().deepCopy();
        moosalp.addProperty("id", "moosalp");
        moosalp.addProperty("latitude", 46.28);
        moosalp.addProperty("longitude", 7.82);
        // The count matches the single trail that the copy keeps.
        moosalp.addProperty("trailCount", 1);
        for (String language : new String[] {"De", "Fr", "It", "En"}) {
            moosalp.addProperty("name" + language, "Moosalp");
        }
        // The copy's trail at index 1 is renamed and becomes its only trail.
        JsonObject trail = moosalp.getAsJsonArray("trails").get(1).getAsJsonObject();
        trail.addProperty("id", "moosalp-blue");
        trail.addProperty("locationId", "moosalp");
        trail.addProperty("modified", "2025-06-01T06:00:00");
        // The first activity gets its own id.
        trail.getAsJsonArray("activities").get(0).getAsJsonObject().addProperty("id", "moosalp-water-1");
        JsonArray trails = new JsonArray();
        trails.add(trail);
        moosalp.add("trails", trails);
        data.getAsJsonArray("trails").add(moosalp);
        // The file keeps its name, so the server reads the rewritten trails from the returned
        // folder.
        Files.write(dir.resolve("trails.json"), data.toString().getBytes(StandardCharsets.UTF_8));
        return dir;
    }
}
