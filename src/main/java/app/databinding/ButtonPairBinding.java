/*
 * Holds the negative and positive button views of an inflated data-binding layout; a concrete
 * binding finds both views and passes them to the constructor, which stores them after the base
 * setup.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonPairBinding extends ViewDataBinding {
    // views
    public final android.widget.Button negativeButton;
    public final android.widget.Button positiveButton;

    protected ButtonPairBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button negativeButton
        , android.widget.Button positiveButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.negativeButton = negativeButton;
        this.positiveButton = positiveButton;
    }
}
