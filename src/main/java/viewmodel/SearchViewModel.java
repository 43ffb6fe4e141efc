package viewmodel;

import androidx.collection.ArrayMap;
import androidx.databinding.ObservableField;

import ch.pelsanix.trails.ui.run.trails.list.viewmodels.SortMode;

import com.jakewharton.rxrelay.PublishRelay;

import de.renvivex.mvplib.util.ObservableString;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import route.model.TextLabel;

/**
 * State of the trails list: the rows that the presenter publishes, the categories it has seen
 * (by key) and the selected one, and the streams of the search text, sort mode, category and row
 * clicks. The category button of the search bar shows the selected category; its binding knows
 * the selection as searchText.
 */
public class SearchViewModel {

    public final ObservableString searchText = new ObservableString();
    public final ObservableField<String> selectedCategory = searchText;
    public final ArrayMap<String, TextLabel> categories = new ArrayMap<>();

    private final ObservableField<List<TrailListItem>> trails = new ObservableField<>(Collections.<TrailListItem>emptyList());
    private final PublishRelay<String> searchTextChanges = PublishRelay.create();
    private final PublishRelay<String> categoryFilter = PublishRelay.create();
    private final PublishRelay<SortMode> sortMode = PublishRelay.create();
    private final PublishRelay<TrailListItem> trailClicks = PublishRelay.create();

    public ObservableField<List<TrailListItem>> getTrails() {
        return trails;
    }

    public PublishRelay<String> getSearchText() {
        return searchTextChanges;
    }

    public PublishRelay<String> getCategoryFilter() {
        return categoryFilter;
    }

    public PublishRelay<SortMode> getSortMode() {
        return sortMode;
    }

    public PublishRelay<TrailListItem> getTrailClicks() {
        return trailClicks;
    }

    /**
     * The shown name of the selected category, or null while every category is shown.
     */
    public String getSearchButtonText(String category) {
        TextLabel label = category == null ? null : categories.get(category);
        if (label == null) {
            return category;
        }
        return label.getColor() != null ? label.getColor().get(Locale.getDefault()) : label.getText();
    }
}
