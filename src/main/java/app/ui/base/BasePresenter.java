/*
 * Base presenter that owns a CompositeSubscription, unsubscribed in onDestroy before the
 * superclass runs. It offers helpers to finish the hosting activity and to reach the application
 * component from the presenter's context.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Context;

import app.di.AppComponent;
import app.mvp.ActivityPresenter;
import ch.pelsanix.trails.TrailsApplication;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class BasePresenter extends ActivityPresenter {
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    /**
     * Does nothing when the context is not an Activity.
     */
    protected void finishActivity() {
        final Context context = getContext();
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    protected AppComponent getAppComponent() {
        return TrailsApplication.getComponentFrom(getContext());
    }

    /**
     * Returns false by default; BaseActivity.onBackPressed queries it, and subclasses override it.
     */
    public boolean isBackPressHandled() {
        return false;
    }

    protected void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }


}
