/*
 * Binding with no variables and no observed fields for a two-line list entry. It maps four views,
 * hands three to TwoLinesListBinding and keeps the linear layout container itself. On rebind it
 * only clears its dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public class TwoLinesEntryBindingImpl extends TwoLinesListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trail_color, 2);
        sViewsWithIds.put(R.id.two_lines_entry, 3);
    }

    private final LinearLayout container;
    private long mDirtyFlags = -1L;

    /**
     * Takes several root views. setRootTag in the constructor tags each one, so the binding can be
     * found from any of them.
     */
    public TwoLinesEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }

    private TwoLinesEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot 0 is the title text view, slot 2 the trail_color view and slot 3 the
        // two_lines_entry view. Slot 1 is the container kept in this class.
        super(bindingComponent, roots[0], 0
            , (ch.pelsanix.trails.ui.shared.CustomFontTextView) bindings[0]
            , (View) bindings[2]
            , (ch.pelsanix.trails.ui.shared.TwoLinesListEntryView) bindings[3]
            );
        this.titleView.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[1];
        this.container.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports any variable id as set without storing it, since executeBindings reads no
        // variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
