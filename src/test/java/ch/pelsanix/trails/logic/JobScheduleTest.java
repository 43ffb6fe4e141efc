/*
 * Checks that scheduling each periodic job twice leaves one request per tag. The android-job
 * manager is created for this test's application and torn down after it.
 */
package ch.pelsanix.trails.logic;

import android.app.Application;

import ch.pelsanix.trails.logic.tracking.TrackingJob;
import ch.pelsanix.trails.logic.trails.TrailsSyncJob;

import com.evernote.android.job.JobManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * The periodic background jobs as the application schedules them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JobScheduleTest {

    @After
    public void tearDown() throws Exception {
        JobTestSupport.stopJobs();
    }

    @Test
    public void periodicJobsAreScheduledOnce() {
        JobTestSupport.startJobs(RuntimeEnvironment.getApplication());

        // Each schedule call is made twice. The second call must keep or replace the existing
        // request rather than add one, as the counts by tag below require.
        TrailsSyncJob.schedule();
        TrailsSyncJob.schedule();
        TrackingJob.schedule();
        TrackingJob.schedule();

        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("PelsanixTrailsSyncJob").size());
        assertEquals(1, JobManager.instance().getAllJobRequestsForTag("TrackingJob").size());
    }
}
