/*
 * Supplies the ProfilePreferences returned by AppModule.provideProfilePreferences. It has no other
 * inputs, asks the module again on every get, and throws a NullPointerException on a null answer.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfilePreferencesFactory implements Factory<ProfilePreferences> {
  private final AppModule module;

  public ProfilePreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ProfilePreferences get() {
    return provideInstance(module);
  }

  public static ProfilePreferences provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static ProfilePreferencesFactory create(AppModule module) {
    return new ProfilePreferencesFactory(module);
  }

  public static ProfilePreferences proxyProvide(AppModule module) {
    // The preferences given out here are also the input from which RunSessionManagerFactory builds
    // a run's manager.
    return Preconditions.checkNotNull(module.provideProfilePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
