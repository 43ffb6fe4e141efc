/*
 * Maps the two-line row layout onto its base binding and binds no data. The title and subtitle are
 * found by id and the LinearLayout root by tag, and executeBindings only clears the single
 * invalidate-all flag 0x1.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trailsapp.R;

public class TwoLinesListEntryBindingImpl extends TwoLinesListEntryBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        // Title goes to slot 1 and subtitle to slot 2; the constructor passes slot 2 first because
        // the base constructor takes the subtitle first.
        sViewsWithIds.put(R.id.subtitle, 2);
    }
    private final LinearLayout rootLayout;


    public TwoLinesListEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Three slots: 0 is the root, 1 the title and 2 the subtitle.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, sIncludes, sViewsWithIds));
    }
    private TwoLinesListEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
    protected boolean onFieldChange(int className, Object ensure, int add) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
            // Returns true for any variable id and stores nothing, as this layout declares no
            // variables.
            return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x1, and
     * executeBindings then clears them.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
