/*
 * Text view that, at construction, takes the integer from the fontLabel attribute, with 0 when
 * absent, and applies FontHelper's typeface for it.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import ch.pelsanix.trails.utils.FontHelper;

import app.ui.styles.StyleableIds;

public class CustomFontTextView extends AppCompatTextView {

    public CustomFontTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Recycling in finally returns the TypedArray even when the lookup fails.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.fontLabel, 0, 0);
        try {
            setTypeface(FontHelper.getTypeface(context, a.getInt(0, 0)));
        } finally {
            a.recycle();
        }
    }
}
