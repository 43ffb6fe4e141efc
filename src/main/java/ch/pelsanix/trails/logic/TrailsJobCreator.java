/*
 * Returns a new Job object for each of the three tags listed in the switch, and null for any other
 * tag. The job library reads a null result as this creator not handling that tag.
 */
package ch.pelsanix.trails.logic;

import ch.pelsanix.trails.logic.contentpages.ContentPagesSyncJob;
import ch.pelsanix.trails.logic.tracking.TrackingJob;
import ch.pelsanix.trails.logic.trails.TrailsSyncJob;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobCreator;

/**
 * Makes the app's background jobs for the tags they are scheduled with.
 */
public class TrailsJobCreator implements JobCreator {

    @Override
    public Job create(final String tag) {
        // Tags are matched exactly and case-sensitively, and a null tag makes the String switch
        // throw a NullPointerException.
        switch (tag) {
            case "PelsanixTrailsSyncJob":
                return new TrailsSyncJob();
            case "TrackingJob":
                return new TrackingJob();
            case "ContentPagesSyncJob":
                return new ContentPagesSyncJob();
            default:
                return null;
        }
    }
}
