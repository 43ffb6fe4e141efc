/*
 * Provides Dagger's MembersInjector for BlogFeedViewModel by writing its one package-visible
 * repository field. injectMembers takes a fresh value from the provider on each call. The static
 * method sets the field from a repository the caller already holds. BlogFeedViewModel.onCreate
 * relies on this having run before it loads pages.
 */
package ch.pelsanix.trails.ui.blog.feed;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlogFeedViewModelMembersInjector implements MembersInjector<BlogFeedViewModel> {
  private final Provider<ContentPagesRepository> contentPageRepositoryProvider;

  public BlogFeedViewModelMembersInjector(
      Provider<ContentPagesRepository> contentPageRepositoryProvider) {
    this.contentPageRepositoryProvider = contentPageRepositoryProvider;
  }

  public static void injectContentPageRepository(
      BlogFeedViewModel instance,
      ContentPagesRepository contentPageRepository) {
    instance.contentPageRepository = contentPageRepository;
  }

  @Override
  public void injectMembers(BlogFeedViewModel instance) {
    instance.contentPageRepository = contentPageRepositoryProvider.get();
  }
}
