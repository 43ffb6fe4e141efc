/*
 * Background job that triggers a content page sync: schedule queues it to run almost at once, and
 * onRunJob injects the repository before calling sync. Because sync only starts the fetch, SUCCESS
 * is returned before the fetch finishes.
 */
package ch.pelsanix.trails.logic.contentpages;

import ch.pelsanix.trails.TrailsApplication;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;

import javax.inject.Inject;

public class ContentPagesSyncJob extends Job {

  @Inject
  ContentPagesRepository repository;

  public static void schedule() {
    new JobRequest.Builder("ContentPagesSyncJob")
      .setExact(1L)
      .build()
      .schedule();
  }

  @Override
  protected Result onRunJob(Params params) {
    TrailsApplication.getComponentFrom(getContext()).inject(this);
    repository.sync();
    return Result.SUCCESS;
  }
}
