package app.mvp;

import android.content.Context;

/**
 * Presenter of one screen. The hosting PresenterActivity or BaseFragment creates it once, hands it
 * its context and drives its hooks: inject, onCreate, onBind and subscribe while the screen is
 * created, onStart and onStop with the screen, onCleared and onDestroy when it goes away, after
 * which getContext returns null.
 */
public class ActivityPresenter {

    private Context context;

    public Context getContext() {
        return context;
    }

    void attach(Context context) {
        this.context = context;
    }

    void create() {
        inject();
        onCreate();
        onBind();
        subscribe();
    }

    void destroy() {
        onCleared();
        onDestroy();
        context = null;
    }

    protected void inject() {
    }

    protected void onCreate() {
    }

    protected void onBind() {
    }

    protected void subscribe() {
    }

    protected void onStart() {
    }

    protected void onStop() {
    }

    protected void onCleared() {
    }

    protected void onDestroy() {
    }
}
