/*
 * Dagger members injector for FavoriteTrailsViewModel. injectMembers takes one TrailsRepository
 * from the provider per call and assigns it to the presenter's package-private field, which
 * onCreate uses right after injection.
 */
package ch.pelsanix.trails.ui.run.trails.favorites;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteTrailsViewModel_MembersInjector implements MembersInjector<FavoriteTrailsViewModel> {
    private final Provider<TrailsRepository> trailServiceProvider;

    public FavoriteTrailsViewModel_MembersInjector(Provider<TrailsRepository> trailServiceProvider) {
        this.trailServiceProvider = trailServiceProvider;
    }

    @Override
    public void injectMembers(FavoriteTrailsViewModel instance) {
        injectTrailService(instance, trailServiceProvider.get());
    }

    public static void injectTrailService(FavoriteTrailsViewModel instance, TrailsRepository trailService) {
        instance.trailService = trailService;
    }
}
