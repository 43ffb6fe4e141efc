/*
 * Declares a binding that exposes a SwitchCompat and holds the SwitchItemViewModel that a subclass
 * binds to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import settings.SwitchItemViewModel;

public abstract class SwitchBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    protected SwitchItemViewModel viewModel;
    /**
     * Subclasses store the model, set its dirty bit and request a rebind.
     */
    public abstract void setViewModel(@Nullable SwitchItemViewModel viewModel);
    protected SwitchBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , androidx.appcompat.widget.SwitchCompat switchView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
    }
}
