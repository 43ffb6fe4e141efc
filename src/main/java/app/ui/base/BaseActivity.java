/*
 * Base for the app's presenter-backed activities. It builds a per-activity dependency subcomponent
 * as soon as a base context is attached, applies a white status bar and an optional window
 * background once creation finishes, and tears down RxJava subscriptions on destroy. REST failures
 * go through handleRestError, which either lets a registered error handler take over or falls back
 * to a long snackbar. Fail and success toasts are raised above the bottom navigation using its
 * measured height. Subclasses add subscriptions through addSubscription so that they end with the
 * activity.
 */
package app.ui.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import app.di.TrailDetailsSubcomponent;
import app.mvp.ActivityPresenter;
import app.mvp.PresenterActivity;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.di.modules.ActivityModule;
import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trailsapp.R;

import com.google.android.material.snackbar.Snackbar;

import java.util.Collections;
import java.util.List;

import maintenance.ErrorHandler;
import maintenance.MaintenanceErrorHandler;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity<T extends ActivityPresenter> extends PresenterActivity<T> {

    private TrailDetailsSubcomponent component;
    /**
     * Holds every subscription added via addSubscription. After onDestroy has unsubscribed it,
     * RxJava's CompositeSubscription unsubscribes anything added later right away.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Returns 0 when the layout has no bottom_navigation view or that view has not been laid out
     * yet, so toasts then sit at the screen's bottom edge; a 150 px bar yields a 150 px offset.
     */
    private int getBottomNavigationHeight() {
        View contentView = getWindow().getDecorView().getRootView();
        View mainView = contentView.findViewById(R.id.bottom_navigation);
        int height = 0;
        if (mainView != null) {
            height = mainView.getHeight();
        }
        return height;
    }

    /**
     * The first handler whose handle returns true shows its own UI with the click listener and
     * ends the search. Only if no handler claims the error is a readable message shown as a
     * snackbar, and that path does not use the listener.
     */
    private void handleRestError(final RestErrorException e, final View.OnClickListener onClickListener) {
        //Register all handlers here
        List<ErrorHandler> handler = Collections.singletonList(new MaintenanceErrorHandler());
        for (ErrorHandler h : handler) {
            if (h.handle(e, this)) {
                h.show(this, onClickListener);
                return;
            }
        }

        String readableError = e.createReadableError(this);
        showSnackbar(readableError);
    }

    private void showSnackbar(String readableError) {
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView().getRootView(), readableError, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Both modes lay content out behind the status bar with stable insets; immersive also adds the
     * light-status-bar flag. setSystemUiVisibility replaces all flags and onPostCreate sets its
     * own, so a call made before onPostCreate is overwritten.
     */
    protected void setImmersiveMode(boolean immersive) {
        if (immersive) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

        } else {
            getWindow().getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    );
        }
        // Clears the translucent-status flag and makes the status bar transparent, so the content
        // drawn behind it shows through.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        getWindow().setAttributes(params);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Built from newBase because the activity has no base context of its own until
        // super.attachBaseContext runs. From then on, before onCreate, getComponent returns this
        // component.
        component = TrailsApplication.getComponentFrom(newBase).createTrailDetailsSubcomponent(new ActivityModule(this));
        super.attachBaseContext(newBase);
    }

    @Override
    public void onBackPressed() {
        final T presenter = this.presenter;
        if (presenter != null && presenter instanceof BasePresenter
                && !((BasePresenter) presenter).isBackPressHandled()) {
            super.onBackPressed();
        } else if (!(presenter instanceof BasePresenter))
            super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();

        super.onDestroy();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Subclasses supply the background through getWindowBackground, which returns null by
        // default.
        getWindow().setBackgroundDrawable(getWindowBackground());
        getWindow().setStatusBarColor(Color.parseColor("#FFFFFF"));
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public TrailDetailsSubcomponent getComponent() {
        return component;
    }

    protected Drawable getWindowBackground() {
        return null;
    }

    /**
     * The error is logged after it is shown, tagged with the concrete subclass's simple name.
     */
    public void showRestError(RestErrorException e) {
        handleRestError(e, null);
        Log.e(getClass().getSimpleName(), "Rest error exception", e);
    }

    public void showRestErrorWithAction(RestErrorException e, View.OnClickListener onClickListener) {
        handleRestError(e, onClickListener);
        Log.e(getClass().getSimpleName(), "Rest error exception", e);
    }

    protected void showFailToast(final String title, final String message) {
        ToastHelper.showFailToast(this, title, message, getBottomNavigationHeight());
    }

    protected void showSuccessToast(final String title, final String message) {
        ToastHelper.showSuccessToast(this, title, message, getBottomNavigationHeight());
    }
}
