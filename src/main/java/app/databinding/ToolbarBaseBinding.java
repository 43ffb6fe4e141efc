/*
 * Abstract binding base for layouts with a toolbar; it keeps the passed Toolbar in a public final
 * field.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.Toolbar;

public abstract class ToolbarBaseBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    protected ToolbarBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, int localFieldCount
        , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
