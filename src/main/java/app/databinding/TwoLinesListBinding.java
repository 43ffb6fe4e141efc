/*
 * Declares typed references to a layout's title text view, divider and two-line list entry view
 * for use by a subclass binding. It has no view model or inflate methods.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoLinesListBinding extends ViewDataBinding {
    @NonNull
    public final ch.pelsanix.trails.ui.shared.CustomFontTextView titleView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final ch.pelsanix.trails.ui.shared.TwoLinesListEntryView entryView;
    protected TwoLinesListBinding(@Nullable androidx.databinding.DataBindingComponent _bindingComponent, @NonNull View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.CustomFontTextView titleView
        , android.view.View divider
        , ch.pelsanix.trails.ui.shared.TwoLinesListEntryView entryView
        ) {
        // The superclass receives the binding component, root and local field count. The three
        // views are then stored without any lookup.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.divider = divider;
        this.entryView = entryView;
    }
}
