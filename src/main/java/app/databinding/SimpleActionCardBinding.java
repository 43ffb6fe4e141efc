/*
 * Holds the icon and label views of the view_simple_action_card layout and offers static inflate
 * methods that build it through DataBindingUtil. The shorter overload passes the default binding
 * component to the longer one, which casts the inflated binding to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleActionCardBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView labelView;
    protected SimpleActionCardBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView labelView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }
    @NonNull
    public static SimpleActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent() supplies the component that this overload omits.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SimpleActionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast needs DataBindingUtil to return a binding of this type for the layout. With
        // attachToRoot true, the view is also added to root.
        return (SimpleActionCardBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ch.pelsanix.trailsapp.R.layout.view_simple_action_card, root, attachToRoot, component);
    }
}
