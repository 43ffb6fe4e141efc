/*
 * Loads the "trailpedia" content pages and turns each section into a BlogPostViewModel for the
 * feed. onCreate injects the repository and maps each response to a full list of posts. The list
 * is then published into the shared RecyclerItem on the main thread, where the activity observes
 * it. It also subscribes to the RecyclerItem's click stream and opens BlogPostActivity for each
 * clicked post.
 */
package ch.pelsanix.trails.ui.blog.feed;

import android.content.Context;
import android.util.Log;

import app.ui.base.BasePresenter;

import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import ch.pelsanix.trails.ui.blog.post.BlogPostActivity;

import app.routes.ContentPageField;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;

import images.ImageUrlHelper;

import localization.LocalizedText;

import posts.BlogPostViewModel;
import posts.RecyclerItem;

import rx.Observable;

import schedulers.RxSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class BlogFeedViewModel extends BasePresenter {

    @Inject ContentPagesRepository contentPageRepository;

    private final RecyclerItem blogPosts = new RecyclerItem();

    /**
     * Missing text becomes an empty string, so no post field is ever null. Translation uses the
     * device's default locale at the time of the call.
     */
    private String localize(LocalizedText localizableString) {
        return localizableString != null ? localizableString.forLocale(Locale.getDefault()) : "";
    }

    private BlogPostViewModel mapEntryToPost(ContentPageSection entry) {

        final String id = entry.getId();

        // A section without fields still yields a post with its id and four empty strings, so it
        // keeps its place in the list.
        if (entry.getFields() == null) {
            return new BlogPostViewModel(id, "", "", "", "");
        }

        String title = "", titleShort = "", image = "", description = "";
        // Unknown keys are ignored. If a key appears twice, the later field overwrites the earlier
        // one.
        for (final ContentPageField e : entry.getFields()) {
            switch (e.getKey()) {
                case "title":
                    title = localize(e.getText());
                    break;
                case "description_short":
                    titleShort = localize(e.getText());
                    break;
                case "img":
                    final LocalizedText path = e.getText();
                    // The localized value is treated as an image path and resolved into a full
                    // URL.
                    image = ImageUrlHelper.resolveUrl(localize(path));
                    break;
                case "description":
                    description = localize(e.getText());
                    break;
            }
        }
        // The argument order differs from the order of the locals: description comes before
        // titleShort.
        return new BlogPostViewModel(id, title, description, titleShort, image);
    }

    private Observable<List<BlogPostViewModel>> mapToPosts(ContentPageResponse contentPage) {
        List<ContentPageSection> sections = contentPage.getSections();
        // Null sections are treated as an empty list. toList still emits that empty list, which
        // clears the feed.
        List<ContentPageSection> entries = sections == null ? Collections.emptyList() : sections;

        return Observable.from(entries)
                .map(this::mapEntryToPost)
                .toList();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The repository field is null until injection, so this must come before getPages is
        // called.
        getAppComponent().inject(this);

        // Each response replaces the whole published list. On error the failure is only logged and
        // the previous list stays on screen.
        addSubscription(contentPageRepository.getPages("trailpedia")
                .flatMap(this::mapToPosts)
                .observeOn(RxSchedulers.mainThread())
                .subscribe(this::publishPosts,
                        error -> Log.e("BlogFeedViewModel", "Could not load content pages", error)));

        addSubscription(blogPosts.itemClicks()
                .subscribe(this::openPost));
    }

    private void publishPosts(List<BlogPostViewModel> posts) {
        // Setting the observable field triggers the property callback registered by
        // BlogFeedActivity.
        blogPosts.items().set(posts);
    }

    private void openPost(BlogPostViewModel post) {
        // When no context is available, the click is dropped without opening anything.
        final Context context = getContext();
        if (context != null) {
            context.startActivity(BlogPostActivity.newIntent(context, post.getImage(), post.getDescription(), post.getTitle()));
        }
    }

    /**
     * Package-private, so only the feed activity and adapter code in this package can reach the
     * shared store.
     */
    RecyclerItem getPostsStore() {
        return blogPosts;
    }
}
