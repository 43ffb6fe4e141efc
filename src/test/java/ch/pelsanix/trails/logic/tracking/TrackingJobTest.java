package ch.pelsanix.trails.logic.tracking;

import android.content.Context;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.JobTestSupport;

import com.evernote.android.job.Job;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import rx.schedulers.TestScheduler;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The tracking job of the app, run by android-job: a registration made while the server could not
 * be reached is sent when the job runs. The server listens on the port of the app's api_base_url.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingJobTest {

    private final TestScheduler clock = new TestScheduler();
    private StandInServer server;
    private Context context;

    @Before
    public void setUp() {
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        context = RuntimeEnvironment.getApplication();
        JobTestSupport.startJobs(context);
    }

    @After
    public void tearDown() throws Exception {
        JobTestSupport.stopJobs();
        if (server != null) {
            server.stop();
        }
        RxJavaHooks.reset();
    }

    @Test
    public void jobSendsTheRegistrationTheServerMissed() throws Exception {
        final TrackingJob probe = new TrackingJob();
        TrailsApplication.getComponentFrom(context).inject(probe);
        // no server yet: the first try and its three retries fail
        probe.tracker.enqueueRegister();
        clock.advanceTimeBy(3 + 9 + 27, TimeUnit.SECONDS);

        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        TrackingJob.schedule();
        assertEquals(Job.Result.SUCCESS, JobTestSupport.runScheduled(context, "TrackingJob"));

        final String userId = TrailsApplication.getComponentFrom(context).getProfilePreferences().getUserId().get();
        assertNotNull(server.getUser(userId));
        assertEquals(1, server.countRequests("POST", "/users"));
    }
}
