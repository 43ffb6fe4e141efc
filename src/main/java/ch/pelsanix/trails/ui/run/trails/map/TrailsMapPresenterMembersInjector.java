package ch.pelsanix.trails.ui.run.trails.map;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

public final class TrailsMapPresenterMembersInjector implements MembersInjector<TrailsMapPresenter> {
  public static void injectTrailsRepository(TrailsMapPresenter instance,
      TrailsRepository trailsRepository) {
    instance.trailsRepository = trailsRepository;
  }

  public static void injectLocationProvider(TrailsMapPresenter instance,
      LocationProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }
}
