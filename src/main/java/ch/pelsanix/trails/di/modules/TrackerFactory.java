/*
 * Builds a TrackingQueue from five dependencies (the TrailsApi, SharedPreferences,
 * ProfilePreferences, RunSessionRepository and TrailsRepository) by resolving each provider and
 * passing the results to AppModule.provideTrackingRepository. The constructor only stores the
 * providers, so none is touched until get() is called. Every get() resolves all five again and
 * calls the module anew, with no caching here. The static provideInstance and proxyProvide methods
 * follow the same path for callers holding either providers or already resolved objects. A null
 * return from the module becomes a NullPointerException with a fixed message.
 */
package ch.pelsanix.trails.di.modules;

import android.content.SharedPreferences;

import api.TrailsApi;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerFactory implements Factory<TrackingQueue> {
  private final AppModule module;

  /**
   * Provides the TrailsApi, the first argument of provideTrackingRepository.
   */
  private final Provider<TrailsApi> settingsProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Provides the RunSessionRepository, passed fourth to the module.
   */
  private final Provider<RunSessionRepository> runStoreProvider;

  /**
   * Provides the TrailsRepository, passed last and named trailsManager in proxyProvide.
   */
  private final Provider<TrailsRepository> trailsProvider;

  public TrackerFactory(AppModule module, Provider<TrailsApi> settingsProvider, Provider<SharedPreferences> preferencesProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RunSessionRepository> runStoreProvider, Provider<TrailsRepository> trailsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.runStoreProvider = runStoreProvider;
    this.trailsProvider = trailsProvider;
  }

  @Override
  public TrackingQueue get() {
    return provideInstance(module, settingsProvider, preferencesProvider, profilePreferencesProvider, runStoreProvider, trailsProvider);
  }

  public static TrackingQueue provideInstance(AppModule module, Provider<TrailsApi> settingsProvider, Provider<SharedPreferences> preferencesProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RunSessionRepository> runStoreProvider, Provider<TrailsRepository> trailsProvider) {
    // Providers are resolved left to right in the order the module method takes them; if one
    // throws, the later ones are not consulted and no TrackingQueue is built.
    return proxyProvide(module, settingsProvider.get(), preferencesProvider.get(), profilePreferencesProvider.get(), runStoreProvider.get(), trailsProvider.get());
  }

  public static TrackerFactory create(AppModule module, Provider<TrailsApi> settingsProvider, Provider<SharedPreferences> preferencesProvider, Provider<ProfilePreferences> profilePreferencesProvider, Provider<RunSessionRepository> runStoreProvider, Provider<TrailsRepository> trailsProvider) {
    return new TrackerFactory(module, settingsProvider, preferencesProvider, profilePreferencesProvider, runStoreProvider, trailsProvider);
  }

  /**
   * Entry point for callers that already hold all five dependencies; they reach the module
   * unchanged and in the same order.
   */
  public static TrackingQueue proxyProvide(AppModule module, TrailsApi trailsApi, SharedPreferences sharedPreferences, ProfilePreferences profilePreferences, RunSessionRepository runSessionRepository, TrailsRepository trailsManager) {
    return Preconditions.checkNotNull(module.provideTrackingRepository(trailsApi, sharedPreferences, profilePreferences, runSessionRepository, trailsManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
