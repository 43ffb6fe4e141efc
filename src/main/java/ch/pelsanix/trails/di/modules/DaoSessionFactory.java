/*
 * Builds a DaoSession by taking a TrailsDaoMaster from its Provider and handing it to
 * DatabaseModule.provideDaoSession, with a null result turned into a NullPointerException. Nothing
 * is cached here. Each get() asks the provider again and, through the module, calls newSession, so
 * every request yields a new session.
 */
package ch.pelsanix.trails.di.modules;

import app.database.DaoSession;
import app.database.TrailsDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoSessionFactory implements Factory<DaoSession> {
  private final DatabaseModule dbModule;

  private final Provider<TrailsDaoMaster> daoMasterProvider;

  public DaoSessionFactory(DatabaseModule dbModule, Provider<TrailsDaoMaster> daoMasterProvider) {
    this.dbModule = dbModule;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override
  public DaoSession get() {
    return provideInstance(dbModule, daoMasterProvider);
  }

  public static DaoSession provideInstance(DatabaseModule instance, Provider<TrailsDaoMaster> daoMasterProvider) {
    // The master is looked up only when a session is requested; if that provider always returns
    // the same master, all sessions share it.
    return proxyProvide(instance, daoMasterProvider.get());
  }

  public static DaoSessionFactory create(DatabaseModule dbModule, Provider<TrailsDaoMaster> daoMasterProvider) {
    return new DaoSessionFactory(dbModule, daoMasterProvider);
  }

  public static DaoSession proxyProvide(DatabaseModule instance, TrailsDaoMaster daoMaster) {
    return Preconditions.checkNotNull(
            instance.provideDaoSession(daoMaster), "Cannot return null from a non-@Nullable @Provides method");
  }
}
