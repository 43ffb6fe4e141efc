/*
 * Implements the application graph: the builder checks that both modules are present, the
 * constructor runs initialize once, and initialize wires the provider fields in dependency order.
 * It wraps most of them in DoubleCheck, so the first get() builds an object and every later get()
 * returns that same one for the life of this component. Each public inject overload forwards to a
 * private helper that pulls values from those providers or from the uncached create methods and
 * writes them into the target through its members injector. Child components are inner classes, so
 * they read the parent's providers.
 */
package app.di;

import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import ch.pelsanix.trails.di.modules.ActivityModule;
import ch.pelsanix.trails.di.modules.AppModule;
import ch.pelsanix.trails.di.modules.ClockFactory;
import ch.pelsanix.trails.di.modules.ContentPagesDataSourceFactory;
import ch.pelsanix.trails.di.modules.ContentPagesRepositoryFactory;
import ch.pelsanix.trails.di.modules.ContextFactory;
import ch.pelsanix.trails.di.modules.DaoMasterFactory;
import ch.pelsanix.trails.di.modules.DaoSessionFactory;
import ch.pelsanix.trails.di.modules.DatabaseModule;
import ch.pelsanix.trails.di.modules.HomeStoreFactory;
import ch.pelsanix.trails.di.modules.HttpClientFactory;
import ch.pelsanix.trails.di.modules.OpenHelperFactory;
import ch.pelsanix.trails.di.modules.ProfileApiFactory;
import ch.pelsanix.trails.di.modules.ProfilePreferencesFactory;
import ch.pelsanix.trails.di.modules.RequestInterceptorFactory;
import ch.pelsanix.trails.di.modules.ResourcesFactory;
import ch.pelsanix.trails.di.modules.RunNotifierFactory;
import ch.pelsanix.trails.di.modules.RunRepositoryFactory;
import ch.pelsanix.trails.di.modules.RunSessionManagerFactory;
import ch.pelsanix.trails.di.modules.RunSessionModule;
import ch.pelsanix.trails.di.modules.RunStoreFactory;
import ch.pelsanix.trails.di.modules.RunTrackerFactory;
import ch.pelsanix.trails.di.modules.ServiceFactory;
import ch.pelsanix.trails.di.modules.SharedPreferencesFactory;
import ch.pelsanix.trails.di.modules.SqliteDatabaseFactory;
import ch.pelsanix.trails.di.modules.TrackerFactory;
import ch.pelsanix.trails.di.modules.TrackingServiceFactory;
import ch.pelsanix.trails.di.modules.TrailsApiFactory;
import ch.pelsanix.trails.di.modules.TrailsDataSourceFactory;
import ch.pelsanix.trails.di.modules.TrailsRepositoryFactory;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.contentpages.ContentPagesSyncJob;
import ch.pelsanix.trails.logic.contentpages.ContentPagesSyncJob_MembersInjector;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.home.HomePresenter;
import ch.pelsanix.trails.logic.home.HomePresenter_Factory;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;
import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.tracking.TrackingJob;
import ch.pelsanix.trails.logic.tracking.TrackingJobMembersInjector;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.logic.trails.TrailsSyncJob;
import ch.pelsanix.trails.logic.trails.TrailsSyncJobMembersInjector;
import ch.pelsanix.trails.service.tracking.RunTrackingService;
import ch.pelsanix.trails.service.tracking.RunTrackingServiceMembersInjector;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedViewModel;
import ch.pelsanix.trails.ui.blog.feed.BlogFeedViewModelMembersInjector;
import ch.pelsanix.trails.ui.home.HomeScreenPresenter;
import ch.pelsanix.trails.ui.home.HomePresenter_MembersInjector;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataPresenter;
import ch.pelsanix.trails.ui.onboarding.OnboardingDataPresenterMembersInjector;
import ch.pelsanix.trails.ui.onboarding.OnboardingPresenter;
import ch.pelsanix.trails.ui.onboarding.OnboardingPresenterMembersInjector;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenterMembersInjector;
import ch.pelsanix.trails.ui.run.finish.FinishRunPresenter;
import ch.pelsanix.trails.ui.run.finish.FinishRunPresenter_MembersInjector;
import ch.pelsanix.trails.ui.run.gait.GaitPickerMembersInjector;
import ch.pelsanix.trails.ui.run.gait.GaitPickerViewModel;
import ch.pelsanix.trails.ui.run.start.StartRunMembersInjector;
import ch.pelsanix.trails.ui.run.start.StartRunViewModel;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingPresenter;
import ch.pelsanix.trails.ui.run.tracking.RunTrackingPresenterMembersInjector;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsActivity;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.run.trails.details.TrailDetailsViewModelMembersInjector;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment2;
import ch.pelsanix.trails.ui.run.trails.details.fragment.TrailDetailsFragment_MembersInjector;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsViewModel;
import ch.pelsanix.trails.ui.run.trails.favorites.FavoriteTrailsViewModel_MembersInjector;
import ch.pelsanix.trails.ui.run.trails.list.TrailsListPresenter;
import ch.pelsanix.trails.ui.run.trails.list.TrailsListPresenterMembersInjector;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapPresenter;
import ch.pelsanix.trails.ui.run.trails.map.TrailsMapPresenterMembersInjector;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewViewModel;
import ch.pelsanix.trails.ui.run.trails.overview.TrailsOverviewViewModel_MembersInjector;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageViewModel;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageViewModelMembersInjector;
import ch.pelsanix.trails.ui.settings.edit.EditProfileViewModel;
import ch.pelsanix.trails.ui.settings.edit.EditProfileViewModelMembersInjector;
import ch.pelsanix.trails.ui.settings.list.SettingsListViewModel;
import ch.pelsanix.trails.ui.settings.list.SettingsListViewModelMembersInjector;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewViewModel;
import ch.pelsanix.trails.ui.settings.overview.ProfileOverviewViewModelMembersInjector;
import ch.pelsanix.trails.ui.settings.tracking.TrackingPreferenceViewModel;
import ch.pelsanix.trails.ui.settings.tracking.TrackingPreferenceViewModelMembersInjector;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachViewModel;
import ch.pelsanix.trails.ui.settings.voice.VoiceCoachViewModelMembersInjector;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper;
import ch.pelsanix.trails.ui.shared.menu.BottomNavigationHelper_MembersInjector;
import ch.pelsanix.trails.ui.statistics.StatisticsViewModel;
import ch.pelsanix.trails.ui.statistics.StatisticsViewModel_MembersInjector;
import ch.pelsanix.trails.ui.statistics.mystatistics.MyStatisticsViewModel;
import ch.pelsanix.trails.ui.statistics.mystatistics.MyStatisticsViewModel_MembersInjector;
import ch.pelsanix.trails.utils.pushes.PushNotificationsHandler;
import ch.pelsanix.trails.utils.pushes.PushNotificationsHandler_MembersInjector;
import ch.pelsanix.trails.utils.pushes.PushRegistrationService;
import ch.pelsanix.trails.utils.pushes.PushRegistrationService_MembersInjector;

