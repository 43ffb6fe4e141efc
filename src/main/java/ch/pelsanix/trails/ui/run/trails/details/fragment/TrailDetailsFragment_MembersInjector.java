/*
 * Dagger members injector for TrailDetailsFragment2. injectMembers asks each provider for an
 * instance and assigns it to the presenter's package-private repository fields through the static
 * helpers.
 */
package ch.pelsanix.trails.ui.run.trails.details.fragment;

import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailDetailsFragment_MembersInjector implements MembersInjector<TrailDetailsFragment2> {
    private final Provider<TrailsRepository> trailServiceProvider;
    private final Provider<RunSessionRepository> sessionRepositoryProvider;

    public TrailDetailsFragment_MembersInjector(Provider<TrailsRepository> trailServiceProvider, Provider<RunSessionRepository> sessionRepositoryProvider) {
        this.trailServiceProvider = trailServiceProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public void injectMembers(TrailDetailsFragment2 instance) {
        // Providers are queried on every call, so each injected presenter gets whatever its
        // provider returns at that moment. The static methods let a component assign one field
        // without an injector instance.
        injectTrailService(instance, trailServiceProvider.get());
        injectSessionRepository(instance, sessionRepositoryProvider.get());
    }

    public static void injectTrailService(TrailDetailsFragment2 instance, TrailsRepository trailService) {
        instance.trailService = trailService;
    }

    public static void injectSessionRepository(TrailDetailsFragment2 instance, RunSessionRepository sessionRepository) {
        instance.sessionRepository = sessionRepository;
    }
}
