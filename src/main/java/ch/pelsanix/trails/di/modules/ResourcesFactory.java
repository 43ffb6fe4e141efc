/*
 * Returns an AppState from AppModule.provideAppState on every get(), with no caching here, and
 * throws a NullPointerException with a fixed message if the module returns null. The static create
 * and proxyProvide methods give the same path without an existing factory.
 */
package ch.pelsanix.trails.di.modules;

import app.state.AppState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourcesFactory implements Factory<AppState> {
  private final AppModule module;

  public ResourcesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppState get() {
    return provideInstance(module);
  }

  public static AppState provideInstance(AppModule instance) {
    return proxyProvide(instance);
  }

  public static ResourcesFactory create(AppModule instance) {
    return new ResourcesFactory(instance);
  }

  public static AppState proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(
            instance.provideAppState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
