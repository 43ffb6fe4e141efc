package ch.pelsanix.trails.ui.run.trails.overview;

import androidx.databinding.ObservableField;

import com.jakewharton.rxrelay.PublishRelay;

import favoritelist.FavoriteItem;

import java.util.Collections;
import java.util.List;

/**
 * State of a place's overview: its trails as rows and routes, the activities along them as map
 * markers, and the taps on the rows.
 */
public class TrailsListViewModel {

    private final ObservableField<List<FavoriteItem>> favoriteItems = new ObservableField<>();
    private final ObservableField<List<TrailItem>> trailItems = new ObservableField<>(Collections.<TrailItem>emptyList());
    private final PublishRelay<FavoriteItem> trailClicks = PublishRelay.create();

    public ObservableField<List<FavoriteItem>> favoriteItems() {
        return favoriteItems;
    }

    public ObservableField<List<TrailItem>> trailItems() {
        return trailItems;
    }

    public PublishRelay<FavoriteItem> trailClicks() {
        return trailClicks;
    }
}
