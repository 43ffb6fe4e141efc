/*
 * Binds a search layout (text input, action and cancel buttons, results card and list) to a search
 * view model. The view model's Enabled, Loading and Hint observables are registered as local
 * fields 0 to 2, so their changes set dirty bits 0x1, 0x2 and 0x4. A new view model sets 0x8 and
 * invalidateAll sets 0x10. executeBindings takes the bits under the lock and re-reads only what
 * they require. It then updates the input's enabled state and hint, the list's loading display and
 * the buttons' click relays. The binding can span several root views, and setRootTag tags each of
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

public class SearchBinding2 extends SearchBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        // Only the search bar card has no binding tag, so it is located by id into slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.search_bar, 5);
    }


    public SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // 6 slots: 0 root, 1 input, 2 action button, 3 cancel button, 4 results list and 5 card.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }


    private SearchBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base class root. The arguments follow the base constructor's
        // parameter order, so cancelButton gets slot 3 and actionButton slot 2.
        super(bindingComponent, roots[0], 3
                , (Button) bindings[3]
                , (EditText) bindings[1]
                , (CardView) bindings[5]
                , (RecyclerView) bindings[4]
                , (Button) bindings[2]
            );
        // resultsCard was found through the id map and carries no binding tag, so it has nothing
        // to clear.
        this.actionButton.setTag(null);
        this.cancelButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchInput.setTag(null);
        this.resultsList.setTag(null);
        setRootTag(roots);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 overlaps every mask, so the first pass binds all views.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the only accepted variable id; any other id returns false.
        if (3 == variableId) {
            setViewModel((ch.pelsanix.trails.ui.run.trails.map.SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ch.pelsanix.trails.ui.run.trails.map.SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 forces the relays and all three observables to be read again from the new
            // object.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field slot from updateRegistration maps to one dirty bit: Enabled 0x1,
        // Loading 0x2 and Hint 0x4.
        switch (localFieldId) {
            case 0 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onLoadingChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onHintChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean Enabled, int fieldId) {
        // Only fieldId 0, a whole-value change, counts. Returning true makes the base class
        // request a rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onLoadingChanged(ObservableBoolean Loading, int fieldId) {
        // Same rule for Loading, bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHintChanged(ObservableField<String> Hint, int fieldId) {
        // Same rule for Hint, bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags together keeps changes made during this pass for the next
        // pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults apply when the view model or an observable is absent. A null view model
        // leaves the input disabled, the hint cleared, loading off and both relays null.
        boolean viewModelEnabledGet = false;
        boolean viewModelLoadingGet = false;
        String viewModelHintGet = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> viewModelActionClickedobjectAction = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> viewModelCancelClickedAction = null;
        ch.pelsanix.trails.ui.run.trails.map.SearchViewModel ViewModel = this.viewModel;
        ObservableBoolean ViewModelEnabled = null;
        ObservableBoolean ViewModelLoading = null;
        ObservableField<String> ViewModelHint = null;

        // 0x1f is any bit; with none set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is view model and full refresh only, because the relays depend on nothing but
            // the view model object.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.ActionClicked
                        viewModelActionClickedobjectAction = ViewModel.getActionClicked();
                        // read viewModel.CancelClicked
                        viewModelCancelClickedAction = ViewModel.getCancelClicked();
                    }
            }
            // 0x19 adds the Enabled bit. For example, when Enabled flips, dirtyFlags is 0x1: 0x1 &
            // 0x19 is nonzero, but 0x1 & 0x18, 0x1a and 0x1c are all 0, so only setEnabled runs.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.Enabled
                        ViewModelEnabled = ViewModel.getEnabled();
                    }
                    // Registering again on each pass follows a replaced observable. A null value
                    // drops the earlier registration.
                    updateRegistration(0, ViewModelEnabled);

                    if (ViewModelEnabled != null) {
                        // read viewModel.Enabled.get()
                        viewModelEnabledGet = ViewModelEnabled.get();
                    }
            }
            // 0x1a is Loading 0x2 plus the view model and full bits.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.Loading
                        ViewModelLoading = ViewModel.getLoading();
                    }
                    updateRegistration(1, ViewModelLoading);

                    if (ViewModelLoading != null) {
                        // read viewModel.Loading.get()
                        viewModelLoadingGet = ViewModelLoading.get();
                    }
            }
            // 0x1c is Hint 0x4 plus the view model and full bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (ViewModel != null) {
                        // read viewModel.Hint
                        ViewModelHint = ViewModel.getHint();
                    }
                    updateRegistration(2, ViewModelHint);

                    if (ViewModelHint != null) {
                        // read viewModel.Hint.get()
                        viewModelHintGet = ViewModelHint.get();
                    }
            }
        }
        // Each write below uses the same mask as its read above, so only freshly read values reach
        // the views.
        if ((dirtyFlags & 0x18L) != 0) {
            adapters.BindingAdapters.bindClicks(this.actionButton, viewModelActionClickedobjectAction);
            adapters.BindingAdapters.bindClicks(this.cancelButton, viewModelCancelClickedAction);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.searchInput.setEnabled(viewModelEnabledGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.searchInput.setHint(viewModelHintGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            adapters.BindingAdapters.bindLoading(this.resultsList, viewModelLoadingGet);
        }
    }
    // flag mapping
        // flag 0 (0x1L): viewModel.Enabled
        // flag 1 (0x2L): viewModel.Loading
        // flag 2 (0x4L): viewModel.Hint
        // flag 3 (0x8L): viewModel
        // flag 4 (0x10L): null
    // end flag mapping

}