import app.database.TrailsDaoMaster;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import analytics.AnalyticsTracker;
import app.state.AppState;
import app.http.locale.RequestInterceptor;
import app.voice.ResourceProvider;
import api.TrailsApi;
import app.plus.PelsanixApi;

public final class AppComponentImpl implements AppComponent {
    /**
     * Used by the uncached create methods and by the tracking service lookup in injectRunTracking,
     * which call module methods directly instead of going through a provider field. It is set
     * inside initialize, before any inject method can run.
     */
    private AppModule appModule;

    /**
     * Cached once per component: every consumer, the run-session child and getProfilePreferences
     * all see this same instance.
     */
    private Provider<ProfilePreferences> profilePreferencesProvider;

    /**
     * Cached; its only consumer here is the HTTP client factory, so the one client it configures
     * uses this single interceptor.
     */
    private Provider<RequestInterceptor> requestInterceptorProvider;

    /**
     * One cached client is shared by both API providers, so TrailsApi and PelsanixApi share a
     * single OkHttpClient and its connection pool.
     */
    private Provider<OkHttpClient> okHttpClientProvider;

    private Provider<TrailsApi> trailsApiProvider;

    /**
     * Not wrapped in DoubleCheck, so no caching is added here; the callers that hold this factory
     * get whatever it returns each time they ask.
     */
    private ContextFactory contextFactory;

    /**
     * Uncached. The open helper, content pages repository, active run session holder and tracking
     * queue providers each receive this factory rather than one preferences object.
     */
    private SharedPreferencesFactory sharedPreferencesFactory;

    /**
     * The open helper, database and DAO master are each cached, so a single database chain backs
     * every repository in this component.
     */
    private Provider<TrailsDaoMaster.UpgradeHelper> openHelperProvider;

    private Provider<SQLiteDatabase> sqliteDatabaseProvider;

    private Provider<TrailsDaoMaster> daoMasterProvider;

    /**
     * Uncached. The content pages, run and trails data source factories all draw their sessions
     * from this one factory.
     */
    private DaoSessionFactory daoSessionFactory;

    private ContentPagesDataSourceFactory contentPagesDataSourceFactory;

    /**
     * Cached repository shared by the home logic, home presenter, blog feed, content page and
     * tracking preference view models, and the content sync job.
     */
    private Provider<ContentPagesRepository> contentPagesRepositoryProvider;

    private RunRepositoryFactory runRepositoryFactory;

    /**
     * Cached; built through RunTrackerFactory from the uncached run repository factory. It is
     * shared by both statistics view models, the finish flow, the trail details fragment, the
     * tracking queue and the active session holder.
     */
    private Provider<RunSessionRepository> runSessionRepositoryProvider;

