/*
 * Wraps a bitmap in a MarkerIcon; code outside mapmodel cannot reach MarkerIcon's package-private
 * constructor, so it comes here.
 */
package mapmodel;

import android.graphics.Bitmap;

/**
 * Makes marker icons.
 */
public final class BitmapDescriptors {

    private BitmapDescriptors() {
    }

    public static MarkerIcon fromBitmap(Bitmap bitmap) {
        return new MarkerIcon(bitmap);
    }
}
