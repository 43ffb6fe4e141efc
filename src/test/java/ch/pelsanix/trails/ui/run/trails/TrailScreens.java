package ch.pelsanix.trails.ui.run.trails;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActionCardsBinding4;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailStores;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.shared.maps.MapFragment;
import maps.MapController;
import mapmodel.MapMarker;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ways through the trails screens that their tests share: screens are reached as the user
 * reaches them, from home, and read through their bindings, lists and maps.
 */
final class TrailScreens {

    private TrailScreens() {
    }

    /**
     * Stores the asset's trails as a first start does, then runs the app's trails sync against the
     * stand-in server, as its sync job does, and waits until the server's trails are stored.
     */
    static void syncTrails(StandInServer server, String trailId) {
        TrailsRepository trails = TrailStores.trails();
        trails.getTrails("seewald").toBlocking().first();
        trails.updateIfStale();
        assertTrue(idleUntil(() -> server.countRequests("GET", "/trails") == 1
                && trails.getTrail(trailId).toBlocking().firstOrDefault(null) != null));
    }

    /**
     * Home, as the launcher starts it, and its trails card: the trails map with its places drawn,
     * for a user who has allowed the location before.
     */
    static TrailsMapActivity openTrailsTab() {
        installed();
        onboarded();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ActionCardsBinding4 cards = bindingOf(home);
        cards.actionCardTwo.performClick();
        TrailsMapActivity map = next(home, TrailsMapActivity.class);
        assertTrue(idleUntil(() -> mapOf(map.getSupportFragmentManager()) != null
                && !mapOf(map.getSupportFragmentManager()).getMarkers().isEmpty()));
        return map;
    }

    /**
     * The permissions that Android grants the app at install (Robolectric grants none).
     */
    static void installed() {
        shadowOf(app()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
    }

    /**
     * The screen that the activity started last, built from its intent as Android would.
     */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static MapController mapOf(FragmentManager fragments) {
        for (Fragment fragment : fragments.getFragments()) {
            if (fragment instanceof MapFragment) {
                return ((MapFragment) fragment).getMap();
            }
        }
        return null;
    }

    static MapMarker marker(MapController map, String title) {
        for (MapMarker marker : map.getMarkers()) {
            if (title.equals(marker.getTitle())) {
                return marker;
            }
        }
        throw new AssertionError("no marker " + title);
    }

    /**
     * The visible texts of each row, joined with "; ".
     */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    static void clickRow(RecyclerView list, int position) {
        rows(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    static String texts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return String.join("; ", texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
