package ch.pelsanix.trails.ui.settings;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.AbstractRecyclerSwitcherBinding;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trailsapp.R;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.itemView;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A content page opened from the profile tab shows the blocks that the stand-in server sent for
 * it; a block's link opens in the browser.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPageTest {

    /**
     * One server per test: setUp creates it and tearDown stops it, so the fixed port is free again
     * when the next test starts one.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void aboutPageShowsTheServersBlocksAndOpensTheirLink() {
        onboarded();
        Activity overview = Robolectric.buildActivity(ProfileOverviewActivity.class,
                ProfileOverviewActivity.createIntent(app())).setup().get();
        tap(overview, "About");
        // The page is built from the intent the overview actually started, so it gets whatever
        // extras the overview put there (ProfileOverviewTest checks pageName "about").
        ContentPageActivity page = Robolectric.buildActivity(ContentPageActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        AbstractRecyclerSwitcherBinding binding = bindingOf(page);

        // idleUntil returns whether the condition came true while it waited, so a page that never
        // gets an adapter fails here instead of with a null pointer below.
        assertTrue(idleUntil(() -> binding.recyclerView.getAdapter() != null));
        // The switcher must have moved to its second child (index 1) and must not still be on its
        // first.
        assertEquals(1, binding.viewSwitcher.getDisplayedChild());
        assertEquals(1, binding.recyclerView.getAdapter().getItemCount());
        View block = itemView(binding.recyclerView, 0);
        assertEquals("About the app", ((TextView) block.findViewById(R.id.title)).getText().toString());
        assertEquals("Running trails near you, with map, height profile and statistics.",
                ((TextView) block.findViewById(R.id.description)).getText().toString());
        // The test expects GONE rather than INVISIBLE, so the block keeps no space for an image.
        assertEquals(View.GONE, block.findViewById(R.id.image).getVisibility());

        // Robolectric records the ACTION_VIEW intent started from the page instead of launching a
        // browser, and getNextStartedActivity reads it back.
        block.findViewById(R.id.link_btn).performClick();
        Intent link = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://localhost/about", link.getDataString());
    }
}
