/*
 * Base binding for one search result row. It exposes the root ConstraintLayout, the title,
 * subtitle, trail-count and distance texts, and a LinearLayout for trail colours, and it declares
 * no view model setter. The short inflate form supplies the default DataBindingComponent and
 * delegates to the long form, which inflates R.layout.view_search_trail_list_entry through
 * DataBindingUtil and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public abstract class SearchTrailListEntryBinding extends ViewDataBinding {

    public final TextView distanceText;
    public final ConstraintLayout rootLayout;
    public final TextView numberOfTrailsText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final LinearLayout trailsColors;


    /**
     * Parameter order differs from the field order: the distance text comes first and the root
     * layout second.
     */
    protected SearchTrailListEntryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , TextView distanceText
        , ConstraintLayout rootLayout
        , TextView numberOfTrailsText
        , TextView subtitleText
        , TextView titleText
        , LinearLayout trailsColors
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.distanceText = distanceText;
        this.rootLayout = rootLayout;
        this.numberOfTrailsText = numberOfTrailsText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.trailsColors = trailsColors;
    }
    public static SearchTrailListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchTrailListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
        // attachToRoot decides whether the inflated row is added to root; with false, root only
        // supplies layout parameters.
        return ((SearchTrailListEntryBinding) androidx.databinding.DataBindingUtil.inflate(inflater
            , R.layout.view_search_trail_list_entry, root, attachToRoot, component));
    }

}
