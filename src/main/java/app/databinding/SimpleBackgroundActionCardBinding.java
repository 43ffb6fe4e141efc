/*
 * Declares the typed view holder for the simple background action card layout: a card with an icon
 * view and two text views. The static inflate methods build it through DataBindingUtil. Their cast
 * holds only if that layout's binding is this class or a subclass of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public abstract class SimpleBackgroundActionCardBinding extends ViewDataBinding {
    public final androidx.cardview.widget.CardView cardView;
    public final android.view.View iconView;
    public final android.widget.TextView titleView;
    public final android.widget.TextView subtitleView;

    protected SimpleBackgroundActionCardBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cardView, android.view.View iconView
        , android.widget.TextView titleView, android.widget.TextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconView = iconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    /**
     * Uses the globally set default DataBindingComponent, which is null when none has been
     * registered.
     */
    public static SimpleBackgroundActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * For callers that pass their own DataBindingComponent. attachToRoot has the usual
     * LayoutInflater meaning of adding the inflated view to root.
     */
    @Deprecated
    public static SimpleBackgroundActionCardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
        return (SimpleBackgroundActionCardBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_simple_background_action_card, root, attachToRoot, component);
    }
}