    /**
     * Cached holder built from the run session repository and shared preferences. The same
     * instance reaches the run start, gait, tracking presenter and service, finish, home, trail
     * details and push paths.
     */
    private Provider<ActiveRunSessionHolder> activeRunSessionHolderProvider;

    private Provider<PelsanixApi> pelsanixApiProvider;

    private Provider<AnalyticsTracker> analyticsTrackerProvider;

    /**
     * Cached, so the home presenter, the finish presenter and the connect presenter all hold the
     * same navigation state object.
     */
    private Provider<HomeNavigationState> homeNavigationStateProvider;

    private TrailsDataSourceFactory trailsDataSourceFactory;

    private Provider<TrailsRepository> trailsManagerProvider;

    /**
     * Cached tracking queue. Its provider receives the API, shared preferences, profile
     * preferences, run session and trails providers, so all of those must be assigned before it.
     */
    private Provider<TrackingQueue> trackingQueueProvider;

    /**
     * Cached, built by ResourcesFactory, and injected into both profile view models under the name
     * image store.
     */
    private Provider<AppState> appStateProvider;

    /**
     * Private, so the only way in is AppComponentBuilder.build, which has already checked that
     * both modules are non-null.
     */
    private AppComponentImpl(AppComponentBuilder appComponentBuilder) {
        initialize(appComponentBuilder);
    }

    /**
     * Each call returns a new builder, and each component built from one has its own DoubleCheck
     * providers, so two components share no cached objects.
     */
    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Assignment order matters. Each create call receives the current value of the fields it
     * depends on, so a provider assigned after its consumer would be passed in as null.
     * DoubleCheck.provider only wraps and does not call get, so the wrapped objects are built on
     * first use, not here.
     */
    private void initialize(final AppComponentBuilder appComponentBuilder) {
        profilePreferencesProvider = dagger.internal.DoubleCheck.provider(ProfilePreferencesFactory.create(appComponentBuilder.appModule));
        requestInterceptorProvider = dagger.internal.DoubleCheck.provider(RequestInterceptorFactory.create(appComponentBuilder.appModule));
        // An example of the ordering rule: requestInterceptorProvider was assigned on the line
        // before, so the client factory receives the real provider.
        okHttpClientProvider = dagger.internal.DoubleCheck.provider(HttpClientFactory.create(appComponentBuilder.appModule, requestInterceptorProvider));
        trailsApiProvider = dagger.internal.DoubleCheck.provider(TrailsApiFactory.create(appComponentBuilder.appModule, okHttpClientProvider));

        // Context and shared preferences come from plain factories with no caching added. The
        // database chain that follows wraps the open helper, the database and the DAO master in
        // DoubleCheck.
        contextFactory = ContextFactory.create(appComponentBuilder.appModule);
        sharedPreferencesFactory = SharedPreferencesFactory.create(appComponentBuilder.appModule, contextFactory);
        openHelperProvider = dagger.internal.DoubleCheck.provider(OpenHelperFactory.create(appComponentBuilder.databaseModule, contextFactory, sharedPreferencesFactory));
        sqliteDatabaseProvider = dagger.internal.DoubleCheck.provider(SqliteDatabaseFactory.create(appComponentBuilder.databaseModule, openHelperProvider));
        daoMasterProvider = dagger.internal.DoubleCheck.provider(DaoMasterFactory.create(appComponentBuilder.databaseModule, sqliteDatabaseProvider));
        daoSessionFactory = DaoSessionFactory.create(appComponentBuilder.databaseModule, daoMasterProvider);
        contentPagesDataSourceFactory = ContentPagesDataSourceFactory.create(appComponentBuilder.appModule, daoSessionFactory);
        // Needs trailsApiProvider and both uncached factories assigned above; because it is
        // wrapped, the repository is built once, on its first get().
        contentPagesRepositoryProvider = dagger.internal.DoubleCheck.provider(ContentPagesRepositoryFactory.create(appComponentBuilder.appModule, trailsApiProvider, contentPagesDataSourceFactory, sharedPreferencesFactory));

        // Run chain: the uncached run repository factory feeds a cached RunSessionRepository. That
        // repository, together with shared preferences, feeds the cached active run session holder
        // below, so both run objects exist once per component.
        runRepositoryFactory = RunRepositoryFactory.create(appComponentBuilder.appModule, daoSessionFactory);
        runSessionRepositoryProvider = dagger.internal.DoubleCheck.provider(RunTrackerFactory.create(appComponentBuilder.appModule, runRepositoryFactory));
        activeRunSessionHolderProvider = dagger.internal.DoubleCheck.provider(RunStoreFactory.create(appComponentBuilder.appModule, runSessionRepositoryProvider, sharedPreferencesFactory));

        // Reuses okHttpClientProvider rather than building a second client.
        pelsanixApiProvider = dagger.internal.DoubleCheck.provider(ProfileApiFactory.create(appComponentBuilder.appModule, okHttpClientProvider));

        analyticsTrackerProvider = dagger.internal.DoubleCheck.provider(ClockFactory.create(appComponentBuilder.appModule));

        homeNavigationStateProvider = dagger.internal.DoubleCheck.provider(HomeStoreFactory.create(appComponentBuilder.appModule));

        // Stored for the create methods and injectRunTracking; the providers above received the
        // module as an argument to their own factories instead.
        appModule = appComponentBuilder.appModule;

        trailsDataSourceFactory = TrailsDataSourceFactory.create(appComponentBuilder.appModule, daoSessionFactory);
        // Must come after trailsApiProvider and trailsDataSourceFactory, which it receives.
        trailsManagerProvider = dagger.internal.DoubleCheck.provider(TrailsRepositoryFactory.create(appComponentBuilder.appModule, trailsApiProvider, trailsDataSourceFactory, contextFactory));

        // It receives five providers and factories built earlier, including the trails repository
        // provider assigned just above, so it must stay after every one of them.
        trackingQueueProvider = dagger.internal.DoubleCheck.provider(TrackerFactory.create(appComponentBuilder.appModule, trailsApiProvider, sharedPreferencesFactory, profilePreferencesProvider, runSessionRepositoryProvider, trailsManagerProvider));

        appStateProvider = dagger.internal.DoubleCheck.provider(ResourcesFactory.create(appComponentBuilder.appModule));
    }

