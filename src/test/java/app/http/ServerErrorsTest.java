/*
 * Each test gets a new server and an API client with RequestInterceptor pointed at it. failureOf
 * turns a failing call into a RestErrorException, and the tests check its kind, code and keys, and
 * whether MaintenanceErrorHandler takes it. The last test reads back the header the server saw.
 */
package app.http;

import android.app.Application;

import app.http.locale.RequestInterceptor;
import app.plus.PelsanixApi;

import ch.pelsanix.trails.error.exception.RestErrorException;

import java.util.Collections;
import java.util.Locale;

import maintenance.MaintenanceErrorHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * What the app makes of the server's error answers, and the header every call carries.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerErrorsTest {

    private StandInServer server;
    private PelsanixApi api;

    @Before
    public void setUp() throws Exception {
        // Port 0 gives each test a port of its own, so the client takes its base URL from the
        // server instead of a fixed address.
        server = StandInServer.start(0);
        api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()), server.getPlusBaseUrl(),
            PelsanixApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The blocking call rethrows the Observable's error as a RuntimeException, wrapping checked
     * ones. The cause is unwrapped when present, so buildRestErrorException sees the original
     * failure. A call that succeeds fails the test.
     */
    private RestErrorException failureOf(final rx.Observable<?> call) {
        try {
            call.toBlocking().single();
        } catch (RuntimeException e) {
            return RestErrorException.buildRestErrorException(e.getCause() != null ? e.getCause() : e);
        }
        throw new AssertionError("the call did not fail");
    }

    @Test
    public void maintenanceAnswerShowsTheServersMessage() {
        // The server now answers with a maintenance response carrying this text. The handler must
        // accept it and expose the text as the custom message.
        server.setMaintenance("Back at ten");

        final RestErrorException error = failureOf(api.getConnectStatus("any"));
        final MaintenanceErrorHandler handler = new MaintenanceErrorHandler();

        assertTrue(handler.handle(error, RuntimeEnvironment.getApplication()));
        assertEquals("Back at ten", error.getCustomErrorMessage());
        assertEquals(Collections.singletonList("maintenance"), error.getErrorKeys());
    }

    @Test
    public void otherHttpErrorIsNoMaintenance() {
        final RestErrorException error = failureOf(api.registerUser("unknown-token", new request.UserTokenRequest.Builder().build()));

        assertEquals(401, error.getErrorCode());
        assertEquals(RestErrorException.ErrorKind.HTTP, error.getErrorKind());
        assertEquals(Collections.singletonList("token_unknown"), error.getErrorKeys());
        assertFalse(new MaintenanceErrorHandler().handle(error, RuntimeEnvironment.getApplication()));
    }

    @Test
    public void codeAbove503IsUnexpected() {
        // Only the next GET to this path answers 504. A code past 503 is reported as UNEXPECTED
        // with code -1, not as an HTTP error.
        server.failNext("GET", "/plus/connection", 1, 504);

        final RestErrorException error = failureOf(api.getConnectStatus("any"));

        assertEquals(RestErrorException.ErrorKind.UNEXPECTED, error.getErrorKind());
        assertEquals(-1, error.getErrorCode());
    }

    @Test
    public void noServerIsANetworkError() throws Exception {
        server.stop();

        final RestErrorException error = failureOf(api.getConnectStatus("any"));

        assertEquals(RestErrorException.ErrorKind.NETWORK, error.getErrorKind());
        // A new server is started so that tearDown has a running one to stop.
        server = StandInServer.start(0);
    }

    @Test
    public void callsAskForTheDevicesLanguage() {
        final Locale before = Locale.getDefault();
        // The default locale is changed only around the call and restored in finally, so a failing
        // call cannot leave French in place for later tests.
        Locale.setDefault(Locale.FRENCH);
        try {
            api.getConnectStatus("any").toBlocking().single();
        } finally {
            Locale.setDefault(before);
        }
        assertEquals("fr", server.getLastHeader("Accept-Language"));
    }
}
