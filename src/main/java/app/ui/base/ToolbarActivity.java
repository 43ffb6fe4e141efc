/*
 * Extends BaseActivity with a toolbar and a bottom navigation menu, both attached in onPostCreate
 * after the base setup, toolbar first, so the content view must already be set; toolbar and menu
 * stay null until then. Tapping the home item finishes the activity. setupActionBar is not called
 * from this class and does nothing when there is no support action bar.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import app.mvp.ActivityPresenter;
import ch.pelsanix.trails.ui.shared.Toolbar;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationMenu;
import ch.pelsanix.trailsapp.R;

/**
 * Base class for activities with a toolbar.
 */
public abstract class ToolbarActivity<T extends ActivityPresenter> extends BaseActivity<T> {

    protected Toolbar toolbar;
    protected BottomNavigationHelper menu;

    protected void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    protected abstract int getMenuResId();

    protected void setupMenu() {
        BottomNavigationMenu view = BottomNavigationMenu.wrapInActivity(this);
        menu = new BottomNavigationHelper(this, view, getMenuResId());
    }

    protected void setupToolbar() {
        toolbar = Toolbar.attachToActivity(this, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home item is consumed here by finishing the activity; every other item falls
            // through to the superclass.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupToolbar();
        setupMenu();
    }
}
