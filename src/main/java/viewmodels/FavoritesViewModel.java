package viewmodels;

import androidx.databinding.ObservableField;

import com.jakewharton.rxrelay.PublishRelay;

import favoritelist.FavoriteItem;

import java.util.List;

/**
 * State of the favourites screen: the favourite trails as rows (the binding calls them items and
 * shows the empty note while there are none) and the taps on the rows.
 */
public class FavoritesViewModel {

    private final ObservableField<List<FavoriteItem>> trails = new ObservableField<>();
    private final PublishRelay<FavoriteItem> trailClicks = PublishRelay.create();

    public ObservableField<List<FavoriteItem>> getTrails() {
        return trails;
    }

    public ObservableField<List<FavoriteItem>> getItems() {
        return trails;
    }

    public PublishRelay<FavoriteItem> getTrailClicks() {
        return trailClicks;
    }
}
