/*
 * Supplies the TrailsDataSource that AppModule.provideTrailsDataSource builds on a DaoSession. The
 * session is taken from its provider on every get, and a null data source raises a
 * NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import app.database.DaoSession;
import app.trails.store.TrailsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrailsDataSourceFactory implements Factory<TrailsDataSource> {
  private final AppModule module;
  private final Provider<DaoSession> daoSessionProvider;

  public TrailsDataSourceFactory(AppModule module, Provider<DaoSession> daoSessionProvider) {
    this.module = module;
    this.daoSessionProvider = daoSessionProvider;
  }

  @Override
  public TrailsDataSource get() {
    return provideInstance(module, daoSessionProvider);
  }

  public static TrailsDataSource provideInstance(AppModule module, Provider<DaoSession> daoSessionProvider) {
    // The DaoSession is resolved before the module call, so the database chain it relies on is
    // built first.
    return proxyProvide(module, daoSessionProvider.get());
  }

  public static TrailsDataSourceFactory create(AppModule module, Provider<DaoSession> daoSessionProvider) {
    return new TrailsDataSourceFactory(module, daoSessionProvider);
  }

  public static TrailsDataSource proxyProvide(AppModule module, DaoSession daoSession) {
    // Callers of this method never receive null, because checkNotNull throws a
    // NullPointerException instead.
    return Preconditions.checkNotNull(module.provideTrailsDataSource(daoSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
