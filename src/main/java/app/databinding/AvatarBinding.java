/*
 * Binds one image URL to the root ImageView using a set of dirty bits. setImageUrl stores the URL
 * and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes those bits under the
 * lock and calls BindingAdapters.loadImage when either bit is set. onFieldChange always returns
 * false, so a rebind is scheduled only by the setter or by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;

public class AvatarBinding extends ImageBaseBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts at -1, which sets every bit, so hasPendingBindings reports true until the first
     * executeBindings pass clears it.
     */
    private long mDirtyFlags = -1L;

    public AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // One slot is requested and both lookup tables are null, so bindings[0] can only be the
        // root view, which the private constructor casts to ImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvatarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[0]
            );
        this.image.setTag(null);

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
                // This assigns rather than ORs, so pending bits are replaced by the full-refresh
                // bit 0x2, which the 0x3 mask in executeBindings still matches.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted, and any other id returns false without touching state. A
        // non-String value for id 1 fails the cast with ClassCastException.
        if (1 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImageUrl(java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under one lock, so a setter that runs during this pass
        // marks a bit that survives to the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = mImageUrl;
        // For example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so loadImage
        // runs even when no URL was ever set and imageUrl is null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.loadImage(this.image, imageUrl, null, false, 0f);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): null
        flag mapping end*/
    //end
}
