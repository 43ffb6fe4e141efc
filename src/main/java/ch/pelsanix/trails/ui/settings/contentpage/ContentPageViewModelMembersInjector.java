/*
 * Assigns ContentPageViewModel's repository field directly, so that field must stay non-private.
 */
package ch.pelsanix.trails.ui.settings.contentpage;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContentPageViewModelMembersInjector implements MembersInjector<ContentPageViewModel> {
    private final Provider<ContentPagesRepository> repositoryProvider;

    public ContentPageViewModelMembersInjector(Provider<ContentPagesRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public void injectMembers(ContentPageViewModel instance) {
        injectRepository(instance, repositoryProvider.get());
    }

    public static void injectRepository(ContentPageViewModel instance, ContentPagesRepository repository) {
        instance.repository = repository;
    }
}
