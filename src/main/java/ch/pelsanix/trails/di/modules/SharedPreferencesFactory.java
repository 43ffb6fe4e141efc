/*
 * Yields SharedPreferences by resolving a Context from its Provider and passing it to
 * AppModule.provideSharedPreferences, failing with a NullPointerException if the module returns
 * null. Each get() repeats both steps, with no caching here.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public SharedPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    return provideInstance(module, contextProvider);
  }

  public static SharedPreferences provideInstance(AppModule module, Provider<Context> contextProvider) {
    // Fetching the Context here instead of in the constructor means building the factory never
    // touches the Context provider.
    return proxyProvide(module, contextProvider.get());
  }

  public static SharedPreferencesFactory create(AppModule module, Provider<Context> contextProvider) {
    return new SharedPreferencesFactory(module, contextProvider);
  }

  /**
   * Entry point for callers that already hold a Context; it skips the Provider and applies the
   * same null check.
   */
  public static SharedPreferences proxyProvide(AppModule module, Context context) {
    return Preconditions.checkNotNull(module.provideSharedPreferences(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
