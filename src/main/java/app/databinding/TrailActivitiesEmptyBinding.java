package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.run.trails.details.EmptyStateItem;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import ch.pelsanix.trailsapp.R;

public class TrailActivitiesEmptyBinding extends TrailDetailsHeaderBinding {

    /**
     * The included layouts.
     *
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The dirty flags.
     *
     */
    private long dirtyFlags = -1L;

    /**
     * The root layout.
     *
     */
    private final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.trail_activities_empty_title, 1);
        VIEWS_WITH_IDS.put(R.id.trail_activities_empty_description, 2);
        VIEWS_WITH_IDS.put(R.id.trail_activities_empty_email, 3);
    }

    /**
     * Instantiates a new trail activities empty binding.
     *
     * @param bindingComponent the binding component
     * @param root the root view
     */
    public TrailActivitiesEmptyBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Instantiates a new trail activities empty binding.
     *
     * @param bindingComponent the binding component
     * @param root the root view
     * @param bindings the bindings
     */
    private TrailActivitiesEmptyBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
                , (CustomFontTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * On change trail details.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeTrailDetails(final EmptyStateItem observable, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * On field change.
     *
     * @param localFieldId the local field id
     * @param object the object
     * @param fieldId the field id
     * @return true, if successful
     */
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTrailDetails((EmptyStateItem) object, fieldId);
        }
        return false;
    }

    /**
     * Sets the variable.
     *
     * @param variableId the variable id
     * @param variable the variable
     * @return true, if successful
     */
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setTrailDetails((EmptyStateItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the trail details.
     *
     * @param trailDetails the new trail details
     */
    public void setTrailDetails(final EmptyStateItem trailDetails) {
        this.mViewModel = trailDetails;
    }

    /**
     * Executes a pending bindings.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    /**
     * Checks for pending bindings.
     *
     * @return true, if successful
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
