/*
 * Assembles an ActiveRunSessionHolder by resolving a RunSessionRepository and SharedPreferences
 * from their providers and passing both to AppModule.provideSessionStorage. A null result throws a
 * NullPointerException with a fixed message. The constructor only stores the module and providers.
 * Each get() resolves both dependencies again and calls the module anew, so any single shared
 * holder depends on how this factory is wrapped.
 */
package ch.pelsanix.trails.di.modules;

import android.content.SharedPreferences;

import app.di.ActiveRunSessionHolder;

import ch.pelsanix.trails.logic.run.RunSessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RunStoreFactory implements Factory<ActiveRunSessionHolder> {
  private final AppModule module;

  /**
   * Supplies the RunSessionRepository, the first argument of provideSessionStorage.
   */
  private final Provider<RunSessionRepository> runStoreProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public RunStoreFactory(AppModule module, Provider<RunSessionRepository> runStoreProvider, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.runStoreProvider = runStoreProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ActiveRunSessionHolder get() {
    return provideInstance(module, runStoreProvider, preferencesProvider);
  }

  public static ActiveRunSessionHolder provideInstance(AppModule module, Provider<RunSessionRepository> runStoreProvider, Provider<SharedPreferences> preferencesProvider) {
    // Java evaluates the arguments left to right, so the repository is resolved before the
    // preferences; if resolving the repository throws, the preferences provider is never
    // consulted.
    return proxyProvide(module, runStoreProvider.get(), preferencesProvider.get());
  }

  public static RunStoreFactory create(AppModule module, Provider<RunSessionRepository> runStoreProvider, Provider<SharedPreferences> preferencesProvider) {
    return new RunStoreFactory(module, runStoreProvider, preferencesProvider);
  }

  public static ActiveRunSessionHolder proxyProvide(AppModule module, RunSessionRepository runSessionRepository, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(module.provideSessionStorage(runSessionRepository, sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
