/*
 * One-line text input dialog, prefilled with the current text. OK hands the entered text to the
 * listener; cancel leaves it untouched.
 */
package dialogs;

import android.content.Context;
import android.text.InputType;

import com.afollestad.materialdialogs.MaterialDialog;

public final class InputDialogs {

    public interface OnTextSetListener {
        void onTextSet(CharSequence text);
    }

    private InputDialogs() {
    }

    public static MaterialDialog create(Context context, CharSequence text, OnTextSetListener listener) {
        return new MaterialDialog.Builder(context)
                .inputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_WORDS)
                .input(null, text, false, (dialog, input) -> listener.onTextSet(input))
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .build();
    }
}
