/*
 * Keeps the search button's label in step with the view model's search text. The text observable
 * is registered as local field 0. A change to it, a new view model or a full invalidation sets a
 * dirty bit, and executeBindings then reads the text and asks the view model for the matching
 * button text. Only the button is written; the text box, card and results list are just handed to
 * the base class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

import de.renvivex.mvplib.util.ObservableString;

import viewmodel.SearchViewModel;

import adapters.TextBindingAdapters;

public class SearchBindingImpl extends SearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The view with id search_box fills slot 2, which the constructor passes as searchCard.
        // The view with id search fills slot 3, passed as searchBox.
        sViewsWithIds.put(R.id.search_box, 2);
        sViewsWithIds.put(R.id.search, 3);
        sViewsWithIds.put(R.id.search_results, 4);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Dirty bits are 0x1 search text changed, 0x2 view model set and 0x4 full invalidation. The
     * starting value of -1 keeps a rebind pending until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ch.pelsanix.trails.ui.shared.CustomFontButton) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.searchButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearchText((ObservableString) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the whole-object change id, counts, so each set of the search text marks 0x1
     * and triggers a rebind.
     */
    private boolean onChangeSearchText(ObservableString SearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SearchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSearchButtonText = null;
        ObservableField viewModelSearchText = null;
        SearchViewModel viewModel = this.viewModel;
        java.lang.String viewModelSearchTextGet = null;

        // 0x7 covers every bit, so any change re-reads both the text and the derived button text;
        // there is no finer split.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchText
                    viewModelSearchText = viewModel.searchText;
                }
                // Keeps local field 0 pointed at the current view model's searchText, or at
                // nothing when the view model is null.
                updateRegistration(0, viewModelSearchText);


                if (viewModelSearchText != null) {
                    // read viewModel.searchText.get()
                    viewModelSearchTextGet = (java.lang.String) viewModelSearchText.get();
                }


                // Example: the text changes, 0x1 is set, and the new string is read and passed to
                // getSearchButtonText. With a null view model the button text stays null.
                if (viewModel != null) {
                    // button text derived from the current search text
                    viewModelSearchButtonText = viewModel.getSearchButtonText(viewModelSearchTextGet);
                }
        }
        // Repeats the same 0x7 test, so the button text is written exactly when it was recomputed
        // above.
        if ((dirtyFlags & 0x7L) != 0) {

            TextBindingAdapters.setText(this.searchButton, viewModelSearchButtonText);
        }
    }
}
