/*
 * Fills the presenter's four injected fields from providers passed in at construction.
 * injectMembers asks each provider for an instance on every call and assigns it, in this order:
 * location source, trail repository, accuracy monitor, session holder. The static helpers each
 * write one field directly, which works only because those fields are package-private and this
 * class is in the same package.
 */
package ch.pelsanix.trails.ui.run.tracking;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.service.tracking.LocationAccuracyMonitor;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

import javax.inject.Provider;

/**
 * Dependency injection for {@link RunTrackingPresenter}.
 */
public final class RunTrackingPresenterMembersInjector implements MembersInjector<RunTrackingPresenter>
{
  /**
   * One provider per injected field. get is called on every injection, so each injection takes
   * whatever instance the provider hands out at that moment.
   */
  private final Provider<LocationProvider> locationSourceProvider;
  private final Provider<TrailsRepository> trailRepositoryProvider;
  private final Provider<LocationAccuracyMonitor> trackingServiceProviderProvider;
  private final Provider<ActiveRunSessionHolder> runSessionRepositoryProvider;

  public RunTrackingPresenterMembersInjector(Provider<LocationProvider> locationSourceProvider,
      Provider<TrailsRepository> trailRepositoryProvider,
      Provider<LocationAccuracyMonitor> trackingServiceProviderProvider,
      Provider<ActiveRunSessionHolder> runSessionRepositoryProvider) {
    this.locationSourceProvider = locationSourceProvider;
    this.trailRepositoryProvider = trailRepositoryProvider;
    this.trackingServiceProviderProvider = trackingServiceProviderProvider;
    this.runSessionRepositoryProvider = runSessionRepositoryProvider;
  }

  /**
   * Leaves runSessionManager untouched; the presenter sets it later, when a session is attached.
   */
  @Override
  public void injectMembers(RunTrackingPresenter instance) {
    injectLocationSource(instance, locationSourceProvider.get());
    injectTrailRepository(instance, trailRepositoryProvider.get());
    injectTrackingServiceProvider(instance, trackingServiceProviderProvider.get());
    injectRunSessionRepository(instance, runSessionRepositoryProvider.get());
  }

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
