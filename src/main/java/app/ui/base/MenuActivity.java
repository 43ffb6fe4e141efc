/*
 * Adds a bottom navigation menu to BaseActivity. Once the base class has finished its post-create
 * setup, setupMenu wraps the activity in a bottom navigation view and hands it, with the menu
 * resource from getMenuResId, to a helper kept in menu, which stays null until then.
 */
package app.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.mvp.ActivityPresenter;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationMenu;

/**
 * Base class for activities that show a menu at the bottom.
 */
public abstract class MenuActivity<T extends ActivityPresenter> extends BaseActivity<T> {

    protected BottomNavigationHelper menu;

    protected void setupMenu() {
        BottomNavigationMenu view = BottomNavigationMenu.wrapInActivity(this);
        menu = new BottomNavigationHelper(this, view, getMenuResId());
    }

    protected abstract int getMenuResId();

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setupMenu();
    }
}
