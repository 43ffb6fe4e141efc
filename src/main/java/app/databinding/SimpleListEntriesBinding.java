/*
 * Declares two plain list entries and two switch entries of a scrolling layout, plus the
 * ListEntryViewModel they show; SimpleListEntriesBindingImpl supplies the views and implements
 * setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.state.ListEntryViewModel;

public abstract class SimpleListEntriesBinding extends ViewDataBinding {
    // views
    public final ch.pelsanix.trails.ui.shared.SimpleListEntryView primaryEntry;
    public final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView firstSwitch;
    public final ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView secondSwitch;
    public final ch.pelsanix.trails.ui.shared.SimpleListEntryView secondaryEntry;
    // variables
    protected ListEntryViewModel mViewModel;

    /**
     * The parameters run primary entry, first switch, second switch, secondary entry;
     * SimpleListEntriesBindingImpl passes binding slots 1, 4, 3 and 2 in that order.
     */
    protected SimpleListEntriesBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ch.pelsanix.trails.ui.shared.SimpleListEntryView primaryEntry
        , ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView firstSwitch
        , ch.pelsanix.trails.ui.shared.SimpleListEntrySwitchView secondSwitch
        , ch.pelsanix.trails.ui.shared.SimpleListEntryView secondaryEntry
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryEntry = primaryEntry;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.secondaryEntry = secondaryEntry;
    }
    public abstract void setViewModel(ListEntryViewModel viewModel);
}
