/*
 * Schedules one periodic background job per tag that triggers TrailsRepository's daily server
 * update. The request repeats daily with a one-hour flex window and requires an unmetered network.
 * Each run injects the repository from the application component and then calls updateIfStale. The
 * job always reports success because updateIfStale only starts the fetch in the background.
 */
package ch.pelsanix.trails.logic.trails;

import ch.pelsanix.trails.TrailsApplication;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobRequest;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class TrailsSyncJob extends Job {

    @Inject TrailsRepository trailsManager;

    public static void schedule() {

        if (!JobManager.instance().getAllJobRequestsForTag("PelsanixTrailsSyncJob").isEmpty()) {
            return; // already scheduled
        }

        // The daily period pairs with isUpdatedToday in the repository, so a run on a day that
        // already had a successful update does nothing.
        new JobRequest.Builder("PelsanixTrailsSyncJob")
                .setPeriodic(TimeUnit.DAYS.toMillis(1), TimeUnit.HOURS.toMillis(1))
                .setRequiredNetworkType(JobRequest.NetworkType.UNMETERED)
                .build()
                .schedule();
    }

    @Override
    protected Result onRunJob(Params params) {
        // trailsManager is null until this injection, so it must run before the repository is
        // used.
        TrailsApplication.getComponentFrom(getContext()).inject(this);
        trailsManager.updateIfStale();
        return Result.SUCCESS;
    }
}
