/*
 * Fills the two @Inject fields of TrailDetailsViewModel from Providers. injectMembers asks each
 * provider for an instance on every call and hands it to a static setter. The setters write the
 * fields directly, which works only because those fields are package-private and this class is in
 * the same package.
 */
package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.di.ActiveRunSessionHolder;

public final class TrailDetailsViewModelMembersInjector implements MembersInjector<TrailDetailsViewModel> {
    private final Provider<TrailsRepository> trailServiceProvider;
    private final Provider<ActiveRunSessionHolder> selectionStoreProvider;

    public TrailDetailsViewModelMembersInjector(Provider<TrailsRepository> trailServiceProvider, Provider<ActiveRunSessionHolder> selectionStoreProvider) {
        this.trailServiceProvider = trailServiceProvider;
        this.selectionStoreProvider = selectionStoreProvider;
    }

    @Override
    public void injectMembers(TrailDetailsViewModel instance) {
        injectTrailService(instance, trailServiceProvider.get());
        injectSelectionStore(instance, selectionStoreProvider.get());
    }


    public static void injectTrailService(TrailDetailsViewModel instance, TrailsRepository trails) {
        instance.trailService = trails;
    }

    public static void injectSelectionStore(TrailDetailsViewModel instance, ActiveRunSessionHolder selectionStore) {
        instance.selectionStore = selectionStore;
    }
}
