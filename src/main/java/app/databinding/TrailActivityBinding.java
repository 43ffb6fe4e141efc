/*
 * Binds a map callout layout that has no observed values. The constructor finds four views, hands
 * the three text views to the superclass and keeps the MapCalloutContainer root. setVariable
 * stores nothing, and onFieldChange never reports a change. executeBindings only clears the mask
 * that invalidateAll sets to 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trails.ui.shared.maps.MapCalloutContainer;
import ch.pelsanix.trailsapp.R;

public class TrailActivityBinding extends MapInfoWindowBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1–3. Slot 0 is the root callout container, found outside this
        // table.
        sViewsWithIds.put(R.id.trail_activity_name, 1);
        sViewsWithIds.put(R.id.trail_activity_description, 2);
        sViewsWithIds.put(R.id.trail_activity_website, 3);
    }
    // views
    @NonNull
    private final MapCalloutContainer mCallout;
    // runtime
    private long mDirtyFlags = -1L;

    public TrailActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots cover the root and the three text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TrailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The text views are passed as slot 2,
        // then 1, then 3.
        super(bindingComponent, root, 0
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[1]
            , (CustomFontTextView) bindings[3]
            );
        this.mCallout = (MapCalloutContainer) bindings[0];
        this.mCallout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings resets it
                // to 0.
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
        boolean variableSet = true;
        // No variable is stored, and every id is reported as applied.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // this layout has no bound expressions, only the dirty state is reset
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
