package ch.pelsanix.trails.logic.tracking;

import dagger.MembersInjector;

public final class TrackingJobMembersInjector implements MembersInjector<TrackingJob> {
    public static void injectTracker(final TrackingJob instance, final TrackingQueue tracker) {
        instance.tracker = tracker;
    }
}
