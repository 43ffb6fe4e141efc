package ch.pelsanix.trails.ui.run.trails.favorites;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

public final class FavoriteTrailsViewModel_MembersInjector implements MembersInjector<FavoriteTrailsViewModel> {
    public static void injectTrailService(FavoriteTrailsViewModel instance, TrailsRepository trailService) {
        instance.trailService = trailService;
    }
}
