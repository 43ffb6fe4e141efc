/*
 * Assigns StatisticsViewModel's three @Inject fields from Dagger providers. create wraps the
 * providers, and each injectMembers call takes one value from each provider and writes it through
 * the static inject methods. Those methods assign the fields directly, so the fields must stay
 * visible within the package.
 */
package ch.pelsanix.trails.ui.statistics;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.RunSessionRepository;
import ch.pelsanix.trails.logic.trails.TrailsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatisticsViewModel_MembersInjector implements MembersInjector<StatisticsViewModel> {
  @Override
  public void injectMembers(StatisticsViewModel instance) {
    // Each get() runs once per injection, in the order trail repository, preferences, then run
    // repository.
    injectTrailRepository(instance, trailsRepositoryProvider.get());
    injectProfilePreferences(instance, profilePreferencesProvider.get());
    injectRunRepository(instance, runSessionRepositoryProvider.get());
  }

  public static MembersInjector<StatisticsViewModel> create(
      Provider<TrailsRepository> trailsRepositoryProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RunSessionRepository> runSessionRepositoryProvider) {
    return new StatisticsViewModel_MembersInjector(
        trailsRepositoryProvider,
        profilePreferencesProvider,
        runSessionRepositoryProvider);
  }

  public static void injectTrailRepository(
      StatisticsViewModel instance, TrailsRepository trailRepository) {
    instance.trailRepository = trailRepository;
  }

  public static void injectProfilePreferences(
      StatisticsViewModel instance, ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  public static void injectRunRepository(
      StatisticsViewModel instance, RunSessionRepository runRepository) {
    instance.runRepository = runRepository;
  }

  private StatisticsViewModel_MembersInjector(
      Provider<TrailsRepository> trailsRepositoryProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<RunSessionRepository> runSessionRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Otherwise a null provider surfaces
    // later as a NullPointerException inside injectMembers.
    assert trailsRepositoryProvider != null;
    this.trailsRepositoryProvider = trailsRepositoryProvider;
    assert profilePreferencesProvider != null;
    this.profilePreferencesProvider = profilePreferencesProvider;
    assert runSessionRepositoryProvider != null;
    this.runSessionRepositoryProvider = runSessionRepositoryProvider;
  }

  private final Provider<TrailsRepository> trailsRepositoryProvider;
  private final Provider<ProfilePreferences> profilePreferencesProvider;
  private final Provider<RunSessionRepository> runSessionRepositoryProvider;
}
