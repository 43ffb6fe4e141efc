/*
 * Static helper returning the LocationAccuracyMonitor from AppModule.provideTrackingService,
 * throwing a NullPointerException when the module returns null.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.service.tracking.LocationAccuracyMonitor;

import dagger.internal.Preconditions;

public final class TrackingServiceFactory {
  public static LocationAccuracyMonitor provideTrackingService(AppModule instance) {
    return Preconditions.checkNotNull(
            instance.provideTrackingService(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
