/*
 * The tests drive the tracking screen through RunFlow: a free run with the voice coach, a trail
 * run started from trail details and the gait picker, quitting a run, and starting before location
 * is allowed. Each expected distance follows from RunFlow's 111 m steps and from the service
 * dropping its first fix after every start or resume. The active session is read through a
 * presenter that is injected from the app component. Stored runs are looked up through StoredRuns.
 * Where a test stops its run, it opens the finish screen and checks that its figures match the
 * tracking screen.
 */
package ch.pelsanix.trails.ui.run.tracking;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.time.Duration;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import app.databinding.ActionCardsBinding2;
import app.databinding.ItemDetailBinding;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.entities.RunSessionEntity;
import ch.pelsanix.trails.ui.run.finish.FinishRunActivity;
import ch.pelsanix.trails.ui.run.finish.StoredRuns;
import ch.pelsanix.trails.ui.run.gait.GaitPickerActivity;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trailsapp.R;
import maps.MapController;
import route.model.PlaceResult;
import route.model.Trail;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RunTrackingTest {

    @Test
    public void freeRunTakesFixesPausesAndStopsIntoTheFinishScreen() {
        // The coach settings are set before the run starts, so that the service announces both
        // distance, every 500 m, and average speed.
        ProfilePreferences.ReminderPreferences coach = TrailsApplication.getComponentFrom(app()).getProfilePreferences().getReminderPreferences();
        coach.isEnabled().set(true);
        coach.isDistanceEnabled().set(true);
        coach.isAverageSpeedEnabled().set(true);
        coach.getDistanceInterval().set(500);
        // This registers the default locale with the shadow speech engine, so the coach has a
        // language to speak in.
        ShadowTextToSpeech.addLanguageAvailability(Locale.getDefault());

        RunFlow.allowLocation();
        RunFlow run = RunFlow.freeRun();
        // Nothing is counted before the slide is dragged, so the clock reads zero.
        assertEquals("00:00", run.duration());
        run.start();
        // serviceRunning first syncs the shadow's service list, so this also checks that the
        // screen asked for the service.
        assertTrue(run.serviceRunning());
        // the service drops its first fix; six more make five segments of 111 m
        run.fixes(7);
        // Five segments of about 111 m make about 555 m, shown with two decimals as 0.56.
        assertEquals("0.56", run.distance());
        assertNotEquals("00:00", run.duration());
        List<String> spoken = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getSpokenTextList();
        // At 555 m the run has passed the 500 m interval, so a distance announcement is expected.
        assertTrue(spoken.toString(), spoken.contains("Distance 555 meters "));
        // five segments, about 556 m in 15 s
        assertTrue(spoken.toString(), spoken.contains("Average speed 133.4 kilometers per hour"));
        // a fix of 30 m accuracy or worse is left out
        run.fix(30);
        // The distance is unchanged, showing that the 30 m fix added no segment.
        assertEquals("0.56", run.distance());

        run.pause();
        // Pausing stops the service, so fixes fed during the pause reach nothing.
        assertFalse(run.serviceRunning());
        String paused = run.duration();
        run.wait(Duration.ofMinutes(1));
        // The minute idled while paused must not be added to the duration.
        assertEquals(paused, run.duration());

        run.resume();
        assertTrue(run.serviceRunning());
        // a new service drops its first fix, and the route goes on from the first fix after the pause
        run.fixes(3);
        // After the dropped fix, two fixes make one 111 m segment: 555 + 111 = 666 m, shown as
        // 0.67.
        assertEquals("0.67", run.distance());
        assertNotEquals(paused, run.duration());

        Intent finish = run.stop();
        assertFalse(run.serviceRunning());
        assertEquals(FinishRunActivity.class.getName(), finish.getComponent().getClassName());
        View stats = openFinish(finish);
        assertTrue(idleUntil(() -> "0.67".equals(RunFlow.text(stats, R.id.distance))));
        // The finish screen shows the same duration text the tracking screen had when the run
        // stopped.
        assertEquals(run.duration(), RunFlow.text(stats, R.id.duration));
    }

    @Test
    public void trailRunStartsFromTheTrailWithItsRouteAndGait() {
        onboarded();
        RunFlow.allowLocation();
        RunTrackingPresenter probe = new RunTrackingPresenter();
        TrailsApplication.getComponentFrom(app()).inject(probe);
        // The test waits up to 5 s for a non-empty list of locations and takes the first place;
        // the first trail of that place drives the rest of the test.
        PlaceResult place = probe.trailRepository.observeAllLocations().first(places -> !places.isEmpty())
                .timeout(5, TimeUnit.SECONDS).toBlocking().single().get(0);
        Trail trail = probe.trailRepository.getTrails(place.getId()).toBlocking().first().get(0);

        TrailDetailsActivity details = Robolectric.buildActivity(TrailDetailsActivity.class,
                TrailDetailsActivity.createIntent(app(), place.getId(), trail.getId())).setup().get();
        ItemDetailBinding detailsBinding = RunFlow.binding(details, ItemDetailBinding.class);
        detailsBinding.actionButton.performClick();
        GaitPickerActivity picker = Robolectric.buildActivity(GaitPickerActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        ActionCardsBinding2 gaits = RunFlow.binding(picker, ActionCardsBinding2.class);
        // The gait cards only get click listeners once they have loaded, so an earlier click would
        // do nothing.
        assertTrue(idleUntil(() -> gaits.cardTwo.hasOnClickListeners()));
        gaits.cardTwo.performClick();

        RunFlow run = RunFlow.open(shadowOf(picker).getNextStartedActivity());
        MapController map = RunFlow.mapOf(run.activity);
        // The second polyline carries every route point of the trail.
        assertTrue(idleUntil(() -> map.getPolylines().size() == 2));
        assertEquals(trail.getRoutePoints().size(), map.getPolylines().get(1).getPoints().size());
        assertEquals(1, map.getMarkers().size());

        // The session keeps the trail's id in its trail-name field.
        assertEquals(trail.getId(), session().getTrailName());
        // The second card of the picker leads to walking.
        assertEquals(RunSessionEntity.Gait.WALKING, session().getGait());

        run.start();
        run.fixes(3);
        assertEquals("0.11", run.distance());
        run.pause();
        run.resume();
        run.fixes(3);
        // Resuming starts a new service, which again drops its first fix, so each batch of three
        // fixes adds 111 m: 0.11, then 0.22.
        assertEquals("0.22", run.distance());
        // a card of the gait tab changes the gait and goes back to the data tab
        run.binding.viewPager.setCurrentItem(1);
        run.binding.trailsInclude.actionCardTwo.performClick();
        assertEquals(RunSessionEntity.Gait.NORDIC_WALKING, session().getGait());
        // After the card is clicked, the pager is back on tab 0, the data tab.
        assertEquals(0, run.binding.viewPager.getCurrentItem());

        View stats = openFinish(run.stop());
        assertTrue(idleUntil(() -> "0.22".equals(RunFlow.text(stats, R.id.distance))));
    }

    @Test
    public void quittingARunDeletesItAndStartsAFreshOne() {
        RunFlow.allowLocation();
        RunFlow run = RunFlow.freeRun();
        run.start();
        run.fixes(3);
        run.pause();
        // The id is read while paused, after the run has been written.
        long id = session().getSessionId();
        // The session is written asynchronously, so the test waits until the repository returns it
        // before quitting.
        assertTrue(idleUntil(() -> StoredRuns.find(id) != null));
        run.resume();

        run.activity.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(run.activity.getString(R.string.tracking_quit), dialog.getContentView().getText().toString());
        // Confirming with the positive button quits: the service stops and the stored run is
        // deleted.
        dialog.getActionButton(DialogAction.POSITIVE).performClick();

        assertTrue(idleUntil(() -> run.activity.isFinishing()));
        assertFalse(run.serviceRunning());
        assertNull(StoredRuns.find(id));
        // the screen starts over on a new session (Robolectric does not record a task stack's start)
        assertTrue(idleUntil(() -> session().getSessionId() != id || session().getTrackPoints().getSegments().isEmpty()));
    }

    @Test
    public void aRunStartedBeforeLocationIsAllowedTakesFixesOnceItIs() {
        RunFlow run = RunFlow.freeRun();
        ShadowActivity screen = shadowOf(run.activity);
        // Location is not granted yet, so the screen first starts the disclosure screen for a
        // result.
        ShadowActivity.IntentForResult disclosure = screen.getNextStartedActivityForResult();
        assertEquals(InAppDisclosureDialogActivity.class.getName(), disclosure.intent.getComponent().getClassName());
        run.start();
        run.fixes(2);
        // Without the permission, fixes never reach a counted route, so the distance stays at
        // 0.00.
        assertEquals("0.00", run.distance());

        // Accepting the disclosure makes the screen request fine location and then background
        // location; the order matters because allow checks the last request's first permission.
        screen.receiveResult(disclosure.intent, Activity.RESULT_OK, null);
        allow(run.activity, Manifest.permission.ACCESS_FINE_LOCATION);
        allow(run.activity, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        assertTrue(run.serviceRunning());
        run.fixes(3);
        // Once the permissions are granted, the first fix is dropped again and the other two give
        // one 111 m segment.
        assertEquals("0.11", run.distance());
    }

    private static void allow(Activity activity, String permission) {
        // The last request must ask for the expected permission; it is then granted both in the
        // shadow app and through the screen's result callback, as the system would do.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(permission);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
    }

    private static RunSessionEntity session() {
        RunTrackingPresenter probe = new RunTrackingPresenter();
        TrailsApplication.getComponentFrom(app()).inject(probe);
        // This blocks on the first session state the injected repository emits and returns the
        // session of its active manager.
        return probe.runSessionRepository.observeSession().toBlocking().first().getActiveRunSessionManager().getSession();
    }

    private static View openFinish(Intent intent) {
        FinishRunActivity finish = Robolectric.buildActivity(FinishRunActivity.class, intent).setup().get();
        // The altitude chart lies inside the finish layout, so its root view holds the distance
        // and duration blocks that RunFlow.text reads.
        return finish.findViewById(R.id.altitude_chart).getRootView();
    }
}
