/*
 * Fills the seven @Inject fields of the finished-run presenter using Dagger's MembersInjector
 * contract. The constructor stores one Provider per dependency. injectMembers then calls get on
 * each provider and passes the result to a static helper that assigns the field directly. Because
 * the helpers write the fields themselves, those fields must stay non-private and keep these
 * names.
 */
package ch.pelsanix.trails.ui.run.finish;

import app.di.ActiveRunSessionHolder;

import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

import points.PointsApi;

/**
 * Must be applied through getAppComponent().inject before loadRunSession, since the presenter has
 * no other way to receive its repositories.
 */
public final class FinishRunPresenter_MembersInjector implements MembersInjector<FinishRunPresenter> {

    private final Provider<RunSessionRepository> runSessionsProvider;
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    private final Provider<TrailsRepository> trailRepositoryProvider;
    private final Provider<TrackingQueue> trackingManagerProvider;
    private final Provider<ActiveRunSessionHolder> pointsTransferServiceProvider;
    private final Provider<PointsApi> pointsApiProvider;
    private final Provider<HomeNavigationState> plusConnectNavigatorProvider;

    /**
     * The providers are only stored here; no dependency is resolved until injectMembers runs.
     */
    public FinishRunPresenter_MembersInjector(
            Provider<RunSessionRepository> runSessionsProvider,
            Provider<ProfilePreferences> profilePreferencesProvider,
            Provider<TrailsRepository> trailRepositoryProvider,
            Provider<TrackingQueue> trackingManagerProvider,
            Provider<ActiveRunSessionHolder> pointsTransferServiceProvider,
            Provider<PointsApi> pointsApiProvider,
            Provider<HomeNavigationState> plusConnectNavigatorProvider) {
        this.runSessionsProvider = runSessionsProvider;
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.trailRepositoryProvider = trailRepositoryProvider;
        this.trackingManagerProvider = trackingManagerProvider;
        this.pointsTransferServiceProvider = pointsTransferServiceProvider;
        this.pointsApiProvider = pointsApiProvider;
        this.plusConnectNavigatorProvider = plusConnectNavigatorProvider;
    }

    /**
     * Calls get on every provider each time it runs, so whether a fresh or shared object arrives
     * depends on how each binding is scoped.
     */
    @Override
    public void injectMembers(FinishRunPresenter instance) {
        injectRunSessions(instance, runSessionsProvider.get());
        injectProfilePreferences(instance, profilePreferencesProvider.get());
        injectTrailRepository(instance, trailRepositoryProvider.get());
        injectTrackingManager(instance, trackingManagerProvider.get());
        injectPointsTransferService(instance, pointsTransferServiceProvider.get());
        injectPointsApi(instance, pointsApiProvider.get());
        injectPlusConnectNavigator(instance, plusConnectNavigatorProvider.get());
    }

    /**
     * Each static helper does one direct field write and can also be called on its own to set a
     * single dependency.
     */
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

    /**
     * Assigns the queue that the save and delete paths use to enqueue the run's session id.
     */
    public static void injectTrackingManager(
            FinishRunPresenter instance,
            TrackingQueue trackingManager) {
        instance.trackingManager = trackingManager;
    }
}
