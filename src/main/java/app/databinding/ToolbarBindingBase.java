/*
 * Base binding for the toolbar layout: it exposes the title text view and static helpers that
 * inflate the layout through DataBindingUtil.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public abstract class ToolbarBindingBase extends ViewDataBinding {



    public final CustomFontTextView titleText;

    public static ToolbarBindingBase inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Uses whatever default binding component DataBindingUtil currently holds.
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ToolbarBindingBase inflateWithComponent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, androidx.databinding.DataBindingComponent bindingComponent) {
        // With attachToParent true, the root is added to parent. With false, a non-null parent
        // only supplies layout params and the caller adds the view itself.
        return (ToolbarBindingBase)androidx.databinding.DataBindingUtil.inflate(inflater, ch.pelsanix.trailsapp.R.layout.view_toolbar, parent, attachToParent, bindingComponent);
    }

    protected ToolbarBindingBase(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , CustomFontTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }


}
