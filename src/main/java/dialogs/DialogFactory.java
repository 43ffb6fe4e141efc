/*
 * Builds the number pickers of the profile screens: a year, a height in centimetres and a weight
 * in kilograms. Each dialog shows a NumberPicker seeded with the given value (moved into the
 * picker's range) and hands the picked number to the listener when OK is tapped.
 */
package dialogs;

import android.content.Context;
import android.widget.NumberPicker;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.Calendar;

public final class DialogFactory {

    private static final int MIN_YEAR = 1900;
    private static final int MIN_HEIGHT = 100;
    private static final int MAX_HEIGHT = 250;
    private static final int MIN_WEIGHT = 30;
    private static final int MAX_WEIGHT = 250;

    public interface OnValueSetListener {
        void onValueSet(int value);
    }

    private DialogFactory() {
    }

    public static MaterialDialog yearPicker(Context context, int year, OnValueSetListener listener) {
        return numberPicker(context, MIN_YEAR, Calendar.getInstance().get(Calendar.YEAR), year, listener);
    }

    public static MaterialDialog heightPicker(Context context, Integer height, OnValueSetListener listener) {
        return numberPicker(context, MIN_HEIGHT, MAX_HEIGHT, height, listener);
    }

    public static MaterialDialog weightPicker(Context context, Integer weight, OnValueSetListener listener) {
        return numberPicker(context, MIN_WEIGHT, MAX_WEIGHT, weight, listener);
    }

    private static MaterialDialog numberPicker(Context context, int min, int max, Integer value, OnValueSetListener listener) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setWrapSelectorWheel(false);
        picker.setValue(value == null ? min : Math.max(min, Math.min(max, value)));

        return new MaterialDialog.Builder(context)
                .customView(picker, false)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel)
                .onPositive((dialog, which) -> listener.onValueSet(picker.getValue()))
                .build();
    }
}
