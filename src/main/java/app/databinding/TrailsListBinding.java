/*
 * Binds a linear layout that holds the trails RecyclerView: the root comes from its binding tag in
 * slot 0 and the list from the id map in slot 1. A list view model can be set through variable id
 * 3 and is only stored; executeBindings just clears the dirty flags, so no view is updated from
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class TrailsListBinding extends TrailsListBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    private final LinearLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        // The list has no binding tag, so its id places it in slot 1.
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.trails, 1);
    }


    public TrailsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TrailsListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no observables are tracked.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding sets.
                dirtyFlags = 0x2L;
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
            setViewModel((ch.pelsanix.trails.ui.run.trails.overview.TrailsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ch.pelsanix.trails.ui.run.trails.overview.TrailsListViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

}
