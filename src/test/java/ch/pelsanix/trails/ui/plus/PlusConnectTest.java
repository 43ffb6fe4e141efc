package ch.pelsanix.trails.ui.plus;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.databinding.PlusConnectBindingBase;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.plus.weblogin.PelsanixPlusWebLoginActivity;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewActivity;
import ch.pelsanix.trailsapp.R;
import stubserver.StandInServer;

import static ch.pelsanix.trails.support.AppTestSupport.app;
import static ch.pelsanix.trails.support.AppTestSupport.idleUntil;
import static ch.pelsanix.trails.support.AppTestSupport.onboarded;
import static ch.pelsanix.trails.support.ScreenInput.bindingOf;
import static ch.pelsanix.trails.support.ScreenInput.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Plus connect from the profile tab: connecting through the web login with the stand-in sign-in,
 * disconnecting, and the status check of a stored token. The WebView loads nothing here, so a test
 * hands its client the redirect that the sign-in page sends.
 */
@RunWith(RobolectricTestRunner.class)
public class PlusConnectTest {

    private StandInServer server;
    /**
     * Read when the test instance is constructed, through that test's Robolectric application.
     */
    private final ProfilePreferences profile = app().getComponent().getProfilePreferences();

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        onboarded();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void connectThroughTheWebLoginStoresTheTokenAndShowsConnected() throws Exception {
        Activity overview = Robolectric.buildActivity(ProfileOverviewActivity.class,
                ProfileOverviewActivity.createIntent(app())).setup().get();
        tap(overview, "Connect Plus");
        PelsanixPlusConnectActivity connect = Robolectric.buildActivity(PelsanixPlusConnectActivity.class,
                shadowOf(overview).getNextStartedActivity()).setup().get();
        PlusConnectBindingBase binding = bindingOf(connect);
        assertEquals(View.GONE, binding.connectedPanel.getVisibility());

        binding.connectButton.performClick();
        // The connect button starts the web login for a result with request code 677. The intent
        // is resolved through the package manager to check that it targets
        // PelsanixPlusWebLoginActivity, and the login is built from a copy of it.
        ShadowActivity.IntentForResult login = shadowOf(connect).getNextStartedActivityForResult();
        assertEquals(677, login.requestCode);
        assertEquals(PelsanixPlusWebLoginActivity.class.getName(),
                app().getPackageManager().resolveActivity(login.intent, 0).activityInfo.name);
        PelsanixPlusWebLoginActivity web = Robolectric.buildActivity(PelsanixPlusWebLoginActivity.class, new Intent(login.intent)).setup().get();

        // The redirect goes to the login's WebViewClient. Returning true means the client handled
        // it, finishing the login with result code 669; that result is then delivered to the
        // connect screen with the login's result intent.
        String redirect = signIn("anna");
        assertTrue(clientOf(web).shouldOverrideUrlLoading(web.findViewById(R.id.webView), redirect));
        assertTrue(web.isFinishing());
        assertEquals(669, shadowOf(web).getResultCode());
        shadowOf(connect).receiveResult(login.intent, 669, shadowOf(web).getResultIntent());

        // The token is everything after userToken= in the redirect; for a redirect ending in
        // ?userToken=abc it is abc. It is stored asynchronously, hence the wait before the panel,
        // date, server and toast checks.
        String token = redirect.substring(redirect.indexOf("userToken=") + "userToken=".length());
        assertTrue(idleUntil(() -> token.equals(profile.getPelsanixPlusUserToken().get())));
        assertEquals(View.VISIBLE, binding.connectedPanel.getVisibility());
        assertTrue(profile.getPelsanixPlusUserTokenDate().get() > 0);
        assertTrue(server.isConnected(token));
        assertEquals("Connected", toastTitle(R.id.default_toast_success_title));
        assertTrue(tracked("PELSANIX_PLUS_CONNECT_VIA_MENU"));
    }

