/*
 * Runs a started foreground service that writes device locations into the active run session and,
 * when reminders are enabled, sets up spoken progress announcements. onCreate injects its
 * dependencies and subscribes to the session holder. Each new session manager is stored in
 * activeSession and bound to the announcer, then replaces the previous location subscription.
 * Every later location goes to the stored manager. onStartCommand puts the service in the
 * foreground with a notification on a silent channel, and onDestroy releases the announcer and
 * cancels the subscription.
 */
package ch.pelsanix.trails.service.tracking;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingActivity;
import ch.pelsanix.trailsapp.R;

import app.di.ActiveRunSessionHolder;
import app.di.RunSessionSubcomponent;

import geo.GeoPoint;

import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import app.voice.ResourceProvider;

public class RunTrackingService extends Service {

    /**
     * Builds the explicit intent that callers pass to start or stop this service.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RunTrackingService.class);
    }

    /**
     * The field names do not match their types: this LocationProvider feeds the location updates,
     * while the field named locationProvider holds the ActiveRunSessionHolder.
     */
    @Inject LocationProvider runSessionSource;

    @Inject ProfilePreferences profilePreferences;

    @Inject
    ActiveRunSessionHolder locationProvider;

    @Inject ResourceProvider trackingRecorder;

    private final CompositeSubscription subscriptions = new CompositeSubscription();

    /**
     * Written in attachSession before switchMap subscribes to locations, so recordLocation always
     * writes into the manager of the session that produced the update.
     */
    private ActiveRunSessionManager activeSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen before anything below reads the injected fields.
        TrailsApplication.getComponentFrom(this).inject(this);

        // The reminder flag is read only once, here. Changing it while the service is running has
        // no effect on configuration until the service is created again.
        if (profilePreferences.getReminderPreferences().isEnabled().get()) {
            trackingRecorder.configure(buildTrackingSettings());
        }

        // distinctUntilChanged keeps the same manager from being attached twice. switchMap cancels
        // the previous session's location stream when a new manager arrives. skip(1) comes after
        // switchMap, so it drops only the first location of the whole stream, not the first of
        // each session. An error goes to logError and ends the subscription for the rest of the
        // service's life.
        subscriptions.add(locationProvider.observeSession()
                .map(RunSessionSubcomponent::getActiveRunSessionManager)
                .distinctUntilChanged()
                .doOnNext(this::attachSession)
                .switchMap(this::createSessionObservable)
                .skip(1)
                .subscribe(this::recordLocation, RunTrackingService::logError));
    }

    @Override
    public void onDestroy() {
        // The announcer is released before the subscription is cancelled, so any announcements
        // stop even if a location is still being delivered.
        trackingRecorder.release();

        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Called again on every start request. With START_STICKY the system recreates a killed
        // service and calls this with a null intent, so the intent is never read.
        startForegroundTracking();
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service start-only; clients cannot bind to it.
        return null;
    }

    private ResourceProvider.VoiceAnnouncerConfig buildTrackingSettings() {
        ResourceProvider.VoiceAnnouncerConfig.Builder builder = new ResourceProvider.VoiceAnnouncerConfig.Builder();

        final ProfilePreferences.ReminderPreferences settings = profilePreferences.getReminderPreferences();

        // stored as a percentage, the announcer expects a fraction
        builder.setVolume((float) settings.getVolume().get() / 100f);
        builder.setDistanceInterval(settings.getDistanceInterval().get());
        builder.setTimeInterval(settings.getTimeInterval().get());

        builder.setAnnounceDistance(settings.isDistanceEnabled().get());
        builder.setAnnounceCurrentSpeed(settings.isCurrentSpeedEnabled().get());
        builder.setAnnounceAverageSpeed(settings.isAverageSpeedEnabled().get());
        // The locale is fixed when the config is built, so a later change to the system language
        // is not picked up by the running service.
        builder.setLocale(Locale.getDefault());
        return builder.build();
    }

    /**
     * Runs once for each distinct manager, before its location stream is subscribed.
     */
    private void attachSession(ActiveRunSessionManager e) {
        this.activeSession = e;
        if (profilePreferences.getReminderPreferences().isEnabled().get()) {
            trackingRecorder.bindSession(e);
        }
    }

    /**
     * The manager argument is not used. Each session gets a fresh location stream from the same
     * provider, which switchMap swaps in.
     */
    private Observable<Location> createSessionObservable(ActiveRunSessionManager manager) {
        return runSessionSource.getLocationUpdates(true);
    }

    /**
     * The altitude and accuracy of the fix are passed along with latitude and longitude; whether
     * the point is kept is decided inside addPointIfStationary.
     */
    private void recordLocation(Location location) {
        activeSession.addPointIfStationary(
                new GeoPoint(location.getLatitude(), location.getLongitude(), location.getAltitude()),
                location.getAccuracy());
    }

    private static void logError(Throwable e) {
        Log.e("RunTrackingService", "exception on creation", e);
    }

    private void startForegroundTracking() {
        // The same id is used on every start, so repeated onStartCommand calls update one
        // notification instead of stacking new ones.
        final int notificationId = 1;
        // Tapping the notification opens the run tracking screen. FLAG_IMMUTABLE stops other apps
        // from changing the wrapped intent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                0,
                RunTrackingActivity.createIntent(this, false),
                PendingIntent.FLAG_IMMUTABLE);

        // Must equal the channel id in createNotificationChannel; on API 26+ a notification posted
        // to an unknown channel is not shown.
        final String id = "pelsanix_trails_track";
        // The channel is created before the notification is built and posted. Creating an existing
        // channel again is a no-op, so doing this on every start is harmless.
        createNotificationChannel();

        final Notification notification = new NotificationCompat.Builder(this, id)
                .setSmallIcon(R.drawable.ic_notification)
                .setColor(ContextCompat.getColor(this, R.color.pelsanix_red_01))
                .setContentTitle(getString(R.string.tracking_notification_title))
                .setContentText(getString(R.string.tracking_notification_text))
                .setContentIntent(pendingIntent)
                .build();
        startForeground(notificationId, notification);
    }

    private void createNotificationChannel() {
        // Notification channels only exist on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            final String id = "pelsanix_trails_track";
            final String name = "Hillside Run";

            // With IMPORTANCE_NONE the channel makes no sound and no heads-up alert for the
            // ongoing tracking notification.
            final int importance = NotificationManager.IMPORTANCE_NONE;
            final NotificationChannel channel = new NotificationChannel(id, name, importance);
            channel.setLightColor(ContextCompat.getColor(this, R.color.pelsanix_red_01));
            // VISIBILITY_PRIVATE hides the title and text on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);

            final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

}
