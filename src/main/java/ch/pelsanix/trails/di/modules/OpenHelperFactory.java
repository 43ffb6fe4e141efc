/*
 * Supplies the TrailsDaoMaster.UpgradeHelper that DatabaseModule.provideOpenHelper makes from a
 * Context and SharedPreferences, both resolved on each get. Its output is the input of
 * SqliteDatabaseFactory, so resolving the database runs this factory and, through it, the context
 * and preferences providers.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;
import android.content.SharedPreferences;
import app.database.TrailsDaoMaster;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OpenHelperFactory implements Factory<TrailsDaoMaster.UpgradeHelper> {
  private final DatabaseModule module;
  private final Provider<Context> contextProvider;
  private final Provider<SharedPreferences> preferencesProvider;

  public OpenHelperFactory(DatabaseModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public TrailsDaoMaster.UpgradeHelper get() {
    return provideInstance(module, contextProvider, preferencesProvider);
  }

  public static TrailsDaoMaster.UpgradeHelper provideInstance(DatabaseModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    // Context is resolved before SharedPreferences, and then both are passed to the module.
    return proxyProvide(module, contextProvider.get(), preferencesProvider.get());
  }

  public static OpenHelperFactory create(DatabaseModule module, Provider<Context> contextProvider, Provider<SharedPreferences> preferencesProvider) {
    return new OpenHelperFactory(module, contextProvider, preferencesProvider);
  }

  public static TrailsDaoMaster.UpgradeHelper proxyProvide(DatabaseModule module, Context context, SharedPreferences preferences) {
    // The module is not allowed to answer null, since checkNotNull throws a NullPointerException
    // in that case.
    return Preconditions.checkNotNull(module.provideOpenHelper(context, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
