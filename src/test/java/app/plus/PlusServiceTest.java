package app.plus;

import android.app.Application;

import app.http.ApiFactory;
import app.http.locale.RequestInterceptor;

import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import request.UserTokenRequest;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Plus connection and points calls as the connect screen and the finished run make them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlusServiceTest {

    private StandInServer server;
    private PelsanixApi api;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start(0);
        api = ApiFactory.createApi(ApiFactory.createHttpClient(new RequestInterceptor()), server.getPlusBaseUrl(),
            PelsanixApi.class);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tokenFromTheLoginConnects() {
        final String token = server.issueToken("anna");

        assertTrue(api.registerUser(token, new UserTokenRequest.Builder().build()).toBlocking().single().isSuccess());
        assertTrue(api.getConnectStatus(token).toBlocking().single().isConnected());
        assertFalse(api.getConnectStatus("never-issued").toBlocking().single().isConnected());
    }

    @Test
    public void submittedRunEarnsPointsOnceADay() {
        final String token = server.issueToken("anna");
        final Date day = new Date();

        assertTrue(api.submitRun(token).toBlocking().single().isSuccess());
        assertTrue(api.requestPoints(token, new UserTokenRequest.Builder().setDate(day)).toBlocking().single().success);
        assertTrue(api.submitRun(token).toBlocking().single().isSuccess());
        assertFalse(api.requestPoints(token, new UserTokenRequest.Builder().setDate(day)).toBlocking().single().success);
        assertEquals(10, server.getPoints(token));
    }

    @Test
    public void unknownTokenCannotSubmit() {
        assertFalse(api.submitRun("never-issued").toBlocking().single().isSuccess());
    }
}
