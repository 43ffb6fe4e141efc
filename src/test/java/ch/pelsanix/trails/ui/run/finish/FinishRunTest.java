package ch.pelsanix.trails.ui.run.finish;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.fitness.LocalFitnessStore;
import com.google.android.gms.fitness.data.Session;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.databinding.FinishedRunBinding;
import app.databinding.FinishedRunDataBinding;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.home.HomeActivity;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.run.tracking.RunFlow;
import ch.pelsanix.trails.ui.statistics.RunSessionOverviewActivity;
import ch.pelsanix.trailsapp.R;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The finish screen of a run stopped on the tracking screen (a free run of 111 m), and the
 * statistics' overview of a stored run, which offers the Plus points. The tests that talk to the
 * stand-in server start it on the app's port.
 */
@RunWith(RobolectricTestRunner.class)
public class FinishRunTest {

    /**
     * The preferences come from the app's component, so setting a key here changes what the
     * screens read; each test sets only the keys it relies on.
     */
    private final ProfilePreferences profile = TrailsApplication.getComponentFrom(app()).getProfilePreferences();
    private StandInServer server;

    @After
    public void tearDown() {
        // Only some tests start the server, so the null check lets teardown run after the others
        // too.
        if (server != null) {
            server.stop();
        }
        // Clearing the store keeps sessions inserted by one test from counting in the next test's
        // size check.
        LocalFitnessStore.clear();
    }

    @Test
    public void savingStoresTheRunUploadsItAndWritesItToGoogleFit() throws Exception {
        // The server starts before the run is saved so that the upload triggered by saving reaches
        // it on the app's port.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // the user id, the tracking consent and the Google Fit switch
        profile.getUserId().set("runner");
        profile.isTrackingEnabled().set(true);
        profile.isGoogleFitEnabled().set(true);
        Intent intent = RunFlow.stoppedRun(Duration.ofMinutes(1));
        // The intent carries the stored session's id, which lets the test look the run up after
        // the screen has gone.
        long id = intent.getLongExtra("runSessionId", -1);

        FinishRunActivity finish = Robolectric.buildActivity(FinishRunActivity.class, intent).setup().get();
        FinishedRunDataBinding data = shown(finish);
        assertNotNull(data.chart.getData());
        // the route drawn on the map tab: the run's two points
        assertEquals(2, RunFlow.mapOf(finish).getPolylines().get(0).getPoints().size());
        data.actionButton.performClick();
        // Saving completes in the background, so the test idles the looper until the screen
        // finishes instead of checking at once.
        assertTrue(idleUntil(finish::isFinishing));
        assertEquals(HomeActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());

        // There is one segment because the run was never paused between start and stop.
        assertEquals(1, StoredRuns.find(id).getTrackPoints().getSegments().size());
        // The upload is asynchronous and can arrive after the screen has finished, so the test
        // waits for exactly one recorded session.
        assertTrue(idleUntil(() -> server.getRunSessions().size() == 1));
        JsonObject upload = server.getRunSessions().get(0);
        assertEquals("runner", upload.get("userId").getAsString());
        assertEquals("running", upload.get("gait").getAsString());
        assertEquals(1, LocalFitnessStore.getInsertedSessions().size());
        Session session = LocalFitnessStore.getInsertedSessions().get(0).getSession();
        // The Fit session takes the free-run label as its name, matching a run started through
        // RunFlow.freeRun.
        assertEquals(app().getString(R.string.statistics_free_run), session.getName());
        assertEquals(StoredRuns.find(id).getMovingTime(), session.getStartTime(TimeUnit.MILLISECONDS));
    }

    @Test
    public void discardingDeletesTheRunAndLeavingAsksFirst() {
        Intent intent = RunFlow.stoppedRun(Duration.ofMinutes(1));
        long id = intent.getLongExtra("runSessionId", -1);
        assertNotNull(StoredRuns.find(id));

        FinishRunActivity finish = Robolectric.buildActivity(FinishRunActivity.class, intent).setup().get();
        FinishedRunDataBinding data = shown(finish);
        // Back does not leave immediately: it shows a quit confirmation, which is dismissed here
        // so the run is still there for the discard step.
        finish.onBackPressed();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(finish.getString(R.string.tracking_results_quit), dialog.getContentView().getText().toString());
        dialog.dismiss();

        // The first button discards the run, and afterwards the screen goes home.
        data.firstButton.performClick();
        assertTrue(idleUntil(finish::isFinishing));
        assertEquals(HomeActivity.class.getName(), shadowOf(finish).getNextStartedActivity().getComponent().getClassName());
        // StoredRuns.find falls back to null when the repository emits nothing, so null here means
        // the run was deleted.
        assertNull(StoredRuns.find(id));
    }

    @Test
    public void aLongRunWithAPlusTokenGetsItsPointsAndAShortRunShowsNoButton() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // the Plus token
        String token = server.issueToken("runner");
        profile.getPelsanixPlusUserToken().set(token);

        // the button's state comes once the runs of the day are read
        FinishedRunDataBinding shortRun = shown(overview(RunFlow.stoppedRun(Duration.ofMinutes(20))));
        // A 20-minute run gets no points, so the whole transfer view ends up gone rather than
        // showing one of its states.
        assertTrue(idleUntil(() -> shortRun.pointsTransferView.getVisibility() == View.GONE));

