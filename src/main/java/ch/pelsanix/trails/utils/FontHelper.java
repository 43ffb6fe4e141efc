package ch.pelsanix.trails.utils;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's fonts, loaded once from assets/fonts and chosen by id, as custom views name them in
 * their customFont attribute. An unknown id gives the regular font.
 */
public final class FontHelper {

    public enum Font {
        AKKURAT_REGULAR(0, "fonts/akkurat_regular.ttf"),
        AKKURAT_BOLD(1, "fonts/akkurat_bold.ttf");

        private final int id;
        private final String path;

        Font(int id, String path) {
            this.id = id;
            this.path = path;
        }

        public int getId() {
            return id;
        }
    }

    private static final Map<Font, Typeface> typefaces = new HashMap<>();

    private FontHelper() {
    }

    public static synchronized Typeface getTypeface(Context context, int id) {
        Font font = Font.AKKURAT_REGULAR;
        for (Font candidate : Font.values()) {
            if (candidate.id == id) {
                font = candidate;
            }
        }
        Typeface typeface = typefaces.get(font);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), font.path);
            typefaces.put(font, typeface);
        }
        return typeface;
    }
}