    /**
     * Not cached: every call goes back to HomePresenter_Factory with the shared content pages
     * repository, and this component keeps no HomePresenter of its own.
     */
    private HomePresenter createHomeLogic() {
        return HomePresenter_Factory.newHomePresenter(contentPagesRepositoryProvider.get());
    }

    /**
     * Uncached: each call asks RunNotifierFactory again with a context from ContextFactory. The
     * trails list, the map, the tracking presenter and the tracking service therefore each trigger
     * a separate call.
     */
    private LocationProvider createRunTracker() {
        return RunNotifierFactory.provideRunNotifier(appModule, ContextFactory.provideContext(appModule));
    }

    /**
     * Skips the sharedPreferencesFactory field and calls the static provide method directly with
     * the module's context; only the home presenter uses this.
     */
    private SharedPreferences createSharedPreferences() {
        return SharedPreferencesFactory.proxyProvide(appModule, ContextFactory.provideContext(appModule));
    }

    /**
     * Uncached ResourceProvider from ServiceFactory; the voice coach view model and the run
     * tracking service each trigger their own call.
     */
    private ResourceProvider createVoiceSettings() {
        return ServiceFactory.provideService(appModule, ContextFactory.provideContext(appModule));
    }

    /**
     * Each helper writes the fields in place through the members injector and returns the same
     * object it was given; the public inject methods ignore that return value.
     */
    private BlogFeedViewModel injectBlogFeed(BlogFeedViewModel blogFeedViewModel) {
        BlogFeedViewModelMembersInjector.injectContentPageRepository(blogFeedViewModel, contentPagesRepositoryProvider.get());
        return blogFeedViewModel;
    }

    private ContentPageViewModel injectContentPageSettings(ContentPageViewModel contentPageViewModel) {
        ContentPageViewModelMembersInjector.injectRepository(contentPageViewModel, contentPagesRepositoryProvider.get());
        return contentPageViewModel;
    }

    private ContentPagesSyncJob injectContentPages(ContentPagesSyncJob contentPagesSyncJob) {
        ContentPagesSyncJob_MembersInjector.injectRepository(contentPagesSyncJob, contentPagesRepositoryProvider.get());
        return contentPagesSyncJob;
    }

    private BottomNavigationHelper injectBottomNavigation(BottomNavigationHelper bottomNavigationHelper) {
        BottomNavigationHelper_MembersInjector.injectAnalytics(bottomNavigationHelper, analyticsTrackerProvider.get());
        return bottomNavigationHelper;
    }

    /**
     * Each get() returns the component-wide instance, so this screen works through the same
     * ProfilePreferences and TrackingQueue as the onboarding and settings screens.
     */
    private EditProfileViewModel injectEditSettings(EditProfileViewModel editProfileViewModel) {
        EditProfileViewModelMembersInjector.injectImageStore(editProfileViewModel, appStateProvider.get());
        EditProfileViewModelMembersInjector.injectPreferences(editProfileViewModel, profilePreferencesProvider.get());
        EditProfileViewModelMembersInjector.injectTracker(editProfileViewModel, trackingQueueProvider.get());
        return editProfileViewModel;
    }

    private FavoriteTrailsViewModel injectFavorites(FavoriteTrailsViewModel favoriteTrailsViewModel) {
        FavoriteTrailsViewModel_MembersInjector.injectTrailService(favoriteTrailsViewModel, trailsManagerProvider.get());
        return favoriteTrailsViewModel;
    }

