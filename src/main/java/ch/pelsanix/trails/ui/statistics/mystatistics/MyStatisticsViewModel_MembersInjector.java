/*
 * Assigns MyStatisticsViewModel's @Inject runRepository field. create wraps a provider, and each
 * injectMembers call takes a value from it and writes the package-visible field through
 * injectRunRepository.
 */
package ch.pelsanix.trails.ui.statistics.mystatistics;

import ch.pelsanix.trails.logic.run.RunSessionRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyStatisticsViewModel_MembersInjector implements MembersInjector<MyStatisticsViewModel> {
  @Override
  public void injectMembers(MyStatisticsViewModel instance) {
    injectRunRepository(instance, runSessionRepositoryProvider.get());
  }

  public static MembersInjector<MyStatisticsViewModel> create(
      Provider<RunSessionRepository> runSessionRepositoryProvider) {
    return new MyStatisticsViewModel_MembersInjector(runSessionRepositoryProvider);
  }

  public static void injectRunRepository(
      MyStatisticsViewModel instance, RunSessionRepository runRepository) {
    instance.runRepository = runRepository;
  }

  private MyStatisticsViewModel_MembersInjector(
      Provider<RunSessionRepository> runSessionRepositoryProvider) {
    // This assert runs only with assertions enabled. Otherwise a null provider fails with a
    // NullPointerException at the first injectMembers call.
    assert runSessionRepositoryProvider != null;
    this.runSessionRepositoryProvider = runSessionRepositoryProvider;
  }

  private final Provider<RunSessionRepository> runSessionRepositoryProvider;
}
