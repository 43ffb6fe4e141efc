/*
 * Binds a layout whose root is a LinearLayout holding one LineChart, and accepts a
 * TrailDetailsViewModel without pushing anything from it into the views. The public constructor
 * has ViewDataBinding.mapBindings collect the root and the chart into a two-slot array. The
 * private constructor hands the chart to the base class, clears the root's tag and then calls
 * invalidateAll to mark the binding dirty and schedule a pass. executeBindings only clears the
 * dirty flag, so the pending state drops back to false without any view being touched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trailsapp.R;

import com.github.mikephil.charting.charts.LineChart;

public class HeightDifferenceBinding extends TrailInfoHeightsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the chart's view id to slot 1 of the bindings array. Slot 0 is the root, which is why
     * mapBindings is given an array size of 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * reaches invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.height_difference_chart, 1);
    }

    public HeightDifferenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HeightDifferenceBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local observable slots, which matches onFieldChange below declining every change.
        super(bindingComponent, root, 0
                , (LineChart) bindings[1]
        );
        this.mRoot = (LinearLayout) bindings[0];
        // Clears the plain tag that marked the root for mapBindings. setRootTag then attaches this
        // binding to the root under its own key.
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 is the only flag this binding sets. Any nonzero value keeps hasPendingBindings
            // true until executeBindings runs.
            mDirtyFlags = 2;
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
        // Variable id 3 is the only one accepted. Any other id returns false and the variable is
        // not stored.
        if (3 == variableId) {
            setViewModel((TrailDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TrailDetailsViewModel ViewModel) {
        // Stores the model without setting a dirty bit or calling requestRebind, so this call
        // schedules no binding pass.
        this.mViewModel = ViewModel;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. Nothing is read from mViewModel or written to the chart here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int LocalFieldId, @Nullable Object object, int fieldId ) {
        return false;
    }
}
