/*
 * Dagger members injector for HomeScreenPresenter. It keeps one Provider per dependency, and on
 * injectMembers it asks each provider for a value and writes that value into the presenter's
 * package-private field. The static inject methods each do a single assignment and can also be
 * called one at a time. Because the fields are package-private, this class has to stay in the
 * presenter's package.
 */
package ch.pelsanix.trails.ui.home;

import android.content.SharedPreferences;

import analytics.AnalyticsTracker;
import app.di.ActiveRunSessionHolder;
import app.plus.PelsanixApi;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.home.HomePresenter;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomePresenter_MembersInjector implements MembersInjector<HomeScreenPresenter> {
  private final Provider<ProfilePreferences> profilePreferencesProvider;
  private final Provider<HomePresenter> homeRepositoryProvider;
  private final Provider<ActiveRunSessionHolder> sessionManagerProvider;
  private final Provider<ContentPagesRepository> contentPagesProvider;
  private final Provider<PelsanixApi> userServiceProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;
  private final Provider<HomeNavigationState> navigationStateProvider;
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor only stores the providers; no dependency is created until injectMembers calls
   * get.
   */
  public HomePresenter_MembersInjector(Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<HomePresenter> homeRepositoryProvider,
      Provider<ActiveRunSessionHolder> sessionManagerProvider,
      Provider<ContentPagesRepository> contentPagesProvider,
      Provider<PelsanixApi> userServiceProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<HomeNavigationState> navigationStateProvider,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.homeRepositoryProvider = homeRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.contentPagesProvider = contentPagesProvider;
    this.userServiceProvider = userServiceProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public void injectMembers(HomeScreenPresenter instance) {
    // Each call to injectMembers asks every provider again, so whether two presenters share an
    // instance depends on the provider's scope. The fields are set one after another with no
    // rollback: if a get throws, the fields set before it stay set.
    injectProfilePreferences(instance, profilePreferencesProvider.get());
    injectHomeRepository(instance, homeRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectContentPages(instance, contentPagesProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigationState(instance, navigationStateProvider.get());
    injectSharedPreferences(instance, sharedPreferencesProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from a provider reaches the presenter
   * unchanged.
   */
  public static void injectProfilePreferences(HomeScreenPresenter instance, ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  /**
   * Stores a HomePresenter in the field named homeRepository; the name follows the presenter's
   * field, not the type.
   */
  public static void injectHomeRepository(HomeScreenPresenter instance, HomePresenter homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectSessionManager(HomeScreenPresenter instance, ActiveRunSessionHolder sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectContentPages(HomeScreenPresenter instance, ContentPagesRepository contentPages) {
    instance.contentPages = contentPages;
  }

  public static void injectUserService(HomeScreenPresenter instance, PelsanixApi userService) {
    instance.userService = userService;
  }

  public static void injectAnalytics(HomeScreenPresenter instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectNavigationState(HomeScreenPresenter instance, HomeNavigationState navigationState) {
    instance.navigationState = navigationState;
  }

  /**
   * SharedPreferences comes from the dependency graph like the other values, not from the
   * presenter's Context.
   */
  public static void injectSharedPreferences(HomeScreenPresenter instance, SharedPreferences sharedPreferences) {
    instance.sharedPreferences = sharedPreferences;
  }
}
