package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

public final class TrailDetailsViewModelMembersInjector implements MembersInjector<TrailDetailsViewModel> {

    public static void injectTrailService(TrailDetailsViewModel instance, TrailsRepository trails) {
        instance.trailService = trails;
    }

    public static void injectSelectionStore(TrailDetailsViewModel instance, ActiveRunSessionHolder selectionStore) {
        instance.selectionStore = selectionStore;
    }
}
