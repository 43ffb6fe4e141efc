/*
 * Abstract binding for a trail list row: a ConstraintLayout with title, subtitle and distance text
 * views plus an icon and a chevron image. Rows are created through the static inflate methods.
 * These let DataBindingUtil inflate R.layout.view_trail_list_entry and return the binding it
 * builds for that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public abstract class TrailListEntryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView subtitleView;
    @NonNull
    public final android.widget.TextView distanceView;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.ImageView chevronView;

    /**
     * Stores each view unchanged in the public field of the same name. The local field count is
     * forwarded to ViewDataBinding.
     */
    protected TrailListEntryBinding(androidx.databinding.DataBindingComponent component, View root, int localFieldCount
        , android.widget.TextView titleView
                , androidx.constraintlayout.widget.ConstraintLayout rootLayout
                , android.widget.TextView subtitleView
                , android.widget.TextView distanceView
                , android.widget.ImageView iconView
                , android.widget.ImageView chevronView
    ) {
        super(component, root, localFieldCount);
                    this.titleView = titleView;
                this.rootLayout = rootLayout;
                this.subtitleView = subtitleView;
                this.distanceView = distanceView;
                this.iconView = iconView;
                this.chevronView = chevronView;
                }

    public static TrailListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers without a custom
        // DataBindingComponent can use this overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TrailListEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast holds only while the binding that DataBindingUtil builds for this layout is
        // this type or a subclass of it. Otherwise it throws ClassCastException. With attachToRoot
        // true the row is added to root at once. With false, root only supplies layout parameters.
        return (TrailListEntryBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_trail_list_entry, root, attachToRoot, component);
    }

}
