package ch.pelsanix.trails.logic.contentpages;

import dagger.MembersInjector;

/**
 * A {@link MembersInjector} for {@link ContentPagesSyncJob}.
 */
public final class ContentPagesSyncJob_MembersInjector {

  /**
   * Injects the {@link ContentPagesSyncJob#repository} property directly.
   */
  public static void injectRepository(ContentPagesSyncJob instance, ContentPagesRepository repository) {
    instance.repository = repository;
  }
}
