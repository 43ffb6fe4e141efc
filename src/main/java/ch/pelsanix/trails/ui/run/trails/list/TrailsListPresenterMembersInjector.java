/*
 * Static setters that fill TrailsListPresenter's two package-private @Inject fields; both must be
 * set before subscribeToTrails reads them.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

public final class TrailsListPresenterMembersInjector implements MembersInjector<TrailsListPresenter> {
    public static void injectTrailsRepository(final TrailsListPresenter presenter, final TrailsRepository trailsRepository) {
        presenter.trailsRepository = trailsRepository;
    }

    public static void injectLocationProvider(final TrailsListPresenter presenter, final LocationProvider locationProvider) {
        presenter.locationProvider = locationProvider;
    }
}
