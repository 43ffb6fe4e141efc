/*
 * Periodic background job that drains the upload queue: schedule registers it once, and each run
 * injects the TrackingQueue and starts processing.
 */
package ch.pelsanix.trails.logic.tracking;

import ch.pelsanix.trails.TrailsApplication;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TrackingJob extends Job {

    @Inject TrackingQueue tracker;

    public static void schedule() {
        // Any request already registered under this tag means the job is scheduled, so repeated
        // calls add no duplicates.
        if (!JobManager.instance().getAllJobRequestsForTag("TrackingJob").isEmpty()) {
            return;
        }

        final long start = TimeUnit.DAYS.toMillis(1);
        final long interval = TimeUnit.HOURS.toMillis(1);

        // setPeriodic takes the period (one day) and a flex window (one hour); each run also needs
        // an unmetered network.
        new JobRequest.Builder("TrackingJob")
            .setPeriodic(start, interval)
            .setRequiredNetworkType(JobRequest.NetworkType.UNMETERED)
            .build()
            .schedule();
    }

    @Override
    protected Job.Result onRunJob(final Job.Params params) {
        TrailsApplication.getComponentFrom(getContext())
            .inject(this);

        // This only starts the first queued request; the job reports success without waiting for
        // the asynchronous uploads.
        tracker.processQueue();

        return Result.SUCCESS;
    }
}
