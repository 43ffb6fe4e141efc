/*
 * Supplies the SQLiteDatabase that DatabaseModule.provideDatabase opens from an UpgradeHelper.
 * Resolving it walks the chain Context and SharedPreferences, then UpgradeHelper by way of
 * OpenHelperFactory, then the database. A null database throws a NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import android.database.sqlite.SQLiteDatabase;
import app.database.TrailsDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SqliteDatabaseFactory implements Factory<SQLiteDatabase> {
  private final DatabaseModule module;
  private final Provider<TrailsDaoMaster.UpgradeHelper> openHelperProvider;

  public SqliteDatabaseFactory(DatabaseModule module, Provider<TrailsDaoMaster.UpgradeHelper> openHelperProvider) {
    this.module = module;
    this.openHelperProvider = openHelperProvider;
  }

  @Override
  public SQLiteDatabase get() {
    return provideInstance(module, openHelperProvider);
  }

  public static SQLiteDatabase provideInstance(DatabaseModule module, Provider<TrailsDaoMaster.UpgradeHelper> openHelperProvider) {
    // The helper provider is called on every get, so unless it is scoped, each database request
    // also builds a new helper.
    return proxyProvide(module, openHelperProvider.get());
  }

  public static SqliteDatabaseFactory create(DatabaseModule module, Provider<TrailsDaoMaster.UpgradeHelper> openHelperProvider) {
    return new SqliteDatabaseFactory(module, openHelperProvider);
  }

  public static SQLiteDatabase proxyProvide(DatabaseModule module, TrailsDaoMaster.UpgradeHelper openHelper) {
    // checkNotNull passes a non-null database through unchanged.
    return Preconditions.checkNotNull(module.provideDatabase(openHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
