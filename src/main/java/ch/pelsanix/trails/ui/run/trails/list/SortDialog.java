/*
 * Builds a single-choice dialog listing category labels sorted by their shown text, with the
 * current category preselected and a reset button. Picking an option reports that option's key,
 * the label text, to SortSelectedListener, and reset reports null. All state lives in locals and
 * lambdas of buildDialog, so each call builds an independent dialog.
 */
package ch.pelsanix.trails.ui.run.trails.list;

import android.content.Context;
import android.view.View;

import ch.pelsanix.trailsapp.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import route.model.TextLabel;

public class SortDialog {
    /**
     * Returns the dialog produced from the configured builder; the activity then calls show on it.
     */
    public static MaterialDialog show(final Context context, final List<TextLabel> labels, final String state,
                                      final SortSelectedListener sortSelectedListener) {
        return buildDialog(
                context,
                labels,
                state,
                sortSelectedListener).build();
    }

    private static MaterialDialog.Builder buildDialog(
            final Context context,
            final List<TextLabel> labels,
            final String state,
            final SortSelectedListener sortSelectedListener) {

        // Each label becomes an option whose key is the label text and whose shown text comes from
        // getColor() for the default locale; the matching option is remembered by reference, and
        // if several labels match state the last one wins.
        final List<SortOption> categories = new ArrayList<>();
        int selectedIndex = -1;

        if (labels != null) {
            SortOption selectedSortOption = null;
            for (final TextLabel label : labels) {
                final SortOption sortOption = new SortOption(label.getText(),
                        label.getColor().get(Locale.getDefault()));
                categories.add(sortOption);
                if (label.getText() != null && label.getText().equals(state)) {
                    selectedSortOption = sortOption;
                }
            }

            // Sorting reorders the options, so the preselected index must be looked up afterwards
            // rather than tracked inside the loop.
            Collections.sort(categories, (left, right) -> compareSortOptions(left, right));

            // SortOption does not override equals, so contains and indexOf match by reference;
            // with no match selectedSortOption is null, no option equals it, and selectedIndex
            // stays -1.
            if (categories.contains(selectedSortOption)) {
                selectedIndex = categories.indexOf(selectedSortOption);
            }
        }

        return new MaterialDialog.Builder(context)
                .title(context.getString(R.string.trails_list_activity_selection))
                .positiveText(R.string.trails_list_activity_selection_reset)
                .onPositive((dialog, which) -> onResetClicked(sortSelectedListener, dialog, which))
                .alwaysCallSingleChoiceCallback()
                .itemsCallbackSingleChoice(
                        selectedIndex,
                        (dialog, itemView, which, text) ->

                                onOptionSelected(sortSelectedListener, labels, categories, dialog, itemView, which,
                                        text)

                )
                .items(categories)
                .cancelable(true);
    }

    /**
     * Case-insensitive ordering by shown text with null texts first; for example 'b' against 'A'
     * compares 'b' with 'a' and returns a positive number, so 'A' is listed first.
     */
    private static int compareSortOptions(final SortOption left, final SortOption right) {
        final String leftKey = left.label != null ? left.label.toLowerCase() : null;
        final String rightKey = right.label != null ? right.label.toLowerCase() : null;

        if (leftKey == null && rightKey == null) {
            return 0;
        } else if (leftKey == null) {
            return -1;
        } else if (rightKey == null) {
            return 1;
        } else {
            return leftKey.compareTo(rightKey);
        }
    }

    /**
     * Dismisses in every case, then reports null, which the activity stores as the selected
     * category and the presenter treats as no category filter.
     */
    private static void onResetClicked(final SortSelectedListener sortSelectedListener, final MaterialDialog dialog,
                                       final DialogAction which) {

        dialog.dismiss();

        if (sortSelectedListener != null) {
            sortSelectedListener.onSortSelected(null);
        }
    }

    private static boolean onOptionSelected(final SortSelectedListener sortSelectedListener,
                                            final List<TextLabel> labels, final List<SortOption> categories,
                                            final MaterialDialog dialog,
                                            final View itemView, final int which, final CharSequence text) {

        if (sortSelectedListener != null) {
            // which indexes the sorted options, not the original labels, so the key is read from
            // categories; without a listener nothing is dismissed here, and the method always
            // returns true.
            final String selectedStreet = labels != null ? categories.get(which).getKey() : null;
            dialog.dismiss();
            sortSelectedListener.onSortSelected(selectedStreet);
        }
        return true;
    }

    public interface SortSelectedListener {
        void onSortSelected(String tag);
    }

    /**
     * Pairs the value reported on selection with the text to show; toString returns the shown
     * text, so anything that renders an option as a string displays it instead of the key.
     */
    private static class SortOption {
        private final String key;
        private final String label;

        public SortOption(final String key, final String label) {
            this.key = key;
            this.label = label;
        }

        public String getKey() {
            return key;
        }

        @Override
        public String toString() {
            return label;
        }
    }
}
