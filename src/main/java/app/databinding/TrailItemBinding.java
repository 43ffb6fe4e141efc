/*
 * Binding for a list-entry layout that has no binding expressions. Five child views are found by
 * resource id, setVariable accepts any id without storing anything, and executeBindings only
 * clears the single dirty bit that invalidateAll sets. The root is the ConstraintLayout in slot 0,
 * taken from the first element of a View[] root array.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trailsapp.R;

public class TrailItemBinding extends TrailListEntryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These five ids fill slots 1 to 5 of the 6-slot bindings array, and slot 0 is the root
        // ConstraintLayout.
        sViewsWithIds.put(R.id.trail_type, 1);
        sViewsWithIds.put(R.id.trail_icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.subtitle, 4);
        sViewsWithIds.put(R.id.exclamationmark, 5);
    }

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    public TrailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root) {
        // This is the View[] overload of mapBindings, which searches every given root for the six
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] becomes the binding's root view, so the array must hold at least one element, or
        // an ArrayIndexOutOfBoundsException is thrown.
        super(bindingComponent, root[0], 0
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.rootLayout.setTag(null);

        // The whole array is passed here, not only root[0].
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and it means a full refresh.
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
    public boolean setVariable(int variableId, Object variable)  {
            // Returns true for every id, including unknown ones, and discards the value, so
            // callers cannot tell whether anything was stored.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only clears the flag, which makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
    //end
}
