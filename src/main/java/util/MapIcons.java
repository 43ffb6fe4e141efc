/*
 * Renders a drawable into a new ARGB_8888 bitmap of its intrinsic size times a scale and wraps
 * that bitmap as a marker icon; fromDrawable is the scale-one case.
 */
package util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import mapmodel.BitmapDescriptors;
import mapmodel.MarkerIcon;

/**
 * Marker icons drawn from drawables.
 */
public final class MapIcons {

    private MapIcons() {
    }

    public static MarkerIcon fromDrawable(Context context, Drawable drawable) {
        return create(context, drawable, 1f);
    }

    /**
     * The drawable at its intrinsic size times scale (at least one pixel each way).
     */
    public static MarkerIcon create(Context context, Drawable drawable, float scale) {
        // The size is the rounded scale times the intrinsic size, e.g. 24 px at 1.5 gives 36. The
        // floor of one covers drawables that report -1 for no intrinsic size, which createBitmap
        // would reject.
        int width = Math.max(1, Math.round(drawable.getIntrinsicWidth() * scale));
        int height = Math.max(1, Math.round(drawable.getIntrinsicHeight() * scale));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return BitmapDescriptors.fromBitmap(bitmap);
    }
}