    /**
     * Seven lookups in all. The first get() on any DoubleCheck provider builds its object, so the
     * first presenter injected pays for any objects not built yet, and later injections only read
     * cached values.
     */
    private FinishRunPresenter injectRunFinish(FinishRunPresenter finishRunPresenter) {
        FinishRunPresenter_MembersInjector.injectRunSessions(finishRunPresenter, runSessionRepositoryProvider.get());
        FinishRunPresenter_MembersInjector.injectProfilePreferences(finishRunPresenter, profilePreferencesProvider.get());
        FinishRunPresenter_MembersInjector.injectTrailRepository(finishRunPresenter, trailsManagerProvider.get());
        FinishRunPresenter_MembersInjector.injectTrackingManager(finishRunPresenter, trackingQueueProvider.get());
        FinishRunPresenter_MembersInjector.injectPointsTransferService(finishRunPresenter, activeRunSessionHolderProvider.get());
        FinishRunPresenter_MembersInjector.injectPointsApi(finishRunPresenter, pelsanixApiProvider.get());
        FinishRunPresenter_MembersInjector.injectPlusConnectNavigator(finishRunPresenter, homeNavigationStateProvider.get());
        return finishRunPresenter;
    }

    private GaitPickerViewModel injectGait(GaitPickerViewModel gaitPickerViewModel) {
        GaitPickerMembersInjector.injectSessionSource(gaitPickerViewModel, activeRunSessionHolderProvider.get());
        return gaitPickerViewModel;
    }

    private PelsanixPlusConnectPresenter injectConnect(PelsanixPlusConnectPresenter pelsanixPlusConnectPresenter) {
        PelsanixPlusConnectPresenterMembersInjector.injectProfilePreferences(pelsanixPlusConnectPresenter, profilePreferencesProvider.get());
        PelsanixPlusConnectPresenterMembersInjector.injectTokenRepository(pelsanixPlusConnectPresenter, pelsanixApiProvider.get());
        PelsanixPlusConnectPresenterMembersInjector.injectAnalytics(pelsanixPlusConnectPresenter, analyticsTrackerProvider.get());
        PelsanixPlusConnectPresenterMembersInjector.injectHomeRepository(pelsanixPlusConnectPresenter, homeNavigationStateProvider.get());
        return pelsanixPlusConnectPresenter;
    }

    private TrailsSyncJob injectTrail(TrailsSyncJob trailsSyncJob) {
        TrailsSyncJobMembersInjector.injectTrailsManager(trailsSyncJob, trailsManagerProvider.get());
        return trailsSyncJob;
    }

    /**
     * This helper mixes cached providers with two uncached calls, createHomeLogic and
     * createSharedPreferences, so every injected presenter triggers new factory calls for those
     * two values.
     */
    private HomeScreenPresenter injectHome(HomeScreenPresenter homeScreenPresenter) {
        HomePresenter_MembersInjector.injectProfilePreferences(homeScreenPresenter, profilePreferencesProvider.get());
        HomePresenter_MembersInjector.injectHomeRepository(homeScreenPresenter, createHomeLogic());
        HomePresenter_MembersInjector.injectSessionManager(homeScreenPresenter, activeRunSessionHolderProvider.get());
        HomePresenter_MembersInjector.injectContentPages(homeScreenPresenter, contentPagesRepositoryProvider.get());
        HomePresenter_MembersInjector.injectUserService(homeScreenPresenter, pelsanixApiProvider.get());
        HomePresenter_MembersInjector.injectAnalytics(homeScreenPresenter, analyticsTrackerProvider.get());
        HomePresenter_MembersInjector.injectNavigationState(homeScreenPresenter, homeNavigationStateProvider.get());
        HomePresenter_MembersInjector.injectSharedPreferences(homeScreenPresenter, createSharedPreferences());
        return homeScreenPresenter;
    }

    private OnboardingDataPresenter injectOnboardingStart(OnboardingDataPresenter onboardingDataPresenter) {
        OnboardingDataPresenterMembersInjector.injectProfilePreferences(onboardingDataPresenter, profilePreferencesProvider.get());
        OnboardingDataPresenterMembersInjector.injectTracker(onboardingDataPresenter, trackingQueueProvider.get());
        OnboardingDataPresenterMembersInjector.injectAnalytics(onboardingDataPresenter, analyticsTrackerProvider.get());
        return onboardingDataPresenter;
    }

    private OnboardingPresenter injectOnboarding(OnboardingPresenter onboardingPresenter) {
        OnboardingPresenterMembersInjector.injectProfilePreferences(onboardingPresenter, profilePreferencesProvider.get());
        OnboardingPresenterMembersInjector.injectTracker(onboardingPresenter, trackingQueueProvider.get());
        OnboardingPresenterMembersInjector.injectAnalytics(onboardingPresenter, analyticsTrackerProvider.get());
        return onboardingPresenter;
    }

