/*
 * Binds one trail list item to a TopActivityItem. The title shows elevationText, the subtitle
 * shows nameText, the chevron is tinted with tintColor, and a tap on the container calls the
 * item's onClick. The item itself is observed in registration slot 0, so a whole-object change
 * notification from it sets the same dirty bit as setting a new item and re-reads all three
 * values. The click listener is attached on a full refresh and looks up the current item only when
 * the tap happens.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import callback.ItemClickHandler;
import ch.pelsanix.trails.ui.run.trails.details.TopActivityItem;
import ch.pelsanix.trailsapp.R;
import adapters.TextBindingAdapters;

public class TrailItemBinding2 extends AbstractTrailItemBinding implements ItemClickHandler.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon and link views have ids but no bindings, so they land in slots 4 and 5 through
        // this table; the container is the root at slot 0.
        sViewsWithIds.put(R.id.trail_activity_name, 4);
        sViewsWithIds.put(R.id.trail_activity_website, 5);
    }
    // listeners
    private final View.OnClickListener mCallback3;

    public TrailItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TrailItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
        );
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.chevronImage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new ItemClickHandler(this, 1);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((TopActivityItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TopActivityItem ViewModel) {
        // Registering before the field is stored moves the change listener from the previous item
        // to the new one, or drops it when the item is null.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((TopActivityItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(TopActivityItem viewModel, int fieldId) {
        // Only field id 0, the whole-object notification, marks the item dirty; change events for
        // single properties return false and do not trigger a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTintColor = 0;
        java.lang.String viewModelElevationText = null;
        java.lang.String viewModelNameText = null;
        TopActivityItem viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                // read viewModel.tintColor
                viewModelTintColor = viewModel.getTintColor();
                // read viewModel.elevationText
                viewModelElevationText = viewModel.getElevationText();
                // read viewModel.nameText
                viewModelNameText = viewModel.getNameText();
            }
        }
        // Only invalidateAll sets 0x2, so the listener is set on the first pass and on later full
        // refreshes, not on a plain model change. It needs no model, because onClick reads the
        // item when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.container.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleText, viewModelElevationText);
            TextBindingAdapters.setText(this.subtitleText, viewModelNameText);
            // setColorFilter is guarded by the SDK check; with a null item the tint is the default
            // 0 and both texts are null.
            if(getBuildSdkInt() >= 8) {
                this.chevronImage.setColorFilter(viewModelTintColor);
            }
        }
    }

    /**
     * This is reached through mCallback3, which the constructor builds as an ItemClickHandler with
     * this binding and id 1; the callbackId is not examined.
     */
    @Override
    public final void onClick(int callbackId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        TopActivityItem viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // The field was copied into a local above, so the null test and the call see the same item
        // even if setViewModel runs in between; with no item the tap does nothing.
        if ((viewModel) != (null)) {
            viewModelJavaLangObjectNull = true;
        }
        // Event Block Start
        if (viewModelJavaLangObjectNull) {
            viewModel.onClick();
        }
        // Event Block End
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
