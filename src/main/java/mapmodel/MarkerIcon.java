package mapmodel;

import android.graphics.Bitmap;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

/**
 * The picture of a marker. It is turned into the Google map's descriptor only when a marker is
 * put on a Google map.
 */
public final class MarkerIcon {

    private final Bitmap bitmap;

    MarkerIcon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    BitmapDescriptor toGoogleMaps() {
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }
}