    private ProfileOverviewViewModel injectSettingsOverview(ProfileOverviewViewModel profileOverviewViewModel) {
        ProfileOverviewViewModelMembersInjector.injectProfilePreferences(profileOverviewViewModel, profilePreferencesProvider.get());
        ProfileOverviewViewModelMembersInjector.injectImageStore(profileOverviewViewModel, appStateProvider.get());
        return profileOverviewViewModel;
    }

    private MyStatisticsViewModel injectMyStatistics(MyStatisticsViewModel myStatisticsViewModel) {
        MyStatisticsViewModel_MembersInjector.injectRunRepository(myStatisticsViewModel, runSessionRepositoryProvider.get());
        return myStatisticsViewModel;
    }

    private PushNotificationsHandler injectPushes(PushNotificationsHandler pushNotificationsHandler) {
        PushNotificationsHandler_MembersInjector.injectProfilePreferences(pushNotificationsHandler, profilePreferencesProvider.get());
        PushNotificationsHandler_MembersInjector.injectActiveSessionHolder(pushNotificationsHandler, activeRunSessionHolderProvider.get());
        return pushNotificationsHandler;
    }

    private PushRegistrationService injectPushRegistration(PushRegistrationService pushRegistrationService) {
        PushRegistrationService_MembersInjector.injectProfilePreferences(pushRegistrationService, profilePreferencesProvider.get());
        return pushRegistrationService;
    }

    private RunTrackingPresenter injectRunTracking(RunTrackingPresenter runTrackingPresenter) {
        RunTrackingPresenterMembersInjector.injectRunSessionRepository(runTrackingPresenter, activeRunSessionHolderProvider.get());
        // The tracking service comes straight from TrackingServiceFactory with the stored module;
        // no provider field caches it.
        RunTrackingPresenterMembersInjector.injectTrackingServiceProvider(runTrackingPresenter, TrackingServiceFactory.provideTrackingService(appModule));
        RunTrackingPresenterMembersInjector.injectLocationSource(runTrackingPresenter, createRunTracker());
        RunTrackingPresenterMembersInjector.injectTrailRepository(runTrackingPresenter, trailsManagerProvider.get());
        return runTrackingPresenter;
    }

    private RunTrackingService injectRunTrackingService(RunTrackingService runTrackingService) {
        RunTrackingServiceMembersInjector.injectRunSessionSource(runTrackingService, createRunTracker());
        RunTrackingServiceMembersInjector.injectLocationProvider(runTrackingService, activeRunSessionHolderProvider.get());
        RunTrackingServiceMembersInjector.injectProfilePreferences(runTrackingService, profilePreferencesProvider.get());
        RunTrackingServiceMembersInjector.injectTrackingRecorder(runTrackingService, createVoiceSettings());
        return runTrackingService;
    }

    private SettingsListViewModel injectSettingsList(SettingsListViewModel settingsListViewModel) {
        SettingsListViewModelMembersInjector.injectProfilePreferences(settingsListViewModel, profilePreferencesProvider.get());
        return settingsListViewModel;
    }

    private StartRunViewModel injectRunStart(StartRunViewModel startRunViewModel) {
        StartRunMembersInjector.injectSessionSource(startRunViewModel, activeRunSessionHolderProvider.get());
        StartRunMembersInjector.injectAnalytics(startRunViewModel, analyticsTrackerProvider.get());
        return startRunViewModel;
    }

    private StatisticsViewModel injectStatistics(StatisticsViewModel statisticsViewModel) {
        StatisticsViewModel_MembersInjector.injectRunRepository(statisticsViewModel, runSessionRepositoryProvider.get());
        StatisticsViewModel_MembersInjector.injectTrailRepository(statisticsViewModel, trailsManagerProvider.get());
        StatisticsViewModel_MembersInjector.injectProfilePreferences(statisticsViewModel, profilePreferencesProvider.get());
        return statisticsViewModel;
    }

    private TrackingJob injectTracking(TrackingJob trackingJob) {
        TrackingJobMembersInjector.injectTracker(trackingJob, trackingQueueProvider.get());
        return trackingJob;
    }

    private TrackingPreferenceViewModel injectTrackingSettings(TrackingPreferenceViewModel trackingPreferenceViewModel) {
        TrackingPreferenceViewModelMembersInjector.injectProfilePreferences(trackingPreferenceViewModel, profilePreferencesProvider.get());
        TrackingPreferenceViewModelMembersInjector.injectBackendService(trackingPreferenceViewModel, trailsApiProvider.get());
        TrackingPreferenceViewModelMembersInjector.injectContentPageRepository(trackingPreferenceViewModel, contentPagesRepositoryProvider.get());
        TrackingPreferenceViewModelMembersInjector.injectTrackingService(trackingPreferenceViewModel, trackingQueueProvider.get());
        return trackingPreferenceViewModel;
    }

