/*
 * Supplies an AnalyticsTracker by calling AppModule.provideAnalyticsTracker on every get(), with
 * no caching of its own, and turns a null result into a NullPointerException with a fixed message.
 * The static create and proxyProvide methods let callers build the factory or get an instance
 * straight from a module.
 */
package ch.pelsanix.trails.di.modules;

import analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  public ClockFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsTracker get() {
    return provideInstance(module);
  }

  public static AnalyticsTracker provideInstance(AppModule instance) {
    return proxyProvide(instance);
  }

  public static ClockFactory create(AppModule instance) {
    return new ClockFactory(instance);
  }

  public static AnalyticsTracker proxyProvide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
