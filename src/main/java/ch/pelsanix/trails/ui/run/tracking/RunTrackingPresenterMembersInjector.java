package ch.pelsanix.trails.ui.run.tracking;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.service.tracking.LocationAccuracyMonitor;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

/**
 * Dependency injection for {@link RunTrackingPresenter}.
 */
public final class RunTrackingPresenterMembersInjector implements MembersInjector<RunTrackingPresenter>
{

  public static void injectTrailRepository(RunTrackingPresenter instance, TrailsRepository trailRepository) {
    instance.trailRepository = trailRepository;
  }

  public static void injectLocationSource(RunTrackingPresenter instance, LocationProvider locationSource) {
    instance.locationSource = locationSource;
  }

  public static void injectRunSessionRepository(RunTrackingPresenter instance, ActiveRunSessionHolder runSessionRepository) {
    instance.runSessionRepository = runSessionRepository;
  }

  public static void injectTrackingServiceProvider(RunTrackingPresenter instance, LocationAccuracyMonitor trackingServiceProvider) {
    instance.trackingServiceProvider = trackingServiceProvider;
  }
}
