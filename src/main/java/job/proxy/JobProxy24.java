/*
 * JobScheduler proxy for API 24 and up; it reuses the API 21 behaviour and adds a direct
 * pending-job lookup, a not-roaming network constraint and periodic jobs with a flex window.
 */
package job.proxy;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.content.Context;

import com.evernote.android.job.JobRequest;
import com.evernote.android.job.v21.JobProxy21;

@TargetApi(24)
public class JobProxy24 extends JobProxy21 {
    public JobProxy24(Context context) {
        this(context, "JobProxy24");
    }

    public JobProxy24(Context context, String tag) {
        super(context, tag);
    }

    @Override
    public boolean isPlatformJobScheduled(JobRequest request) {
        // Any failure from the scheduler lookup is logged and reported as not scheduled.
        try {
            return isJobInfoScheduled(getJobScheduler().getPendingJob(request.getJobId()), request);
        } catch (Exception e) {
            mCat.e(e);
            return false;
        }
    }

    @Override
    public void plantPeriodicFlexSupport(JobRequest request) {
        // Flex already reaches setPeriodic in createBuilderPeriodic on this level, so this path is
        // logged with a warning before it falls back to the parent.
        mCat.w("plantPeriodicFlexSupport called although flex is supported");
        super.plantPeriodicFlexSupport(request);
    }

    @Override
    protected int convertNetworkType(JobRequest.NetworkType type) {
        switch (type) {
            case NOT_ROAMING:
                // 3 is JobInfo.NETWORK_TYPE_NOT_ROAMING; all other types use the parent's mapping.
                return 3;
            default:
                return super.convertNetworkType(type);
        }
    }

    @Override
    protected JobInfo.Builder createBuilderPeriodic(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }
}
