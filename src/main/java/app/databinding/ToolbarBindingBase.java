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
        return inflateWithComponent(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    public static ToolbarBindingBase inflateWithComponent(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return (ToolbarBindingBase)inflateInternal(inflater, ch.pelsanix.trailsapp.R.layout.view_toolbar, parent, attachToParent, bindingComponent);
    }

    protected ToolbarBindingBase(Object bindingComponent, View root, int localFieldCount
        , CustomFontTextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
    }


}
