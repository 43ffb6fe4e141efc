/*
 * Assigns ContentPageViewModel's repository field directly, so that field must stay non-private.
 */
package ch.pelsanix.trails.ui.settings.contentpage;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;

import dagger.MembersInjector;

public final class ContentPageViewModelMembersInjector implements MembersInjector<ContentPageViewModel> {
    public static void injectRepository(ContentPageViewModel instance, ContentPagesRepository repository) {
        instance.repository = repository;
    }
}
