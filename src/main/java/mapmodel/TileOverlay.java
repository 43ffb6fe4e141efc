package mapmodel;

import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;

/**
 * A tile overlay put on a map through MapController, and the Google map's overlay when there is
 * one.
 */
public final class TileOverlay {

    private final TileProvider tileProvider;
    private final com.google.android.gms.maps.model.TileOverlay overlay;

    public TileOverlay(TileOverlayOptions options, com.google.android.gms.maps.model.TileOverlay overlay) {
        this.tileProvider = options.getTileProvider();
        this.overlay = overlay;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void clearTileCache() {
        if (overlay != null) {
            overlay.clearTileCache();
        }
    }
}
