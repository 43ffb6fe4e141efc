/*
 * Supplies a ContentPagesRepository by handing a TrailsApi, a ContentPagesCache and
 * SharedPreferences, taken from three providers, to AppModule.provideContentPagesRepository. The
 * factory keeps no instance of its own, so whether repositories are shared depends only on the
 * module and the providers' scoping.
 */
package ch.pelsanix.trails.di.modules;

import android.content.SharedPreferences;
import api.TrailsApi;
import ch.pelsanix.trails.logic.contentpages.ContentPagesCache;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContentPagesRepositoryFactory implements Factory<ContentPagesRepository> {
  private final AppModule module;
  private final Provider<TrailsApi> trailsApiProvider;
  private final Provider<ContentPagesCache> cacheProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public ContentPagesRepositoryFactory(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<ContentPagesCache> cacheProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.trailsApiProvider = trailsApiProvider;
    this.cacheProvider = cacheProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ContentPagesRepository get() {
    // Every call asks the module again through provideInstance and returns whatever it gives back
    // at that moment.
    return provideInstance(module, trailsApiProvider, cacheProvider, preferencesProvider);
  }

  public static ContentPagesRepository provideInstance(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<ContentPagesCache> cacheProvider, Provider<SharedPreferences> preferencesProvider) {
    // The three providers are resolved before the module method runs, first the API, then the
    // cache, then the preferences.
    return proxyProvide(module, trailsApiProvider.get(), cacheProvider.get(), preferencesProvider.get());
  }

  public static ContentPagesRepositoryFactory create(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<ContentPagesCache> cacheProvider, Provider<SharedPreferences> preferencesProvider) {
    return new ContentPagesRepositoryFactory(module, trailsApiProvider, cacheProvider, preferencesProvider);
  }

  public static ContentPagesRepository proxyProvide(AppModule module, TrailsApi trailsApi, ContentPagesCache cache, SharedPreferences preferences) {
    // checkNotNull throws a NullPointerException carrying this message when the module returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(module.provideContentPagesRepository(trailsApi, cache, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
