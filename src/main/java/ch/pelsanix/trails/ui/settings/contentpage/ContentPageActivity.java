/*
 * Shows a content page (terms, about, help or news) whose name and title arrive as Intent extras
 * set by the static factory methods. onCreate binds the layout to the view model's
 * ContentPageState and registers two callbacks on it: the loading flag picks a child of the view
 * switcher, and the block list installs the adapter. onPostCreate then configures the toolbar and,
 * outside onboarding, the bottom navigation, and onResume reports the screen by page name. The
 * same "pageName" extra drives both the view model's request and the tracking switch, so the
 * factory strings must match the switch cases.
 */
package ch.pelsanix.trails.ui.settings.contentpage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ui.base.BaseActivity;
import app.databinding.AbstractRecyclerSwitcherBinding;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationMenu;
import ch.pelsanix.trailsapp.R;
import pagemodel.ContentPageState;

public class ContentPageActivity extends BaseActivity<ContentPageViewModel> {

    /**
     * Assigned in onCreate and null before it; both callbacks below read it.
     */
    private AbstractRecyclerSwitcherBinding binding;
    private ContentPageState state;

    public static Intent createAboutIntent(Context context) {
        return createIntent(context, context.getString(R.string.menu_about), "about");
    }

    public static Intent createHelpIntent(Context context) {
        return createIntent(context, context.getString(R.string.info_help_title), "help");
    }

    /**
     * Shared builder for every factory. The title becomes the activity title, and pageName is
     * handed to ContentPageViewModel. FLAG_ACTIVITY_SINGLE_TOP makes Android reuse an instance
     * already on top of the task instead of stacking a second copy.
     */
    public static Intent createIntent(Context context, String title, String pageName) {
        Intent intent = new Intent(context, ContentPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("pageName", pageName);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        return intent;
    }

    public static Intent createNewsIntent(Context context) {
        return createIntent(context, context.getString(R.string.info_news_title), "news");
    }

    /**
     * Builds the same Intent as createTermsIntent plus the isOnboarding flag. That flag swaps the
     * back icon for a close icon and skips the bottom navigation.
     */
    public static Intent createOnboardingTermsIntent(Context context) {
        Intent intent = createIntent(context, context.getString(R.string.menu_terms), "terms");
        intent.putExtra("isOnboarding", true);
        return intent;
    }

    public static Intent createTermsIntent(Context context) {
        return createIntent(context, context.getString(R.string.menu_terms), "terms");
    }

    /**
     * The helper is built with the profile entry as its item and is not stored.
     */
    private void setupBottomNavigation() {
        BottomNavigationMenu bottomNavigationMenu = BottomNavigationMenu.wrapInActivity(this);

        new BottomNavigationHelper(this, bottomNavigationMenu, R.id.navigation_profile);
    }

    /**
     * Needs binding and state, so it may only run after onCreate has assigned both.
     */
    private void setupList() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        state.getBlocks().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The adapter is created once, as soon as the first non-empty list arrives
                if (state.getBlocks().get() != null && !state.getBlocks().get().isEmpty() && binding.recyclerView.getAdapter() == null) {
                    binding.recyclerView.setAdapter(new ContentPageAdapter(state.getBlocks().get()));
                }
            }
        });
    }

    private void setupLoadingState() {
        state.isLoading().addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Child 0 is shown while loading and child 1 otherwise, so the order of the
                // switcher's children in the layout must match.
                if (state.isLoading().get())
                    binding.viewSwitcher.setDisplayedChild(0);
                else
                    binding.viewSwitcher.setDisplayedChild(1);
            }
        });
    }

    @Override
    public ContentPageViewModel createViewModel() {
        // The extra is passed on unchanged and is null if the Intent was built without one of the
        // factories.
        return new ContentPageViewModel(getIntent().getStringExtra("pageName"));
    }

    /**
     * Called from onPostCreate, after the content view exists. A close icon is used for onboarding
     * and a back icon otherwise.
     */
    protected void configureToolbar() {
        Toolbar.attachToActivity(this, false);
        setTitle(getIntent().getStringExtra("title"));
        ActionBar actionBar = getSupportActionBar();

        int icon = getIntent().getBooleanExtra("isOnboarding", false) ? R.drawable.ic_close : R.drawable.ic_back;

        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(icon);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The fade transition applies to every finish, including the one triggered by the home button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_content_page);
        // Read after super.onCreate. The setup calls below dereference state, so it must be
        // assigned first.
        state = viewModel.getState();

        binding.setViewModel(state);

        // Callbacks are registered only after binding.setViewModel, and only on the state object
        // the view model keeps.
        setupLoadingState();
        setupList();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up button closes this activity rather than navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        configureToolbar();

        // The onboarding terms page has no bottom navigation.
        if(!getIntent().getBooleanExtra("isOnboarding", false))
            setupBottomNavigation();
    }


    @Override
    protected void onResume() {
        super.onResume();
        String pageName = getIntent().getStringExtra("pageName");

        // TextUtils.isEmpty rejects both null and "". A null string in a switch would throw
        // NullPointerException. Names other than the four listed are not tracked.
        if (!TextUtils.isEmpty(pageName)) {
            switch (pageName) {
                case "terms":
                    ((TrailsApplication) getApplication()).trackScreen(this, "AGB");
                    break;
                case "about":
                    ((TrailsApplication) getApplication()).trackScreen(this, "ÜBER");
                    break;
                case "help":
                    ((TrailsApplication) getApplication()).trackScreen(this, "FAQ");
                    break;
                case "news":
                    ((TrailsApplication) getApplication()).trackScreen(this, "AKTUELLES");
                    break;
            }
        }
    }
}