        // Unlike the 20-minute run, the 30-minute run reaches the can_send state.
        Intent longRun = RunFlow.stoppedRun(Duration.ofMinutes(30));
        FinishedRunDataBinding data = shown(overview(longRun));
        assertTrue(idleUntil(() -> data.pointsTransferView.findViewById(R.id.can_send).getVisibility() == View.VISIBLE));
        data.pointsTransferView.findViewById(R.id.can_send_button).performClick();
        // Waiting on the server's balance of 10 confirms that the request arrived, not just that
        // the view changed.
        assertTrue(idleUntil(() -> server.getPoints(token) == 10));
        assertTrue(idleUntil(() -> data.pointsTransferView.findViewById(R.id.already_sent).getVisibility() == View.VISIBLE));
        // Paying out marks the stored run finished, which is read back through the repository.
        assertTrue(StoredRuns.find(longRun.getLongExtra("runSessionId", -1)).isFinished());
    }

    @Test
    public void aRejectedTokenOpensTheLoginAndAfterSigningInTheRunIsPaid() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        // The server never issued this token, so the transfer is refused and the screen has to ask
        // for a login.
        profile.getPelsanixPlusUserToken().set("not-issued");
        RunSessionOverviewActivity overview = overview(RunFlow.stoppedRun(Duration.ofMinutes(30)));
        FinishedRunDataBinding data = shown(overview);
        assertTrue(idleUntil(() -> data.pointsTransferView.findViewById(R.id.can_send).getVisibility() == View.VISIBLE));
        data.pointsTransferView.findViewById(R.id.can_send_button).performClick();
        ShadowActivity screen = shadowOf(overview);
        // the screens started before come first in the list
        ShadowActivity.IntentForResult[] started = new ShadowActivity.IntentForResult[1];
        // The one-slot array lets the lambda keep the intent it pulled; polling drains earlier
        // for-result starts until one with request code 677 appears.
        assertTrue(idleUntil(() -> (started[0] = screen.getNextStartedActivityForResult()) != null && started[0].requestCode == 677));
        ShadowActivity.IntentForResult login = started[0];
        assertEquals(Uri.parse("pelsanix://getusertoken/trails/"), login.intent.getData());

        // cancelled: the connect screen
        screen.receiveResult(login.intent, 668, null);
        assertEquals(PelsanixPlusConnectActivity.class.getName(), screen.getNextStartedActivity().getComponent().getClassName());
        // signed in: the token is kept, the run submitted with it and paid
        String token = server.issueToken("runner");
        // The token travels as the userToken query parameter of the returned URI; the screen
        // stores it in the profile and submits the run again with it.
        screen.receiveResult(login.intent, 669, new Intent().setData(Uri.parse("ch.pelsanix.trails://plus/login?userToken=" + token)));
        assertEquals(token, profile.getPelsanixPlusUserToken().get());
        assertTrue(idleUntil(() -> server.getPoints(token) == 10));
        assertTrue(idleUntil(() -> data.pointsTransferView.findViewById(R.id.already_sent).getVisibility() == View.VISIBLE));
    }

    @Test
    public void sharingSendsTheRouteImage() throws Exception {
        FinishRunActivity finish = Robolectric.buildActivity(FinishRunActivity.class, RunFlow.stoppedRun(Duration.ofMinutes(1))).setup().get();
        FinishedRunDataBinding data = shown(finish);
        // the share icon stands beside the save button
        ((ViewGroup) data.actionButton.getParent()).getChildAt(1).performClick();
        // Sharing renders the image before starting the intent, so the test waits until some
        // screen has been started.
        assertTrue(idleUntil(() -> shadowOf(finish).peekNextStartedActivity() != null));

        // The started intent wraps the actual send intent in EXTRA_INTENT.
        Intent send = shadowOf(finish).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The run's 111 m appear in the share text as 0.11 km.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("0.11 km"));
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app().getPackageName() + ".fileprovider", stream.getAuthority());
        // the provider's "shared" path is the cache directory
        try (InputStream image = new FileInputStream(new File(app().getCacheDir(), stream.getLastPathSegment()))) {
            byte[] bytes = image.readAllBytes();
            // a JPEG file
            assertEquals(0xFF, bytes[0] & 0xFF);
            assertEquals(0xD8, bytes[1] & 0xFF);
        }
    }

    /**
     * shown accepts the result, so RunSessionOverviewActivity is a FinishRunActivity; the overview
     * is opened for the run id taken from the finished-run intent.
     */
    private static RunSessionOverviewActivity overview(Intent finished) {
        return Robolectric.buildActivity(RunSessionOverviewActivity.class, RunSessionOverviewActivity.createIntent(app(),
                finished.getLongExtra("runSessionId", -1), "Free run", false)).setup().get();
    }

    /**
     * The data tab, once it shows the run.
     */
    private static FinishedRunDataBinding shown(FinishRunActivity screen) {
        FinishedRunDataBinding data = RunFlow.binding(screen, FinishedRunBinding.class).dataLayout;
        // Waiting for 0.11, the two counted fixes' 111 m, ensures the data tab has loaded the run
        // before a test reads it or clicks.
        assertTrue(idleUntil(() -> "0.11".equals(RunFlow.text(data.getRoot(), R.id.distance))));
        return data;
    }
}
