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
    public boolean a(JobRequest request) {
        try {
            return isJobInfoScheduled(getJobScheduler().getPendingJob(request.getJobId()), request);
        } catch (Exception e) {
            b.f(e);
            return false;
        }
    }

    @Override
    public void d(JobRequest request) {
        b.j("plantPeriodicFlexSupport called although flex is supported");
        super.d(request);
    }

    @Override
    protected int f(JobRequest.NetworkType type) {
        switch (type) {
            case NOT_ROAMING:
                return 3;
            default:
                return super.f(type);
        }
    }

    @Override
    protected JobInfo.Builder i(JobInfo.Builder builder, long intervalMs, long flexMs) {
        return builder.setPeriodic(intervalMs, flexMs);
    }
}
