/*
 * Dagger members injector for TrailsSyncJob. It holds a Provider for TrailsRepository and, in
 * injectMembers, assigns the provider's get() result to the job's trailsManager field. The static
 * injectTrailsManager does the same assignment for an instance that is passed in.
 */
package ch.pelsanix.trails.logic.trails;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TrailsSyncJobMembersInjector implements MembersInjector<TrailsSyncJob> {
  @Override
  public void injectMembers(TrailsSyncJob instance) {
    injectTrailsManager(instance, trailsManager.get());
  }

  private final Provider<TrailsRepository> trailsManager;

  public TrailsSyncJobMembersInjector(Provider<TrailsRepository> trailsManager) {
    this.trailsManager = trailsManager;
  }

  public static void injectTrailsManager(
      TrailsSyncJob instance, TrailsRepository trailsManager) {
    instance.trailsManager = trailsManager;
  }
}
