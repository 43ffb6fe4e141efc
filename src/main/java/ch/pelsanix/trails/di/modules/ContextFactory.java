/*
 * Supplies the Context returned by AppModule.provideContext, which needs no other inputs. Each get
 * asks the module again, and a null answer raises a NullPointerException instead of being passed
 * on.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule module;

  public ContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideInstance(module);
  }

  public static Context provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static ContextFactory create(AppModule module) {
    return new ContextFactory(module);
  }

  public static Context proxyProvide(AppModule module) {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Gives the same result as proxyProvide, which it simply calls, as a second static entry point.
   */
  public static Context provideContext(AppModule module) {
    return proxyProvide(module);
  }
}
