/*
 * Shows the blog feed as a vertical list of post cards and closes when the up arrow is pressed.
 * onCreate inflates the layout, takes the post store from the presenter and binds it, then sets up
 * the toolbar and list. A property callback on the store's items pushes each new list into
 * BlogFeedAdapter, which diffs and redraws rows. Row taps are sent back into the store's
 * itemClicks, where the view model reacts to them.
 */
package ch.pelsanix.trails.ui.blog.feed;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.BaseActivity;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trailsapp.R;

import app.databinding.TrailListBaseBinding;

import posts.BlogPostViewModel;
import posts.RecyclerItem;

import java.util.List;

public class BlogFeedActivity extends BaseActivity<BlogFeedViewModel> {

    private TrailListBaseBinding binding;
    private BlogFeedAdapter adapter;
    /**
     * The same RecyclerItem that BlogFeedViewModel fills. It must be assigned before
     * setupRecyclerView runs, because the callback is registered on it there.
     */
    private RecyclerItem viewModel;

    private void setupRecyclerView() {
        // The callback fires whenever the items property is replaced and submits the whole new
        // list. Items set before this line is registered are not delivered by it.
        viewModel.items().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                updateAdapter(viewModel.items().get());
            }
        });

        final RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // dp values are turned into pixels once, for the current screen density. For example, at a
        // density of 2.0, dp8 is 16 px and dp16 is 32 px.
        final int dp8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, displayMetrics);
        final int dp16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, displayMetrics);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = dp8;
                outRect.right = dp8;
                // The first row gets 8 dp above it and every other row 16 dp, so the gap between
                // cards is 16 dp. Only the last row gets an 8 dp bottom inset. A single row gets
                // both 8 dp insets.
                outRect.top = parent.getChildLayoutPosition(view) == 0 ? dp8 : dp16;
                if (parent.getChildLayoutPosition(view) == state.getItemCount() - 1) {
                    outRect.bottom = dp8;
                }
            }
        });

        // Adapter
        adapter = new BlogFeedAdapter(this::onBlogPostClicked);
        recyclerView.setAdapter(adapter);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents, so
        // item changes do not force it to be laid out again.
        recyclerView.setHasFixedSize(true);
    }

    /**
     * The position is not used; only the clicked post is passed on to the store.
     */
    private void onBlogPostClicked(BlogPostViewModel item, int position) {
        viewModel.itemClicks().call(item);
    }

    private void updateAdapter(List<BlogPostViewModel> items) {
        adapter.submitItems(items);
    }

    @Override
    public BlogFeedViewModel createPresenter() {
        return new BlogFeedViewModel();
    }

    protected void setupToolbar() {
        // Setting up toolbar
        Toolbar.attachToActivity(this, true);
        setTitle(R.string.blog_title);

        // getSupportActionBar can return null when no action bar is attached, so the up button is
        // only enabled when one exists.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupRecyclerView, which reads binding.recyclerView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_blog_feed);
        viewModel = presenter.getPostsStore();
        binding.setViewModel(viewModel);

        setupToolbar();
        setupRecyclerView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in setupToolbar. It simply finishes the screen
        // rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        // Reports the screen on every resume, so returning to the feed counts as another view.
        super.onResume();
        ((TrailsApplication) getApplication()).trackScreen(this, "BLOG");
    }
}
