package posts;

import androidx.databinding.ObservableField;

import com.jakewharton.rxrelay.PublishRelay;

import java.util.List;

/**
 * The list state of the blog feed: the posts shown and the posts tapped.
 */
public class RecyclerItem {

    private final ObservableField<List<BlogPostViewModel>> items = new ObservableField<>();
    private final PublishRelay<BlogPostViewModel> itemClicks = PublishRelay.create();

    public ObservableField<List<BlogPostViewModel>> items() {
        return items;
    }

    public PublishRelay<BlogPostViewModel> itemClicks() {
        return itemClicks;
    }
}
