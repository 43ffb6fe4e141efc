/*
 * Supplies the ActiveRunSessionManager for one run by passing ProfilePreferences, resolved on each
 * get, to RunSessionModule.provideRunSessionManager. That method builds a new manager on the
 * Android main-thread scheduler for the module's session. The runner's age is taken as the current
 * year minus the birth year, without regard to month or day.
 */
package ch.pelsanix.trails.di.modules;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.ActiveRunSessionManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RunSessionManagerFactory implements Factory<ActiveRunSessionManager> {
  private final RunSessionModule module;
  private final Provider<ProfilePreferences> profilePreferencesProvider;

  public RunSessionManagerFactory(RunSessionModule module, Provider<ProfilePreferences> profilePreferencesProvider) {
    this.module = module;
    this.profilePreferencesProvider = profilePreferencesProvider;
  }

  @Override
  public ActiveRunSessionManager get() {
    return provideInstance(module, profilePreferencesProvider);
  }

  public static ActiveRunSessionManager provideInstance(RunSessionModule module, Provider<ProfilePreferences> profilePreferencesProvider) {
    // The preferences have to hold a birth timestamp and a gender, since the module reads both
    // when it builds the runner profile.
    return proxyProvide(module, profilePreferencesProvider.get());
  }

  public static RunSessionManagerFactory create(RunSessionModule module, Provider<ProfilePreferences> profilePreferencesProvider) {
    return new RunSessionManagerFactory(module, profilePreferencesProvider);
  }

  public static ActiveRunSessionManager proxyProvide(RunSessionModule module, ProfilePreferences profilePreferences) {
    // A null manager from the module ends in a NullPointerException carrying this message.
    return Preconditions.checkNotNull(module.provideRunSessionManager(profilePreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
