/*
 * Each top-level screen builds one helper, passing its wrapped menu and its own tab id. The
 * constructor injects analytics, marks the tab and then registers the helper as listener. After
 * that, each tap goes to onNavigationItemSelected, which turns the tab id into the intent for that
 * tab's screen. Only the start tab also logs an analytics event.
 */
package ch.pelsanix.trails.ui.shared.menu;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import analytics.AnalyticsTracker;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trails.ui.statistics.StatisticsActivity;
import ch.pelsanix.trailsapp.R;

/**
 * Drives the bottom navigation of one screen: it marks the screen's own tab and opens the top-level
 * screen of any other tab that is tapped, brought to the front if it already runs.
 */
public class BottomNavigationHelper implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Filled by injection in the constructor and read only when the start tab is tapped.
     */
    AnalyticsTracker analytics;

    private final Activity activity;
    private final int selectedItemId;

    public BottomNavigationHelper(Activity activity, BottomNavigationMenu menu, int selectedItemId) {
        this.activity = activity;
        this.selectedItemId = selectedItemId;
        // Runs before the listener is set, so analytics is present for the first tap.
        TrailsApplication.getComponentFrom(activity).inject(this);

        BottomNavigationView navigationView = menu.getNavigationView();
        // Set before this helper becomes the listener, so the initial selection never reaches
        // onNavigationItemSelected.
        navigationView.setSelectedItemId(selectedItemId);
        navigationView.setOnNavigationItemSelectedListener(this);
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        // Tapping the screen's own tab keeps it selected and starts nothing. On the profile
        // screen, for example, tapping profile returns here.
        if (itemId == selectedItemId) {
            return true;
        }
        Intent intent;
        if (itemId == R.id.navigation_start) {
            analytics.track(AnalyticsEvents.PELSANIX_START_RUN);
            intent = StartRunActivity.createIntent(activity);
        } else if (itemId == R.id.navigation_trails) {
            intent = TrailsMapActivity.createIntent(activity);
        } else if (itemId == R.id.navigation_statistics) {
            intent = StatisticsActivity.createIntent(activity, false);
        } else if (itemId == R.id.navigation_profile) {
            intent = ProfileOverviewActivity.createIntent(activity);
        } else {
            // Returning false leaves an unknown item unselected, as the listener contract defines.
            return false;
        }
        // REORDER_TO_FRONT brings an already running instance of the target screen to the top
        // instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivity(intent);
        // Passing 0 for both animations makes the tab switch happen without a transition.
        activity.overridePendingTransition(0, 0);
        return true;
    }
}
