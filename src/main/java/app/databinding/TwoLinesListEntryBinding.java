/*
 * Base binding for a two-line list row with title and subtitle CustomFontTextViews and no view
 * model. The short inflate form supplies the default DataBindingComponent and delegates to the
 * long form, which inflates R.layout.view_two_lines_list_entry through DataBindingUtil and casts
 * the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trailsapp.R;

public abstract class TwoLinesListEntryBinding extends ViewDataBinding {

    public final CustomFontTextView subtitleText;
    public final CustomFontTextView titleText;


    /**
     * Subtitle comes before title in the parameter list, so callers must pass the views in that
     * order.
     */
    protected TwoLinesListEntryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , CustomFontTextView subtitleText
        , CustomFontTextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public static TwoLinesListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TwoLinesListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
        return ((TwoLinesListEntryBinding) androidx.databinding.DataBindingUtil.inflate(inflater
            , R.layout.view_two_lines_list_entry, root, attachToRoot, component));
    }

}
