/*
 * Recolors text fields, check boxes and radio buttons with a given accent color. Each public
 * method builds a ColorStateList whose ordered state specs choose between the accent, a
 * theme-resolved color and, for check boxes and radio buttons, a disabled color, then applies it
 * as a tint. tintEditText also recolors the text cursor by reflecting on TextView's private
 * fields, so cursor tinting fails quietly if those fields cannot be reached.
 */
package dialogs;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.R;
import com.afollestad.materialdialogs.util.DialogUtils;

import java.lang.reflect.Field;

public class DialogTintHelper {

    /**
     * ColorStateList uses the first spec that matches, so order matters. A disabled widget gets
     * the resolved theme color, an enabled one that is neither pressed nor focused gets the same
     * color, and the empty last spec catches everything else. For example, an enabled, focused
     * field fails the first two specs and shows selectedColor.
     */
    private static ColorStateList createTintStateList(Context context, int selectedColor) {
        int[][] states = new int[3][];
        int[] colors = new int[3];
        states[0] = new int[]{-android.R.attr.state_enabled};
        colors[0] = DialogUtils.resolveColor(context, R.attr.colorControlNormal);

        states[1] = new int[]{-android.R.attr.state_pressed, -android.R.attr.state_focused};
        colors[1] = DialogUtils.resolveColor(context, R.attr.colorControlNormal);

        states[2] = new int[]{};
        colors[2] = selectedColor;
        return new ColorStateList(states, colors);
    }

    private static void tintCursorDrawable(EditText mEditText, int mColor) {
        try {
            // Get the cursor resource id
            Field field = TextView.class.getDeclaredField("mCursorDrawableRes");
            field.setAccessible(true);
            int mCursorDrawableRes = field.getInt(mEditText);

            // Get the editor
            field = TextView.class.getDeclaredField("mEditor");
            field.setAccessible(true);
            Object editor = field.get(mEditText);

            // Get the drawables and set a color filter
            field = editor.getClass().getDeclaredField("mCursorDrawable");
            field.setAccessible(true);
            // Two drawables are loaded from the cursor resource, and each gets an SRC_IN filter so
            // the color replaces the drawable's own while its shape is kept. The pair then
            // replaces the editor's cursor array.
            Drawable[] drawables = {ContextCompat.getDrawable(mEditText.getContext(), mCursorDrawableRes),
                    ContextCompat.getDrawable(mEditText.getContext(), mCursorDrawableRes)};
            drawables[0].setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(mColor, PorterDuff.Mode.SRC_IN);
            field.set(editor, drawables);
        } catch (Exception e) {
            // Any failure, such as a field that cannot be found or a null editor, is printed and
            // swallowed. Because field.set runs last, the cursor is left as it was.
            e.printStackTrace();
        }
    }

    public static void tintCheckBox(CheckBox mCheckBox, int mColor) {
        int disabledColor = DialogUtils.getDisabledColor(mCheckBox.getContext());
        // Specs pair enabled or disabled with checked or unchecked: enabled and unchecked takes
        // the resolved theme color, enabled and checked takes mColor, and both disabled states
        // take controlNormalColor's result.
        ColorStateList tintList = new ColorStateList(
                new int[][]{
                        {android.R.attr.state_enabled, -android.R.attr.state_checked},
                        {android.R.attr.state_enabled, android.R.attr.state_checked},
                        {-android.R.attr.state_enabled, -android.R.attr.state_checked},
                        {-android.R.attr.state_enabled, android.R.attr.state_checked}
                },
                new int[]{
                        DialogUtils.resolveColor(mCheckBox.getContext(), R.attr.colorControlNormal),
                        mColor, disabledColor, disabledColor
                }
        );
        mCheckBox.setButtonTintList(tintList);
    }

    public static void tintEditText(EditText editText, int color) {
        ColorStateList editTextColorStateList = createTintStateList(editText.getContext(), color);
        // AppCompatEditText instances are tinted through setSupportBackgroundTintList and other EditTexts
        // through the platform setBackgroundTintList; either way the cursor is then tinted with
        // the plain color.
        if (editText instanceof AppCompatEditText) {
            ((AppCompatEditText) editText).setSupportBackgroundTintList(editTextColorStateList);
        } else {
            editText.setBackgroundTintList(editTextColorStateList);
        }
        tintCursorDrawable(editText, color);
    }

    public static void tintRadioButton(RadioButton mRadioButton, int mColor) {
        int disabledColor = DialogUtils.getDisabledColor(mRadioButton.getContext());
        // Uses the same four-state mapping as tintCheckBox, applied to the radio button's button
        // drawable.
        ColorStateList buttonTint = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{android.R.attr.state_enabled, android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}
                },
                new int[]{
                        DialogUtils.resolveColor(mRadioButton.getContext(), R.attr.colorControlNormal), mColor, disabledColor, disabledColor
                }
        );
        mRadioButton.setButtonTintList(buttonTint);
    }

}
