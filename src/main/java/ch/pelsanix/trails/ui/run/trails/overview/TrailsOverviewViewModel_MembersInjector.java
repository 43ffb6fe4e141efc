/*
 * Dagger members injector that fills TrailsOverviewViewModel's trailRepository field from a
 * provider; the field is written directly, which is why it cannot be private.
 */
package ch.pelsanix.trails.ui.run.trails.overview;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailsOverviewViewModel_MembersInjector implements MembersInjector<TrailsOverviewViewModel> {
  private final Provider<TrailsRepository> trailRepositoryProvider;

  public TrailsOverviewViewModel_MembersInjector(Provider<TrailsRepository> trailRepositoryProvider) {
    this.trailRepositoryProvider = trailRepositoryProvider;
  }

  @Override
  public void injectMembers(TrailsOverviewViewModel instance) {
    // The provider is asked for a repository on each injection.
    injectTrailRepository(instance, trailRepositoryProvider.get());
  }

  public static void injectTrailRepository(TrailsOverviewViewModel instance,
      TrailsRepository trailRepository) {
    instance.trailRepository = trailRepository;
  }
}