    @Test
    public void disconnectClearsTheTokenAndTellsTheServer() {
        // A token the server issued is stored before the screen opens, so the screen's status
        // check shows the connected panel.
        profile.getPelsanixPlusUserToken().set(server.issueToken("anna"));
        PelsanixPlusConnectActivity connect = open();
        PlusConnectBindingBase binding = bindingOf(connect);
        assertTrue(idleUntil(() -> binding.connectedPanel.getVisibility() == View.VISIBLE));
        // The disconnect count is taken before tapping, so the check below needs only an increase
        // of one, not an absolute count.
        int disconnects = server.getDisconnects();

        tap(connect, "Disconnect");

        // Disconnect clears the token to an empty string and the date to 0 at once, while the
        // server call is waited for.
        assertEquals("", profile.getPelsanixPlusUserToken().get());
        assertEquals(0L, (long) profile.getPelsanixPlusUserTokenDate().get());
        assertEquals(View.GONE, binding.connectedPanel.getVisibility());
        assertTrue(idleUntil(() -> server.getDisconnects() == disconnects + 1));
    }

    @Test
    public void aTokenTheServerDoesNotKnowShowsDisconnected() {
        // A token the server never issued makes the status check fail: it shows a fail toast,
        // hides the panel and leaves the stored token untouched.
        profile.getPelsanixPlusUserToken().set("never-issued");
        PelsanixPlusConnectActivity connect = open();

        assertTrue(idleUntil(() -> ShadowToast.getLatestToast() != null));
        assertEquals("Connection failed", toastTitle(R.id.default_toast_fail_title));
        assertEquals(View.GONE, ((PlusConnectBindingBase) bindingOf(connect)).connectedPanel.getVisibility());
        assertEquals("never-issued", profile.getPelsanixPlusUserToken().get());
    }

    @Test
    public void webLoginStaysOnTheSignInPagesAndBackCancels() {
        PelsanixPlusWebLoginActivity web = Robolectric.buildActivity(PelsanixPlusWebLoginActivity.class,
                PelsanixPlusWebLoginActivity.createIntent()).setup().get();
        WebView view = web.findViewById(R.id.webView);

        // The login keeps URLs on the sign-in pages (false, so the WebView loads them) and takes
        // over others (true) without finishing. Back then finishes it with result code 668.
        assertFalse(clientOf(web).shouldOverrideUrlLoading(view, "https://auth.example/login"));
        assertTrue(clientOf(web).shouldOverrideUrlLoading(view, "https://elsewhere.example/"));
        assertFalse(web.isFinishing());

        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(668, shadowOf(web).getResultCode());
    }

    private static PelsanixPlusConnectActivity open() {
        return Robolectric.buildActivity(PelsanixPlusConnectActivity.class,
                PelsanixPlusConnectActivity.newIntentFrom(app(), PelsanixPlusConnectActivity.ComingFrom.MENU)).setup().get();
    }

    // what the stand-in sign-in page sends the WebView once the user signed in
    private String signIn(String user) throws Exception {
        // Redirects are not followed, so the 302 itself is seen. Its Location header, the URL the
        // sign-in page would send the WebView, is returned, and the connection is closed either
        // way.
        HttpURLConnection request = (HttpURLConnection) new URL(server.getPlusBaseUrl() + "login?user=" + user).openConnection();
        request.setInstanceFollowRedirects(false);
        try {
            assertEquals(302, request.getResponseCode());
            return request.getHeaderField("Location");
        } finally {
            request.disconnect();
        }
    }

    /**
     * The Robolectric shadow of the login's WebView returns the client that the activity installed
     * on it.
     */
    private static WebViewClient clientOf(PelsanixPlusWebLoginActivity web) {
        return shadowOf((WebView) web.findViewById(R.id.webView)).getWebViewClient();
    }

    /**
     * Reads a title from the latest toast's custom view; throws if no toast was shown.
     */
    private static String toastTitle(int titleId) {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(titleId)).getText().toString();
    }

    /**
     * Looks for a message under the AnalyticsTracker tag that starts with the event name followed
     * by a space.
     */
    private static boolean tracked(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsTracker")) {
            if (item.msg.startsWith(event + " ")) {
                return true;
            }
        }
        return false;
    }
}
