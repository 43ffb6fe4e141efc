package app.ui.styles;

import ch.pelsanix.trailsapp.R;

/**
 * The attribute sets that the app's custom views read from their layout tags.
 */
public final class StyleableIds {

    public static final int[] SLIDE_BUTTON = R.styleable.SlideButton;
    public static final int[] pointsTransferView = R.styleable.CustomPointsTransferView;
    public static final int[] simpleActionCardView = R.styleable.SimpleActionCardView;
    public static final int[] simpleBackgroundActionCardView = R.styleable.SimpleBackgroundActionCardView;
    public static final int[] simpleListEntryView = R.styleable.SimpleListEntryView;
    public static final int[] fontLabel = R.styleable.FontLabel;

    private StyleableIds() {
    }
}
