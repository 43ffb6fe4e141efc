/*
 * Declares the typed view holder for the simple list entry layout, exposing its single custom-font
 * text view. The static inflate methods build it through DataBindingUtil from
 * view_simple_list_entry.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public abstract class SimpleListEntryBinding extends ViewDataBinding {
    public final ch.pelsanix.trails.ui.shared.CustomFontTextView textView;

    protected SimpleListEntryBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.CustomFontTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    /**
     * Delegates with the default DataBindingComponent. The result is cast, so it depends on that
     * layout producing a binding of this type.
     */
    public static SimpleListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SimpleListEntryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, androidx.databinding.DataBindingComponent component) {
        return (SimpleListEntryBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.view_simple_list_entry, root, attachToRoot, component);
    }
}
