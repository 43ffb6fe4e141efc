package ch.pelsanix.trails.ui.blog;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.databinding.BlogPostEntryBinding;
import app.databinding.ProfileHeaderBinding;
import app.databinding.TrailListBaseBinding;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedActivity;
import ch.pelsanix.trails.ui.blog.post.BlogPostActivity;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.itemView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The blog: the feed lists the posts of the stand-in server's "trailpedia" page, and a post
 * tapped opens with its title and full text.
 */
@RunWith(RobolectricTestRunner.class)
public class BlogTest {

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
    public void feedListsTheServersPostsAndOpensOne() {
        Activity feed = Robolectric.buildActivity(BlogFeedActivity.class).setup().get();
        TrailListBaseBinding binding = bindingOf(feed);

        // The posts arrive through the io threads, so idleUntil runs the main looper for up to 5 s
        // until the adapter holds both posts.
        assertTrue(idleUntil(() -> binding.recyclerView.getAdapter().getItemCount() == 2));
        // The entry's binding sits on the first child of the item view, not on the item view
        // itself.
        BlogPostEntryBinding entry = DataBindingUtil.findBinding(
                ((ViewGroup) itemView(binding.recyclerView, 1)).getChildAt(0));
        assertEquals("The right shoe", entry.titleText.getText().toString());
        assertEquals("What matters", entry.dateText.getText().toString());

        // Tapping the item at position 0 only records a started intent. Building BlogPostActivity
        // from that intent shows the post's title and text, and the intent's "image" extra carries
        // the post image path.
        itemView(binding.recyclerView, 0).performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        ProfileHeaderBinding post = bindingOf(Robolectric.buildActivity(BlogPostActivity.class, opened).setup().get());
        assertEquals("Warming up well", post.titleView.getText().toString());
        assertEquals("Easy walking, then a light jog.", post.subtitleView.getText().toString());
        assertTrue(opened.getStringExtra("image").endsWith("blog/warmup.jpg"));
    }
}