    private TrailDetailsViewModel injectTrailDetails(TrailDetailsViewModel trailDetailsViewModel) {
        TrailDetailsViewModelMembersInjector.injectTrailService(trailDetailsViewModel, trailsManagerProvider.get());
        TrailDetailsViewModelMembersInjector.injectSelectionStore(trailDetailsViewModel, activeRunSessionHolderProvider.get());
        return trailDetailsViewModel;
    }

    private TrailDetailsFragment2 injectTrailDetailsFragment(TrailDetailsFragment2 trailDetailsFragment) {
        TrailDetailsFragment_MembersInjector.injectTrailService(trailDetailsFragment, trailsManagerProvider.get());
        TrailDetailsFragment_MembersInjector.injectSessionRepository(trailDetailsFragment, runSessionRepositoryProvider.get());
        return trailDetailsFragment;
    }

    /**
     * Shares the cached trails repository with the map presenter, but calls createRunTracker for
     * its own location provider.
     */
    private TrailsListPresenter injectTrailList(TrailsListPresenter trailsListPresenter) {
        TrailsListPresenterMembersInjector.injectTrailsRepository(trailsListPresenter, trailsManagerProvider.get());
        TrailsListPresenterMembersInjector.injectLocationProvider(trailsListPresenter, createRunTracker());
        return trailsListPresenter;
    }

    private TrailsMapPresenter injectTrailMap(TrailsMapPresenter trailsMapPresenter) {
        TrailsMapPresenterMembersInjector.injectTrailsRepository(trailsMapPresenter, trailsManagerProvider.get());
        TrailsMapPresenterMembersInjector.injectLocationProvider(trailsMapPresenter, createRunTracker());
        return trailsMapPresenter;
    }

    private TrailsOverviewViewModel injectTrailOverview(TrailsOverviewViewModel trailsOverviewViewModel) {
        TrailsOverviewViewModel_MembersInjector.injectTrailRepository(trailsOverviewViewModel, trailsManagerProvider.get());
        return trailsOverviewViewModel;
    }

    private VoiceCoachViewModel injectVoiceSettings(VoiceCoachViewModel voiceCoachViewModel) {
        VoiceCoachViewModelMembersInjector.injectAnnouncer(voiceCoachViewModel, createVoiceSettings());
        VoiceCoachViewModelMembersInjector.injectProfilePreferences(voiceCoachViewModel, profilePreferencesProvider.get());
        return voiceCoachViewModel;
    }

    /**
     * Every inject override only forwards to its helper, so the helper alone decides which fields
     * get set.
     */
    @Override
    public void inject(TrackingJob trackingJob) {
        injectTracking(trackingJob);
    }

    @Override
    public void inject(ContentPagesSyncJob job) {
        injectContentPages(job);
    }

    @Override
    public void inject(StatisticsViewModel viewModel) {
        injectStatistics(viewModel);
    }

    @Override
    public void inject(RunTrackingService fitnessService) {
        injectRunTrackingService(fitnessService);
    }

    @Override
    public void inject(SettingsListViewModel viewModel) {
        injectSettingsList(viewModel);
    }

    /**
     * Each call returns a new child with its own cached ActiveRunSessionManager, so a caller that
     * needs one manager across a run must keep using the same child.
     */
    @Override
    public RunSessionSubcomponent createRunSessionSubcomponent(RunSessionModule module) {
        return new RunSessionSubcomponentImpl(module);
    }

    @Override
    public void inject(FavoriteTrailsViewModel viewModel) {
        injectFavorites(viewModel);
    }

    @Override
    public void inject(StartRunViewModel viewModel) {
        injectRunStart(viewModel);
    }

    @Override
    public void inject(VoiceCoachViewModel viewModel) {
        injectVoiceSettings(viewModel);
    }

    @Override
    public void inject(MyStatisticsViewModel viewModel) {
        injectMyStatistics(viewModel);
    }

    @Override
    public void inject(GaitPickerViewModel viewModel) {
        injectGait(viewModel);
    }

    @Override
    public void inject(OnboardingPresenter onboardingPresenter) {
        injectOnboarding(onboardingPresenter);
    }

    @Override
    public void inject(TrailDetailsFragment2 trailDetailsFragment) {
        injectTrailDetailsFragment(trailDetailsFragment);
    }

    @Override
    public void inject(RunTrackingPresenter runTrackingPresenter) {
        injectRunTracking(runTrackingPresenter);
    }

    @Override
    public void inject(PushNotificationsHandler pushNotificationsHandler) {
        injectPushes(pushNotificationsHandler);
    }

    @Override
    public void inject(TrackingPreferenceViewModel trackingPreferenceViewModel) {
        injectTrackingSettings(trackingPreferenceViewModel);
    }

    @Override
    public void inject(OnboardingDataPresenter onboardingDataPresenter) {
        injectOnboardingStart(onboardingDataPresenter);
    }

