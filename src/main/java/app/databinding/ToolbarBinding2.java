/*
 * Binds the toolbar layout's title text view, which is held in slot 0 across the given root views.
 * It accepts no variable that it stores, registers no observables, and executeBindings only clears
 * the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;

public class ToolbarBinding2 extends ToolbarBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private long dirtyFlags = -1L;


    public ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // One slot: the title text view, found by its binding tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }


    private ToolbarBinding2(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the base class root.
        super(bindingComponent, roots[0], 0
                , (CustomFontTextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(roots);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only bit this binding uses.
            dirtyFlags = 0x1L;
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
        return variableSet;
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
