/*
 * Loads one content page by name from ContentPagesRepository and exposes it as ContentPageBlock
 * items in ContentPageState, which the activity observes. subscribe injects the repository first
 * and then chains the response through markLoading, hasContent, loadSections and publishSections.
 * Each section becomes one block, in ascending index order.
 */
package ch.pelsanix.trails.ui.settings.contentpage;

import android.text.Html;
import android.text.Spanned;

import app.ui.base.BasePresenter;
import ch.pelsanix.trails.logic.contentpages.ContentPagesRepository;
import images.ImageUrlHelper;
import localization.LocalizedText;
import pagemodel.ContentPageBlock;
import pagemodel.ContentPageState;
import app.routes.ContentPageField;
import app.routes.ContentPageResponse;
import app.routes.ContentPageSection;
import rx.Observable;
import schedulers.RxSchedulers;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ContentPageViewModel extends BasePresenter {

    @Inject
    ContentPagesRepository repository;

    /**
     * The activity registers its callbacks on this instance, so it is created once and never
     * replaced.
     */
    ContentPageState state = new ContentPageState();

    private final String pageName;

    public ContentPageViewModel(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Each field's subtitle chooses which block property its text fills, using the default locale.
     * Fields with a null config, or with other subtitles, are skipped, and a repeated subtitle
     * overwrites the earlier value. For example, fields "img" and "title" give a block with an
     * image URL and title but null description and link, so the adapter hides those two.
     */
    private ContentPageBlock mapSection(ContentPageSection section) {
        ContentPageBlock block = new ContentPageBlock();

        for (ContentPageField field : section.getSteps()) {
            LocalizedText localizedText = field.getConfig();
            if (localizedText == null) {
                continue;
            }

            switch (field.getSubtitle()) {
                case "img": {
                    block.setImage(ImageUrlHelper.toUrl(localizedText.getText(Locale.getDefault())));
                    break;
                }
                case "title": {
                    block.setTitle(toSpanned(localizedText.getText(Locale.getDefault())));
                    break;
                }
                case "description": {
                    block.setDescription(toSpanned(localizedText.getText(Locale.getDefault())));
                    break;
                }
                case "link": {
                    block.setLink(localizedText.getText(Locale.getDefault()));
                    break;
                }
            }
        }

        return block;
    }

    /**
     * Flag 0 is Html.FROM_HTML_MODE_LEGACY.
     */
    private static Spanned toSpanned(String htmlString) {
        return Html.fromHtml(htmlString, 0);
    }

    /**
     * Clears the flag for every response, including ones hasContent rejects, so the switcher
     * leaves the loading child even when no blocks follow.
     */
    private void markLoading(ContentPageResponse response) {
        state.isLoading().set(false);
    }

    private static Boolean hasContent(ContentPageResponse response) {
        return response.getItems() != null;
    }

    /**
     * Gives a negative result when left comes first. For example, index 2 against 5 gives -3, so
     * the sort is ascending by index.
     */
    private static int compareByOrder(ContentPageSection left, ContentPageSection right) {
        return left.getIndex() - right.getIndex();
    }

    private Observable<List<ContentPageBlock>> loadSections(ContentPageResponse response) {
        List<ContentPageSection> sections = response.getItems();
        // Sorts the response's own list in place before mapping.
        Collections.sort(sections, (o1, o2) -> compareByOrder(o1, o2));

        return Observable.from(sections)
                .map(section -> mapSection(section))
                .toList();
    }

    private void publishSections(List<ContentPageBlock> blocks) {
        state.getBlocks().set(blocks);
    }

    /**
     * Package-private so ContentPageActivity can bind to the same state object.
     */
    ContentPageState getState() {
        return state;
    }

    // Lifecycle Methods

    @Override
    public void subscribe() {
        super.subscribe();

        // repository is null until this injection, so it must precede getPages.
        getAppComponent().inject(this);

        addSubscription(repository.getPages(pageName)
                .observeOn(RxSchedulers.mainThread())
                .doOnNext(response -> markLoading(response))
                .filter(response -> hasContent(response))
                .flatMap(response -> loadSections(response))
                .subscribe(sections -> publishSections(sections),
                        throwable -> state.isLoading().set(false)));
    }
}
