/*
 * Binds a card layout with several root views, with no variables and no observed fields. The
 * constructor maps views from all roots into a three-slot array, gives the icon and label to the
 * superclass and keeps the CardView. The only dirty bit, "all", is set by invalidateAll and
 * cleared by executeBindings, which moves no data.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class SimpleActionCardBindingImpl extends SimpleActionCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The icon and label ids fill slots 1 and 2. Slot 0 is the tagged CardView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.icon, 1);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.label, 2);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;

    /**
     * Takes an array of roots because the layout yields more than one top-level view. mapBindings
     * searches all of them.
     */
    public SimpleActionCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private SimpleActionCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // The first root becomes the binding's root view.
        super(bindingComponent, roots[0], 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // Tags every root with this binding, not only roots[0].
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag bit, so one executeBindings call clears all pending work.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): all
    flag mapping end*/
}
