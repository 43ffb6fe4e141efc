package ch.pelsanix.trails.ui.run.finish;

import app.di.ActiveRunSessionHolder;

import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import points.PointsApi;

public final class FinishRunPresenter_MembersInjector implements MembersInjector<FinishRunPresenter> {

    public static void injectPlusConnectNavigator(
            FinishRunPresenter instance,
            HomeNavigationState plusConnectNavigator) {
        instance.plusConnectNavigator = plusConnectNavigator;
    }

    public static void injectPointsApi(FinishRunPresenter instance, PointsApi pointsApi) {
        instance.pointsApi = pointsApi;
    }

    public static void injectTrailRepository(
            FinishRunPresenter instance,
            TrailsRepository trailRepository) {
        instance.trailRepository = trailRepository;
    }

    public static void injectProfilePreferences(
            FinishRunPresenter instance,
            ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }

    public static void injectRunSessions(
            FinishRunPresenter instance,
            RunSessionRepository runSessions) {
        instance.runSessions = runSessions;
    }

    public static void injectPointsTransferService(
            FinishRunPresenter instance,
            ActiveRunSessionHolder pointsTransferService) {
        instance.pointsTransferService = pointsTransferService;
    }

    public static void injectTrackingManager(
            FinishRunPresenter instance,
            TrackingQueue trackingManager) {
        instance.trackingManager = trackingManager;
    }
}
