package ch.pelsanix.trails.ui.run.trails.details.fragment;

import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

public final class TrailDetailsFragment_MembersInjector implements MembersInjector<TrailDetailsFragment2> {
    public static void injectTrailService(TrailDetailsFragment2 instance, TrailsRepository trailService) {
        instance.trailService = trailService;
    }

    public static void injectSessionRepository(TrailDetailsFragment2 instance, RunSessionRepository sessionRepository) {
        instance.sessionRepository = sessionRepository;
    }
}
