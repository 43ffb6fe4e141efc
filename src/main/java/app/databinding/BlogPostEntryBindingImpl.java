/*
 * Writes a BlogPostViewModel's cover image, title and formatted date into the blog post entry
 * views. setViewModel stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings
 * later snapshots and clears the dirty bits under the object lock; if the model bit or the
 * invalidate-all bit 0x2 is set, it reads the three properties and passes them to the image and
 * text binding adapters. The views are located by tag rather than by id, so mapBindings fills a
 * four-slot array.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import posts.BlogPostViewModel;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;
import adapters.BindingAdapters;

public class BlogPostEntryBindingImpl extends BlogPostEntryBinding {

    private final static ViewDataBinding.IncludedLayouts sIncludes;

    private final static android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no includes and no id-located views, so each bound view is found through its
        // layout tag.
        sViewsWithIds = null;
    }
    private final android.widget.LinearLayout rootLayout;


    public BlogPostEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Four slots: index 0 is the root LinearLayout, 1 the thumbnail, 2 the date text and 3 the
        // title text.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, sIncludes, sViewsWithIds));
    }
    private BlogPostEntryBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[1]
            , (CustomFontTextView) bindings[3]
            , (CustomFontTextView) bindings[2]
            );
        // Clears the tags the layout used to mark these views, now that they have been mapped.
        this.thumbnailImage.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        setRootTag(roots);
        // Schedules the first bind so the views are filled even before any view model is set.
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
    protected boolean onFieldChange(int className, Object ensure, int add) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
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
        this.viewModel = ViewModel;

        synchronized(this) {
            // Example: with only 0x1 set, executeBindings tests 0x1 & 0x3, which is nonzero, so
            // all three views are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCoverImage = null;
        java.lang.String viewModelFormattedPublicationDate = null;
        java.lang.String viewModelTitle = null;
        BlogPostViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves all three values null, and the adapters then receive null
                // for the image and for both texts.
                if (viewModel != null) {
                    // read viewModel.coverImage
                    viewModelCoverImage = viewModel.getCoverImage();
                    // read viewModel.formattedPublicationDate
                    viewModelFormattedPublicationDate = viewModel.getFormattedPublicationDate();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }

                BindingAdapters.loadImage(this.thumbnailImage, viewModelCoverImage, null, false, 0.0f);
                TextBindingAdapters.setText(this.titleText, viewModelTitle);
            TextBindingAdapters.setText(this.dateText, viewModelFormattedPublicationDate);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
