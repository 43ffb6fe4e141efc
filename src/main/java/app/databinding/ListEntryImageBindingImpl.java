/*
 * Binds a BlogPostViewModel to an image view and two text views inside a scroll-view root.
 * setViewModel and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings
 * takes and clears those bits under the object lock, then pushes the image URL, title and subtitle
 * into the views. Nothing inside the view model is observed, so later changes to its values reach
 * the views only after setViewModel or invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import posts.BlogPostViewModel;

public class ListEntryImageBindingImpl extends ProfileHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts onOldFieldChange;
    private static final SparseIntArray viewsWithIds;
    static {
        onOldFieldChange = null;
        viewsWithIds = null;
    }
    // views
    private final ScrollView scrollRoot;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2; bit 0x1
     * marks a new view model and 0x2 a full rebind.
     */
    private long dirtyFlags = -1L;

    public ListEntryImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a four-slot array from the root's views; slot 0 is the root scroll
        // view, and slots 1 to 3 go to the base class as image, subtitle and title views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, onOldFieldChange, viewsWithIds));
    }
    private ListEntryImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots are reserved, matching onFieldChange, which ignores every
        // notification.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (CustomFontTextView) bindings[3]
            , (CustomFontTextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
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
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id leaves the binding unchanged and returns
        // false.
        if (3 == variableId) {
            setViewModel((BlogPostViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BlogPostViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BlogPostViewModel viewModel = mViewModel;
        java.lang.String viewModelB = null;
        java.lang.String viewModelC = null;
        java.lang.String viewModelA = null;

        // Mask 0x3 covers both bits, so a new model or a full rebind rereads all three values;
        // with a null model all three stay null and are still passed to the adapters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    viewModelA = viewModel.getImageUrl();
                    viewModelC = viewModel.getSubtitle();
                    viewModelB = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.loadImage(this.iconView, viewModelA, null, false, 0.0f);
            TextBindingAdapters.setText(this.titleView, viewModelB);
            TextBindingAdapters.setText(this.subtitleView, viewModelC);
        }
    }
}
