package adapters;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

/**
 * Text binding adapters: text, and a drawable at the end of the text.
 */
public final class TextBindingAdapters {

    private TextBindingAdapters() {
    }

    public static void setText(TextView view, CharSequence text) {
        if (!android.text.TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }

    public static void bindText(TextView view, String text) {
        setText(view, text);
    }

    public static void setDrawable(TextView view, Drawable drawable) {
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null);
    }
}
