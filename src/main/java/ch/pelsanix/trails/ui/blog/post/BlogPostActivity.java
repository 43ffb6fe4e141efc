/*
 * Builds an Intent that carries a post's image, description and title as string extras. On create,
 * those three values go into a BlogPostViewModel bound to the layout. The toolbar gets the blog
 * title and an up arrow, a tap on the arrow finishes the screen, and each resume reports the
 * screen to the application's tracker.
 */
package ch.pelsanix.trails.ui.blog.post;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.mvp.ActivityPresenter;
import app.ui.base.BaseActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trailsapp.R;

import app.databinding.ProfileHeaderBinding;

import posts.BlogPostViewModel;

/**
 * Shows one blog post of the feed: its cover image, title and full description, handed over as
 * extras by the feed.
 */
public class BlogPostActivity extends BaseActivity<ActivityPresenter> {

    private ProfileHeaderBinding binding;

    /**
     * The extra keys must match the ones read in onCreate; a null argument arrives there as null.
     */
    public static Intent newIntent(Context context, String image, String description, String title) {
        Intent intent = new Intent(context, BlogPostActivity.class);
        intent.putExtra("image", image);
        intent.putExtra("description", description);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    public ActivityPresenter createPresenter() {
        // This view does not have a model
        return new ActivityPresenter();
    }

    protected void setupToolbar() {
        Toolbar.attachToActivity(this, true);
        setTitle(R.string.blog_title);

        // Without an action bar, only the title is set and the up arrow never appears.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_post);

        Intent intent = getIntent();
        // Title, description and image go to the second, third and fifth parameters; the other two
        // receive empty strings.
        binding.setViewModel(new BlogPostViewModel("", intent.getStringExtra("title"),
                intent.getStringExtra("description"), "", intent.getStringExtra("image")));

        setupToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up is handled by finishing, which returns to whatever screen started this one instead of
        // building a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "BLOG_POST");
    }
}
