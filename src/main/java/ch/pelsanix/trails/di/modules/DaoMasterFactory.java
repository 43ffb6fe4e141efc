/*
 * Produces a TrailsDaoMaster by resolving an SQLiteDatabase from the injected Provider and passing
 * it to DatabaseModule.provideDaoMaster, throwing a NullPointerException if the module returns
 * null. The constructor only stores the module and provider. Each get() resolves the database
 * again and calls the module anew, so any sharing of one master depends on how this factory is
 * wrapped, not on this class.
 */
package ch.pelsanix.trails.di.modules;

import android.database.sqlite.SQLiteDatabase;

import app.database.TrailsDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoMasterFactory implements Factory<TrailsDaoMaster> {
  private final DatabaseModule dbModule;

  private final Provider<SQLiteDatabase> databaseProvider;

  public DaoMasterFactory(DatabaseModule dbModule, Provider<SQLiteDatabase> databaseProvider) {
    this.dbModule = dbModule;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public TrailsDaoMaster get() {
    return provideInstance(dbModule, databaseProvider);
  }

  public static TrailsDaoMaster provideInstance(DatabaseModule instance, Provider<SQLiteDatabase> databaseProvider) {
    // The provider is resolved at call time rather than in the constructor, so getting the
    // database is put off until a TrailsDaoMaster is actually requested.
    return proxyProvide(instance, databaseProvider.get());
  }

  public static DaoMasterFactory create(DatabaseModule dbModule, Provider<SQLiteDatabase> databaseProvider) {
    return new DaoMasterFactory(dbModule, databaseProvider);
  }

  /**
   * Entry point for callers that already hold the SQLiteDatabase, skipping the Provider; the
   * module result is checked for null before it is returned.
   */
  public static TrailsDaoMaster proxyProvide(DatabaseModule instance, SQLiteDatabase db) {
    return Preconditions.checkNotNull(
            instance.provideDaoMaster(db), "Cannot return null from a non-@Nullable @Provides method");
  }
}
