package ch.pelsanix.trails.logic;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobManager;
import com.evernote.android.job.JobProxy;
import com.evernote.android.job.JobRequest;
import com.evernote.android.job.util.JobCat;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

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

    // between tests: close android-job's storage and forget its manager, so the next application makes its own
    public static void stopJobs() throws ReflectiveOperationException {
        final Field instance = JobManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        final JobManager manager = (JobManager) instance.get(null);
        if (manager == null) {
            return;
        }
        final Method storage = JobManager.class.getDeclaredMethod("getJobStorage");
        storage.setAccessible(true);
        final Object jobStorage = storage.invoke(manager);
        final Field helper = jobStorage.getClass().getDeclaredField("mDbHelper");
        helper.setAccessible(true);
        ((SQLiteOpenHelper) helper.get(jobStorage)).close();
        final Method destroy = JobManager.class.getDeclaredMethod("destroy");
        destroy.setAccessible(true);
        destroy.invoke(manager);
    }
}
