package ch.pelsanix.trails.support;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/**
 * Input as a person gives it: a tap on a text shown on the screen, and answers to the dialog that a
 * tap opened (a number picker takes the value and OK, an input its text and OK, a list a tap on one
 * item).
 */
public final class ScreenInput {

    private ScreenInput() {
    }

    /** The binding of the activity's layout, wherever toolbar and menu put it in the content. */
    public static <T extends ViewDataBinding> T bindingOf(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            T binding = DataBindingUtil.getBinding(content.getChildAt(i));
            if (binding != null) {
                return binding;
            }
        }
        throw new AssertionError("No bound layout in " + activity);
    }

    /** Taps the first view that shows exactly this text and can be tapped, itself or around it. */
    public static void tap(Activity activity, String text) {
        View root = activity.findViewById(android.R.id.content);
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : views) {
            if (!(view instanceof TextView) || !text.contentEquals(((TextView) view).getText())) {
                continue;
            }
            while (!view.isClickable() && view != root) {
                view = (View) view.getParent();
            }
            if (view != root) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("Nothing to tap shows " + text);
    }

    /** Taps the view, then sets the number picker of the dialog it opened and taps OK. */
    public static void pickNumber(View opener, int value) {
        MaterialDialog dialog = openDialog(opener);
        ((NumberPicker) dialog.getCustomView()).setValue(value);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then types the text into the input dialog it opened and taps OK. */
    public static void enterText(View opener, String text) {
        MaterialDialog dialog = openDialog(opener);
        dialog.getInputEditText().setText(text);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view, then taps the item at this position of the list dialog it opened. */
    public static void pickItem(View opener, int position) {
        MaterialDialog dialog = openDialog(opener);
        itemView(dialog.getRecyclerView(), position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view of the list's item at this position, once the list is laid out on a phone screen. */
    public static View itemView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static MaterialDialog openDialog(View opener) {
        opener.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MaterialDialog) ShadowDialog.getLatestDialog();
    }
}
