/*
 * Supplies the HomeNavigationState returned by AppModule.provideHomeStore. It takes no inputs
 * besides the module, asks again on every get, and turns a null result into a
 * NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.logic.home.HomeNavigationState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeStoreFactory implements Factory<HomeNavigationState> {
  private final AppModule module;

  public HomeStoreFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public HomeNavigationState get() {
    return provideInstance(module);
  }

  public static HomeNavigationState provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static HomeStoreFactory create(AppModule module) {
    return new HomeStoreFactory(module);
  }

  public static HomeNavigationState proxyProvide(AppModule module) {
    return Preconditions.checkNotNull(module.provideHomeStore(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
