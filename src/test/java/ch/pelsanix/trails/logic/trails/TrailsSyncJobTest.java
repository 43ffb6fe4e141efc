package ch.pelsanix.trails.logic.trails;

import android.content.Context;

import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.JobTestSupport;

import com.evernote.android.job.Job;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import route.model.Trail;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The trails sync job of the app, run by android-job, against the stand-in server on the port of
 * the app's api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailsSyncJobTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // With immediate schedulers, the job's io and computation work runs on the calling thread,
        // so the checks after runScheduled need no waiting.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        context = RuntimeEnvironment.getApplication();
        JobTestSupport.startJobs(context);
    }

    @After
    public void tearDown() throws Exception {
        JobTestSupport.stopJobs();
        server.stop();
        RxJavaHooks.reset();
    }

    @Test
    public void jobStoresTheTrailsTheServerSends() {
        TrailsSyncJob.schedule();

        assertEquals(Job.Result.SUCCESS, JobTestSupport.runScheduled(context, "PelsanixTrailsSyncJob"));

        // A fresh job instance serves only as an injection target, to reach the trailsManager of
        // the app component that the run stored into.
        final TrailsSyncJob probe = new TrailsSyncJob();
        TrailsApplication.getComponentFrom(context).inject(probe);
        final Trail hillLoop = probe.trailsManager.getTrail("seewald-red").toBlocking().first();
        assertEquals("Hill loop", hillLoop.getName().getText(Locale.ENGLISH));
        // Exactly one GET /trails request shows that the run fetched the trails a single time.
        assertEquals(1, server.countRequests("GET", "/trails"));
    }
}
