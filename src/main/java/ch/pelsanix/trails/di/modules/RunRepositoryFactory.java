/*
 * Produces the RunSessionDao by resolving a DaoSession from its Provider and passing it to
 * AppModule.provideRunStorage, throwing a NullPointerException if the module returns null. The
 * constructor only stores its arguments. Each get() resolves the DaoSession provider anew and
 * calls the module again, so any reuse of one DAO depends on how this factory is wrapped.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.logic.run.RunSessionDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.database.DaoSession;

public final class RunRepositoryFactory implements Factory<RunSessionDao> {
  private final AppModule module;

  /**
   * Supplies the DaoSession handed to provideRunStorage; it is read on each get(), not at
   * construction.
   */
  private final Provider<DaoSession> repositoryProvider;

  public RunRepositoryFactory(AppModule module, Provider<DaoSession> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RunSessionDao get() {
    return provideInstance(module, repositoryProvider);
  }

  public static RunSessionDao provideInstance(AppModule module, Provider<DaoSession> repositoryProvider) {
    return proxyProvide(module, repositoryProvider.get());
  }

  public static RunRepositoryFactory create(AppModule module, Provider<DaoSession> repositoryProvider) {
    return new RunRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Entry point for callers that already hold a DaoSession; it bypasses the Provider entirely.
   */
  public static RunSessionDao proxyProvide(AppModule module, DaoSession repository) {
    return Preconditions.checkNotNull(module.provideRunStorage(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
