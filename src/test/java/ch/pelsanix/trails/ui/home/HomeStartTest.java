/*
 * Checks home navigation under Robolectric, where started activities are only recorded: after each
 * tap or tab selection the test reads the next recorded intent and compares its target class. One
 * test covers the home cards and the bottom tabs with onboarding already marked done. The other
 * starts from a fresh profile and walks home through the welcome and profile data screens by
 * handing their results back by hand. Both read intents in order, so every action must start
 * exactly one activity; otherwise the next check sees a null or a stale intent.
 */
package ch.pelsanix.trails.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActionCardsBinding4;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedActivity;
import ch.pelsanix.trails.ui.onboarding.OnboardingActivity;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataActivity;
import ch.pelsanix.trails.ui.run.start.StartRunActivity;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trails.ui.statistics.StatisticsActivity;
import ch.pelsanix.trailsapp.R;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeStartTest {

    @Test
    public void homeCardsAndBottomTabsOpenTheTopLevelScreens() {
        // The profile is marked onboarded first so that home starts nothing on setup, which the
        // null check confirms.
        onboarded();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNull(shadowOf(home).getNextStartedActivity());

        // The card binding is the one bound to the first child of the content view.
        ActionCardsBinding4 cards = DataBindingUtil.getBinding(((android.view.ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0));
        assertEquals(StartRunActivity.class.getName(), clickAndGetStarted(home, cards.actionCardOne));
        assertEquals(TrailsMapActivity.class.getName(), clickAndGetStarted(home, cards.actionCardTwo));
        assertEquals(StatisticsActivity.class.getName(), clickAndGetStarted(home, cards.actionCardThree));
        assertEquals(ProfileOverviewActivity.class.getName(), clickAndGetStarted(home, cards.actionCardFour));
        assertEquals(BlogFeedActivity.class.getName(), clickAndGetStarted(home, cards.actionButton));

        // The tabs are checked on StartRunActivity, whose own tab starts out selected. Selecting
        // each other tab starts its screen, and selecting the start tab again starts nothing.
        StartRunActivity start = Robolectric.buildActivity(StartRunActivity.class).setup().get();
        BottomNavigationView tabs = start.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.navigation_start, tabs.getSelectedItemId());
        assertEquals(TrailsMapActivity.class.getName(), selectAndGetStarted(start, tabs, R.id.navigation_trails));
        assertEquals(StatisticsActivity.class.getName(), selectAndGetStarted(start, tabs, R.id.navigation_statistics));
        assertEquals(ProfileOverviewActivity.class.getName(), selectAndGetStarted(start, tabs, R.id.navigation_profile));
        tabs.setSelectedItemId(R.id.navigation_start);
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void aFreshProfileGoesThroughOnboardingOnce() {
        // Without onboarded(), home's setup starts the welcome screen at once.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent welcome = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), welcome.getComponent().getClassName());

        // An OK result from the welcome screen makes home start the data screen, but the
        // onboarding flag stays false until the data screen also returns OK.
        shadowOf(home).receiveResult(welcome, Activity.RESULT_OK, null);
        Intent data = shadowOf(home).getNextStartedActivity();
        assertEquals(OnboardingDataActivity.class.getName(), data.getComponent().getClassName());
        assertFalse(app().getComponent().getProfilePreferences().isOnboardingCompleted().get());

        shadowOf(home).receiveResult(data, Activity.RESULT_OK, null);
        assertTrue(app().getComponent().getProfilePreferences().isOnboardingCompleted().get());
        // Home is built again with the flag now set; the null check then confirms that the first
        // home started no further screen.
        Robolectric.buildActivity(HomeActivity.class).setup();
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * Consumes the next recorded intent; if the click started nothing, this throws a
     * NullPointerException.
     */
    private static String clickAndGetStarted(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String selectAndGetStarted(Activity activity, BottomNavigationView tabs, int itemId) {
        tabs.setSelectedItemId(itemId);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }
}
