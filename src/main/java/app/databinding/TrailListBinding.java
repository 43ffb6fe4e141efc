/*
 * Concrete binding for a list screen whose root is a ViewSwitcher holding a RecyclerView, built on
 * AbstractRecyclerSwitcherBinding. It accepts a ContentPageState as its view model but binds
 * nothing from it: setViewModel only stores the value, and executeBindings only clears the dirty
 * flags that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;
import pagemodel.ContentPageState;

public class TrailListBinding extends AbstractRecyclerSwitcherBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView is located by id into slot 1; slot 0 is the ViewSwitcher root, found by
        // its tag.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }


    public TrailListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrailListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.ViewSwitcher) bindings[0]
                );
        // Only the ViewSwitcher is tagged, so only its tag is cleared.
        this.viewSwitcher.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int className, Object ensure, int add) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (3 == variableId) {
            setViewModel((ContentPageState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ContentPageState ViewModel) {
        // No dirty bit is set and no rebind is requested here, so storing a new state triggers no
        // view update by itself.
        this.viewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
