package ch.pelsanix.trails;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.evernote.android.job.JobManager;
import com.google.android.libraries.places.api.Places;

import app.di.AppComponent;
import app.di.AppComponentImpl;
import ch.pelsanix.trails.di.modules.AppModule;
import ch.pelsanix.trails.di.modules.DatabaseModule;
import ch.pelsanix.trails.logic.TrailsJobCreator;
import ch.pelsanix.trails.logic.contentpages.ContentPagesSyncJob;
import ch.pelsanix.trails.logic.tracking.TrackingJob;
import ch.pelsanix.trails.logic.trails.TrailsSyncJob;
import ch.pelsanix.trailsapp.R;
import images.ImageUrlHelper;

/**
 * The application: it builds the dependency graph that every screen, service and job injects
 * from, sets up place search and the server's image address, starts the background jobs, and
 * reports screens and events to analytics.
 */
public class TrailsApplication extends Application {

    private static final String DATABASE_NAME = "pelsanix-trails-db";
    private static final String ANALYTICS_TAG = "Analytics";

    private AppComponent component;

    public static AppComponent getComponentFrom(Context context) {
        return ((TrailsApplication) context.getApplicationContext()).getComponent();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        component = AppComponentImpl.builder()
                .appModule(new AppModule(this))
                .databaseModule(new DatabaseModule(DATABASE_NAME))
                .build();

        ImageUrlHelper.setBaseUrl(getString(R.string.api_base_url));
        Places.initialize(this, getString(R.string.places_api_key));

        JobManager.create(this).addJobCreator(new TrailsJobCreator());
        TrailsSyncJob.schedule();
        TrackingJob.schedule();
        ContentPagesSyncJob.schedule();
    }

    public AppComponent getComponent() {
        return component;
    }

    /**
     * The analytics service of the published app is not part of this build: screens and events
     * go to the log.
     */
    public void trackScreen(Context context, String screenName) {
        Log.i(ANALYTICS_TAG, "screen " + screenName + " (" + context.getClass().getSimpleName() + ")");
    }

    public void trackEvent(String category, String action) {
        Log.i(ANALYTICS_TAG, "event " + category + " " + action);
    }
}
