/*
 * Supplies the TrailsRepository that AppModule.provideTrailsRepository builds from a TrailsApi, a
 * TrailsDataSource and a Context. Every get resolves all three providers, which can in turn build
 * the HTTP client and the database chain behind the data source. A null repository throws a
 * NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;
import api.TrailsApi;
import app.trails.store.TrailsDataSource;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrailsRepositoryFactory implements Factory<TrailsRepository> {
  private final AppModule module;
  private final Provider<TrailsApi> trailsApiProvider;
  private final Provider<TrailsDataSource> dataSourceProvider;
  private final Provider<Context> contextProvider;

  public TrailsRepositoryFactory(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<TrailsDataSource> dataSourceProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.trailsApiProvider = trailsApiProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TrailsRepository get() {
    return provideInstance(module, trailsApiProvider, dataSourceProvider, contextProvider);
  }

  public static TrailsRepository provideInstance(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<TrailsDataSource> dataSourceProvider, Provider<Context> contextProvider) {
    // The arguments are resolved in the order API, data source, context, so a failure in an
    // earlier provider stops the later ones from being asked.
    return proxyProvide(module, trailsApiProvider.get(), dataSourceProvider.get(), contextProvider.get());
  }

  public static TrailsRepositoryFactory create(AppModule module, Provider<TrailsApi> trailsApiProvider, Provider<TrailsDataSource> dataSourceProvider, Provider<Context> contextProvider) {
    return new TrailsRepositoryFactory(module, trailsApiProvider, dataSourceProvider, contextProvider);
  }

  public static TrailsRepository proxyProvide(AppModule module, TrailsApi trailsApi, TrailsDataSource dataSource, Context context) {
    // The module's result is checked against null before it is returned.
    return Preconditions.checkNotNull(module.provideTrailsRepository(trailsApi, dataSource, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
