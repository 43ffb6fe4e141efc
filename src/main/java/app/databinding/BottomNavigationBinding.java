/*
 * Holds a typed reference to the bottom navigation view of the view_bottom_navigation_menu layout
 * and offers static inflate methods that build it through DataBindingUtil. The three-argument
 * inflate passes the default binding component to the four-argument one, which inflates the layout
 * and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomNavigationBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.bottomnavigation.BottomNavigationView navigationView;
    protected BottomNavigationBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , com.google.android.material.bottomnavigation.BottomNavigationView navigationView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationView = navigationView;
    }
    @NonNull
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies the component that the shorter overload
        // leaves out.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static BottomNavigationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable androidx.databinding.DataBindingComponent component) {
        // The cast works only when DataBindingUtil returns a binding of this type for that layout.
        // With attachToRoot true, the inflated view is also added to root.
        return (BottomNavigationBinding) androidx.databinding.DataBindingUtil.inflate(inflater, ch.pelsanix.trailsapp.R.layout.view_bottom_navigation_menu, root, attachToRoot, component);
    }
}
