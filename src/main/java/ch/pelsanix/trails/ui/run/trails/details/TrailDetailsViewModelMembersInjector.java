package ch.pelsanix.trails.ui.run.trails.details;

import ch.pelsanix.trails.logic.trails.TrailsManager;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

public final class TrailDetailsViewModelMembersInjector implements MembersInjector<TrailDetailsViewModel> {

    public static void injectTrailService(TrailDetailsViewModel instance, TrailsManager trails) {
        instance.trailService = trails;
    }

    public static void injectSelectionStore(TrailDetailsViewModel instance, ActiveRunSessionHolder selectionStore) {
        instance.selectionStore = selectionStore;
    }
}
