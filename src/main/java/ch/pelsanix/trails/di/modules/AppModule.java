/*
 * Dagger module that builds the app-wide objects: context, preferences, the HTTP client and two
 * server APIs, the database-backed stores with the repositories over them, and the location and
 * tracking helpers. Methods marked Singleton yield one shared object per component, and the others
 * make a new one on each injection. Even so, a singleton that takes an unscoped object keeps the
 * instance it first got. Both APIs share one OkHttpClient and so one RequestInterceptor.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import api.TrailsApi;
import app.database.DaoSession;
import app.di.ActiveRunSessionHolder;
import app.http.ApiFactory;
import app.http.locale.RequestInterceptor;
import app.plus.PelsanixApi;
import app.profile.prefs.SharedProfilePreferences;
import app.state.AppState;
import app.trails.store.LocalTrailsDataSource;
import app.trails.store.TrailsDataSource;
import app.voice.ResourceProvider;
import ch.pelsanix.trails.TrailsApplication;
import ch.pelsanix.trails.logic.contentpages.ContentPagesCache;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.contentpages.LocalContentPagesCache;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.FusedLocationProvider;
import ch.pelsanix.trails.logic.run.LocalRunSessionDao;
import ch.pelsanix.trails.logic.run.LocationProvider;
import ch.pelsanix.trails.logic.run.RunSessionDao;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;
import ch.pelsanix.trails.service.tracking.LocationAccuracyMonitor;
import ch.pelsanix.trailsapp.R;

import dagger.Provides;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

@dagger.Module
public class AppModule {
  private final TrailsApplication application;

  public AppModule(TrailsApplication application) {
    this.application = application;
  }

  @Provides
  public Context provideContext() {
    // The application itself is the Context, so anything that keeps this Context keeps the
    // application and not a screen.
    return application;
  }

  @Provides
  public SharedPreferences provideSharedPreferences(Context context) {
    // packageName + "_preferences" with MODE_PRIVATE is the file that Android's default shared
    // preferences use, so this store and the default one hold the same data.
    return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
  }

  @Provides
  @Singleton
  public ProfilePreferences provideProfilePreferences() {
    // Built from application directly, not from the provided Context; both are the same object.
    return new SharedProfilePreferences(application);
  }

  @Provides
  @Singleton
  public RequestInterceptor provideRequestInterceptor() {
    return new RequestInterceptor();
  }

  @Provides
  @Singleton
  public OkHttpClient provideHttpClient(RequestInterceptor interceptor) {
    return ApiFactory.createHttpClient(interceptor);
  }

  /**
   * The server's address is the setting api_base_url.
   */
  @Provides
  @Singleton
  public TrailsApi provideTrailsApi(OkHttpClient client) {
    // Retrofit requires this base URL to end in "/", or building the API throws
    // IllegalArgumentException.
    return ApiFactory.createApi(client, application.getString(R.string.api_base_url), TrailsApi.class);
  }

  @Provides
  @Singleton
  public PelsanixApi provideProfileApi(OkHttpClient client) {
    // Uses the same client as the trails API, so the interceptor applies to both servers; only the
    // base URL, plus_api_base_url, differs.
    return ApiFactory.createApi(client, application.getString(R.string.plus_api_base_url), PelsanixApi.class);
  }

  @Provides
  public ContentPagesCache provideContentPagesDataSource(DaoSession daoSession) {
    // Unscoped: each injection gets a new LocalContentPagesCache over the injected DaoSession.
    // RunSessionDao and TrailsDataSource below work the same way.
    return new LocalContentPagesCache(daoSession);
  }

  @Provides
  @Singleton
  public ContentPagesRepository provideContentPagesRepository(TrailsApi trailsApi, ContentPagesCache cache, SharedPreferences preferences) {
    // Being a singleton, the repository keeps the first cache it is given for the life of the
    // component.
    return new ContentPagesRepository(trailsApi, cache, preferences);
  }

  @Provides
  public RunSessionDao provideRunStorage(DaoSession daoSession) {
    return new LocalRunSessionDao(daoSession);
  }

  @Provides
  @Singleton
  public RunSessionRepository provideRunTracker(RunSessionDao runSessionDao) {
    return new RunSessionRepository(runSessionDao);
  }

  @Provides
  @Singleton
  public ActiveRunSessionHolder provideSessionStorage(RunSessionRepository runSessionRepository, SharedPreferences sharedPreferences) {
    return new ActiveRunSessionHolder(application, runSessionRepository, sharedPreferences);
  }

  @Provides
  @Singleton
  public AnalyticsTracker provideAnalyticsTracker() {
    return new AnalyticsTracker();
  }

  @Provides
  @Singleton
  public HomeNavigationState provideHomeStore() {
    return new HomeNavigationState();
  }

  @Provides
  public TrailsDataSource provideTrailsDataSource(DaoSession daoSession) {
    return new LocalTrailsDataSource(daoSession);
  }

  @Provides
  @Singleton
  public TrailsRepository provideTrailsRepository(TrailsApi trailsApi, TrailsDataSource dataSource, Context context) {
    return new TrailsRepository(trailsApi, dataSource, context);
  }

  @Provides
  @Singleton
  public TrackingQueue provideTrackingRepository(TrailsApi trailsApi, SharedPreferences sharedPreferences,
                                                 ProfilePreferences profilePreferences,
                                                 RunSessionRepository runSessionRepository,
                                                 TrailsRepository trailsRepository) {
    // Takes TrailsRepository and RunSessionRepository, so the first injection of TrackingQueue
    // also builds them if nothing has done so yet.
    return new TrackingQueue(trailsApi, sharedPreferences, profilePreferences, runSessionRepository, trailsRepository);
  }

  @Provides
  @Singleton
  public AppState provideAppState() {
    return new AppState(application);
  }

  @Provides
  public LocationProvider provideRunNotifier(Context context) {
    // Unscoped: every injection makes a new FusedLocationProvider.
    return new FusedLocationProvider(context);
  }

  @Provides
  public ResourceProvider provideResourceProvider(Context context) {
    return new ResourceProvider(context);
  }

  @Provides
  public LocationAccuracyMonitor provideTrackingService() {
    // Unscoped as well, so each consumer gets its own LocationAccuracyMonitor instance.
    return new LocationAccuracyMonitor();
  }
}
