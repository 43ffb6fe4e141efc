/*
 * Base binding for the map marker layout: it exposes the marker's icon image view and static
 * helpers that inflate the layout through DataBindingUtil with no parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class MapMarkerBindingBase extends ViewDataBinding {



    public final ImageView markerIcon;

    public static MapMarkerBindingBase inflate(LayoutInflater inflater) {
        // Uses whatever default binding component DataBindingUtil currently holds.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static MapMarkerBindingBase inflateWithComponent(LayoutInflater inflater
            , androidx.databinding.DataBindingComponent bindingComponent) {
        // With no parent and attach set to false, the root's parent-dependent layout params from
        // XML are not applied, and the caller must add the returned root view to a container
        // itself.
        return (MapMarkerBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, ch.pelsanix.trailsapp.R.layout.view_map_marker
                , null, false, bindingComponent);
    }

    protected MapMarkerBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , ImageView markerIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.markerIcon = markerIcon;
    }


}
