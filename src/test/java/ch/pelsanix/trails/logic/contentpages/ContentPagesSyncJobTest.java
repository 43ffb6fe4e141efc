package ch.pelsanix.trails.logic.contentpages;

import android.content.Context;

import app.routes.ContentPageResponse;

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

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import stubserver.StandInServer;

import static org.junit.Assert.assertEquals;

/**
 * The content pages sync job of the app, run by android-job, against the stand-in server on the
 * port of the app's api_base_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentPagesSyncJobTest {

    private StandInServer server;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Routing I/O and computation work to Schedulers.immediate makes the job's network and
        // storage calls finish inside runScheduled, so the assertions after it see the stored
        // pages without waiting.
        RxJavaHooks.setOnIOScheduler(scheduler -> Schedulers.immediate());
        RxJavaHooks.setOnComputationScheduler(scheduler -> Schedulers.immediate());
        // A fixed port rather than a free one, because the job reaches the server through the
        // app's own configuration and not through a URL the test passes in.
        server = StandInServer.start(StandInServer.DEFAULT_PORT);
        context = RuntimeEnvironment.getApplication();
        JobTestSupport.startJobs(context);
    }

    @After
    public void tearDown() throws Exception {
        JobTestSupport.stopJobs();
        server.stop();
        // The hooks are global to the JVM, so resetting them keeps the immediate schedulers from
        // leaking into later test classes.
        RxJavaHooks.reset();
    }

    @Test
    public void jobStoresThePages() {
        ContentPagesSyncJob.schedule();

        assertEquals(Job.Result.SUCCESS, JobTestSupport.runScheduled(context, "ContentPagesSyncJob"));

        // The probe is never run. Injecting it only gives the test a repository from the same app
        // component the scheduled job used, to read what the job stored.
        final ContentPagesSyncJob probe = new ContentPagesSyncJob();
        TrailsApplication.getComponentFrom(context).inject(probe);
        final ContentPageResponse help = probe.repository.getPages("help").toBlocking().first();
        assertEquals(2, help.getSections().size());
        assertEquals("Favoris", help.getSections().get(1).getFields().get(0).getText().getText(Locale.FRENCH));
    }
}
