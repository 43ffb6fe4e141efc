/*
 * Fills a TrailsMapPresenter's trailsRepository and locationProvider fields for Dagger.
 * injectMembers takes one instance from each provider per call and assigns it through the static
 * helpers, which can also be called directly with ready objects. The fields it writes are
 * package-private, which is why this class sits in the same package.
 */
package ch.pelsanix.trails.ui.run.trails.map;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailsMapPresenterMembersInjector implements MembersInjector<TrailsMapPresenter> {
  private final Provider<TrailsRepository> trailsRepositoryProvider;
  private final Provider<LocationProvider> locationProviderProvider;

  public TrailsMapPresenterMembersInjector(Provider<TrailsRepository> trailsRepositoryProvider, Provider<LocationProvider> locationProviderProvider) {
    this.trailsRepositoryProvider = trailsRepositoryProvider;
    this.locationProviderProvider = locationProviderProvider;
  }

  @Override
  public void injectMembers(TrailsMapPresenter instance) {
    injectTrailsRepository(instance, trailsRepositoryProvider.get());
    injectLocationProvider(instance, locationProviderProvider.get());
  }

  public static void injectTrailsRepository(TrailsMapPresenter instance,
      TrailsRepository trailsRepository) {
    instance.trailsRepository = trailsRepository;
  }

  public static void injectLocationProvider(TrailsMapPresenter instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
