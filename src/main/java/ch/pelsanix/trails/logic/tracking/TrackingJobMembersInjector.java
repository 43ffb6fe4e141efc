/*
 * Assigns a TrackingQueue to a TrackingJob's package-visible tracker field.
 */
package ch.pelsanix.trails.logic.tracking;

public final class TrackingJobMembersInjector {
    public static void injectTracker(final TrackingJob instance, final TrackingQueue tracker) {
        instance.tracker = tracker;
    }
}
