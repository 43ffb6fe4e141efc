/*
 * Abstract binding base that exposes a RecyclerView, a date-selection layout, two buttons and two
 * text views, plus a nullable CompletedTrailsViewModel. CompletedTrailsFragmentBinding finds these
 * views in its layout, passes them to this constructor and implements setViewModel to store the
 * model and schedule a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import statistics.viewmodel.CompletedTrailsViewModel;

public abstract class CompletedTrailsBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView trailList;
    @NonNull
    public final LinearLayout dateSelection;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView filterMode;
    @NonNull
    public final TextView periodLabel;
    @NonNull
    public final Button primaryButton;
    @Nullable
    protected CompletedTrailsViewModel mViewModel;

    /**
     * The superclass records the component, the root and the observed-slot count before the views
     * are kept.
     */
    protected CompletedTrailsBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RecyclerView completedTrailsRecycler
        , LinearLayout dateSelection
        , Button secondaryButton
        , TextView filterMode
        , TextView periodLabel
        , Button primaryButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The RecyclerView parameter is stored under the public name trailList; every other view
        // keeps its parameter name.
        this.trailList = completedTrailsRecycler;
        this.dateSelection = dateSelection;
        this.secondaryButton = secondaryButton;
        this.filterMode = filterMode;
        this.periodLabel = periodLabel;
        this.primaryButton = primaryButton;
    }
    public abstract void setViewModel(@Nullable CompletedTrailsViewModel viewModel);
}
