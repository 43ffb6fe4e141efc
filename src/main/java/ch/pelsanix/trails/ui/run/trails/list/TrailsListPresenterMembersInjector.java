/*
 * Static setters that fill TrailsListPresenter's two package-private @Inject fields; both must be
 * set before subscribeToTrails reads them.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailsListPresenterMembersInjector implements MembersInjector<TrailsListPresenter> {
    private final Provider<TrailsRepository> trailsRepositoryProvider;
    private final Provider<LocationProvider> locationProviderProvider;

    public TrailsListPresenterMembersInjector(Provider<TrailsRepository> trailsRepositoryProvider, Provider<LocationProvider> locationProviderProvider) {
        this.trailsRepositoryProvider = trailsRepositoryProvider;
        this.locationProviderProvider = locationProviderProvider;
    }

    @Override
    public void injectMembers(TrailsListPresenter instance) {
        injectTrailsRepository(instance, trailsRepositoryProvider.get());
        injectLocationProvider(instance, locationProviderProvider.get());
    }

    public static void injectTrailsRepository(final TrailsListPresenter presenter, final TrailsRepository trailsRepository) {
        presenter.trailsRepository = trailsRepository;
    }

    public static void injectLocationProvider(final TrailsListPresenter presenter, final LocationProvider locationProvider) {
        presenter.locationProvider = locationProvider;
    }
}
