package ch.pelsanix.trails.support;

import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Answers the dialog that a tap opened, as a person would: a number picker takes the value and
 * OK, a list takes a tap on one item.
 */
public final class PickerInput {

    private PickerInput() {
    }

    /** Taps the view, then sets the number picker of the dialog it opened and taps OK. */
    public static void pickNumber(View opener, int value) {
        MaterialDialog dialog = openDialog(opener);
        ((NumberPicker) dialog.getCustomView()).setValue(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then taps the item at this position of the list dialog it opened. */
    public static void pickItem(View opener, int position) {
        MaterialDialog dialog = openDialog(opener);
        RecyclerView list = dialog.getRecyclerView();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MaterialDialog openDialog(View opener) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