    @Override
    public void inject(TrailsMapPresenter trailsMapPresenter) {
        injectTrailMap(trailsMapPresenter);
    }

    @Override
    public void inject(TrailDetailsViewModel viewModel) {
        injectTrailDetails(viewModel);
    }

    /**
     * Returns the cached instance that is injected everywhere else; if no injection has asked for
     * it yet, this call builds it.
     */
    @Override
    public ProfilePreferences getProfilePreferences() {
        return profilePreferencesProvider.get();
    }

    @Override
    public void inject(TrailsSyncJob trainingJob) {
        injectTrail(trainingJob);
    }

    @Override
    public void inject(ContentPageViewModel contentPageViewModel) {
        injectContentPageSettings(contentPageViewModel);
    }

    @Override
    public void inject(TrailsListPresenter trailsListPresenter) {
        injectTrailList(trailsListPresenter);
    }

    @Override
    public void inject(FinishRunPresenter finishRunPresenter) {
        injectRunFinish(finishRunPresenter);
    }

    @Override
    public void inject(BottomNavigationHelper bottomNavigationHelper) {
        injectBottomNavigation(bottomNavigationHelper);
    }

    @Override
    public void inject(TrailsOverviewViewModel trailsOverviewViewModel) {
        injectTrailOverview(trailsOverviewViewModel);
    }

    /**
     * Returns a new child on every call.
     */
    @Override
    public TrailDetailsSubcomponent createTrailDetailsSubcomponent(ActivityModule activityModule) {
        return new TrailDetailsSubcomponentImpl(activityModule);
    }

    @Override
    public void inject(BlogFeedViewModel blogViewModel) {
        injectBlogFeed(blogViewModel);
    }

    @Override
    public void inject(EditProfileViewModel viewModel) {
        injectEditSettings(viewModel);
    }

    @Override
    public void inject(ProfileOverviewViewModel viewModel) {
        injectSettingsOverview(viewModel);
    }

    @Override
    public void inject(HomeScreenPresenter viewModel) {
        injectHome(viewModel);
    }

    @Override
    public void inject(PushRegistrationService registrationService) {
        injectPushRegistration(registrationService);
    }

    @Override
    public void inject(PelsanixPlusConnectPresenter pelsanixPlusConnectPresenter) {
        injectConnect(pelsanixPlusConnectPresenter);
    }

    /**
     * Collects the two modules. Both setters reject null at once and build rejects a missing
     * module, so initialize reads them without further checks.
     */
    public static final class AppComponentBuilder {
        private AppModule appModule;

        private DatabaseModule databaseModule;

        private AppComponentBuilder() {
        }

        /**
         * Example: builder().appModule(m).build() with no database module throws
         * IllegalStateException, with a message made of DatabaseModule's canonical name followed
         * by must be set. Calling a setter twice keeps the last module given.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (databaseModule == null) {
                throw new IllegalStateException(DatabaseModule.class.getCanonicalName() + " must be set");
            }
            return new AppComponentImpl(this);
        }

        public AppComponentBuilder appModule(AppModule appModule) {
            // checkNotNull throws NullPointerException on null, so a null module fails here rather
            // than in build.
            this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
            return this;
        }

        public AppComponentBuilder databaseModule(DatabaseModule databaseModule) {
            this.databaseModule = dagger.internal.Preconditions.checkNotNull(databaseModule);
            return this;
        }
    }

    /**
     * Inner, non-static class, so it reads the enclosing component's profilePreferencesProvider,
     * and the session manager sees the same ProfilePreferences as the rest of the app.
     */
    private final class RunSessionSubcomponentImpl implements RunSessionSubcomponent {
        private RunSessionModule runSessionModule;

        private Provider<ActiveRunSessionManager> activeRunSessionManagerProvider;

        private RunSessionSubcomponentImpl(RunSessionModule runSessionModule) {
            initialize(runSessionModule);
        }

        private void initialize(final RunSessionModule runSessionModule) {
            // The null check runs first, so the factory below never receives a null module.
            this.runSessionModule = dagger.internal.Preconditions.checkNotNull(runSessionModule);
            // DoubleCheck scopes the manager to this child: repeated getActiveRunSessionManager
            // calls on one child return one instance, while another child builds its own.
            activeRunSessionManagerProvider = dagger.internal.DoubleCheck.provider(RunSessionManagerFactory.create(this.runSessionModule, profilePreferencesProvider));
        }

        @Override
        public ActiveRunSessionManager getActiveRunSessionManager() {
            return activeRunSessionManagerProvider.get();
        }
    }

    private final class TrailDetailsSubcomponentImpl implements TrailDetailsSubcomponent {
        private TrailDetailsSubcomponentImpl(ActivityModule activityModule) {
        }

        @Override
        public void inject(TrailDetailsFragment fragment) {
        }

        @Override
        public void inject(TrailDetailsActivity trailDetailsActivity) {

        }
    }
}
