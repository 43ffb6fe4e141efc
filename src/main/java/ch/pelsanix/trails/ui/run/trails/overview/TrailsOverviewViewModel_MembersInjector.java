package ch.pelsanix.trails.ui.run.trails.overview;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

public final class TrailsOverviewViewModel_MembersInjector implements MembersInjector<TrailsOverviewViewModel> {
  public static void injectTrailRepository(TrailsOverviewViewModel instance,
      TrailsRepository trailRepository) {
    instance.trailRepository = trailRepository;
  }
}
