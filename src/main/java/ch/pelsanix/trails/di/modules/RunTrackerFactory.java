/*
 * Supplies the RunSessionRepository that AppModule.provideRunTracker builds on a RunSessionDao.
 * The DAO is taken from its provider on each get before the module is called, and a null
 * repository raises a NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.logic.run.RunSessionDao;
import ch.pelsanix.trails.logic.run.RunSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RunTrackerFactory implements Factory<RunSessionRepository> {
  private final AppModule module;
  private final Provider<RunSessionDao> runSessionDaoProvider;

  public RunTrackerFactory(AppModule module, Provider<RunSessionDao> runSessionDaoProvider) {
    this.module = module;
    this.runSessionDaoProvider = runSessionDaoProvider;
  }

  @Override
  public RunSessionRepository get() {
    return provideInstance(module, runSessionDaoProvider);
  }

  public static RunSessionRepository provideInstance(AppModule module, Provider<RunSessionDao> runSessionDaoProvider) {
    // Which RunSessionDao implementation arrives here is decided wholly by the binding behind this
    // provider.
    return proxyProvide(module, runSessionDaoProvider.get());
  }

  public static RunTrackerFactory create(AppModule module, Provider<RunSessionDao> runSessionDaoProvider) {
    return new RunTrackerFactory(module, runSessionDaoProvider);
  }

  public static RunSessionRepository proxyProvide(AppModule module, RunSessionDao runSessionDao) {
    return Preconditions.checkNotNull(module.provideRunTracker(runSessionDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
