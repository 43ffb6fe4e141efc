/*
 * Binds a HeadlineItem to a pair of text views. The title text comes from the item, and both views
 * are shown or hidden together depending on whether that title is empty. The item itself is
 * observed, so a change it reports sets dirtyFlags through onFieldChange just as setItem does.
 * executeBindings then redraws from whatever item is current.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import ch.pelsanix.trails.ui.run.trails.details.HeadlineItem;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import util.VisibilityUtils;

public class TextPairBindingImpl extends TextPairBinding  {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = null;
    }
    // views
    private final ConstraintLayout root;

    /**
     * Bit 0x1 means the item was set or reported a change, 0x2 a full rebind; the constructor's
     * invalidateAll replaces this start value with 0x2.
     */
    private long dirtyFlags = -1L;

    public TextPairBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private TextPairBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, slot 0, which setItem fills with the item itself.
        super(bindingComponent, root, 1
            , (CustomFontTextView) bindings[2]
            , (CustomFontTextView) bindings[1]
            );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 exists, so every notification that matters comes from the current
                // item.
                return onChangeItem((HeadlineItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(HeadlineItem Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; other ids return false and change nothing.
        if (2 == variableId) {
            setItem((HeadlineItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(HeadlineItem Item) {
        // Moves the observer from the previous item to this one, so the old item's changes stop
        // marking this binding dirty; a null item just removes it.
        updateRegistration(0, Item);
        this.mViewModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HeadlineItem Item = mViewModel;
        java.lang.String ItemTitle = null;

        boolean androidTextTextUtilsIsEmptyItemTitle;

        if ((dirtyFlags & 0x3L) != 0) {
                if (Item != null) {
                    ItemTitle = Item.getTitle();
                }

                // Despite its name the flag is true when the title has text: a null item or null
                // title makes isEmpty true and the flag false, while the title "Hi" makes it true.
                androidTextTextUtilsIsEmptyItemTitle = !TextUtils.isEmpty(ItemTitle);
        } else {
                androidTextTextUtilsIsEmptyItemTitle = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapters.setText(this.titleText, ItemTitle);
            // Both views take the same visibility, so the subtitle is hidden exactly when the
            // title is empty.
            this.titleText.setVisibility(VisibilityUtils.toVisibility(androidTextTextUtilsIsEmptyItemTitle));
            this.subtitleText.setVisibility(VisibilityUtils.toVisibility(androidTextTextUtilsIsEmptyItemTitle));
        }
    }
}
