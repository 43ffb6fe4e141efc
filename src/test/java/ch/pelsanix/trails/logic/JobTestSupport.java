package ch.pelsanix.trails.logic;

import android.content.Context;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import java.lang.reflect.Field;

/**
 * Runs the app's scheduled jobs as android-job does when the platform starts one. android-job keeps
 * its manager in a static field, which each test's new application must not inherit.
 */
public final class JobTestSupport {

    private JobTestSupport() {
    }

    public static void startJobs(final Context context) {
        JobManager.create(context).addJobCreator(new TrailsJobCreator());
    }

    public static Job.Result runScheduled(final Context context, final String tag) {
        final JobRequest request = JobManager.instance().getAllJobRequestsForTag(tag).iterator().next();
        return new JobProxy.Common(context, new JobCat(tag), request.getJobId()).executeJobRequest(request, null);
    }

    public static void stopJobs() throws ReflectiveOperationException {
        final Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
