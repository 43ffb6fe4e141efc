/*
 * Keeps three text views of the trail tab in step with a TrailDetailsViewModel through a set of
 * dirty bits. setViewModel and onFieldChange set bits and ask for a rebind. executeBindings then
 * takes and clears the bits, and for each view whose mask matches, re-registers the observable it
 * reads and pushes that observable's value. Bits 0 to 3 follow the four observables, bit 4 the
 * view model and bit 5 a full refresh, so a new view model or invalidateAll rewrites every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapters;
import ch.pelsanix.trails.ui.run.trails.details.fragment.viewmodels.TrailDetailsViewModel;
import ch.pelsanix.trails.ui.shared.CustomFontTextView;

/**
 * Binding of view_trail_info, the trail tab: the trail's length (titleText), its description
 * (descriptionText, shown when there is one) and its climb (websiteText). The map above them is
 * the fragment with id map, outside the binding.
 */
public class TrailInfoBinding extends TrailActivityInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mRoot;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it at once to the
     * full-refresh bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public TrailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots: index 0 is the root LinearLayout and 1 to 3 are the text
        // views, in the order the next constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TrailInfoBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // This 4 is the number of observables the binding can register, the local ids 0 to 3 used
        // in executeBindings.
        super(bindingComponent, root, 4
                , (CustomFontTextView) bindings[1]
                , (CustomFontTextView) bindings[2]
                , (CustomFontTextView) bindings[3]
        );
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.websiteText.setTag(null);
        setRootTag(root);
        // Queues a first pass with every view flagged; with no view model set, the three texts get
        // null and descriptionText is hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of OR-ing, because 0x20 already matches every mask in
            // executeBindings, so other pending bits would add nothing.
            mDirtyFlags = 0x20L;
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
        // Only variable id 3, the view model, is known, and any other id returns false; a value of
        // another type throws ClassCastException in the cast.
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
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every mask, so a new view model, even null, rebinds all views and
            // moves each registration to the new observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        if (fieldId != 0 || localFieldId < 0 || localFieldId > 3) {
            return false;
        }
        synchronized(this) {
            // Local id n sets bit n; for example, a subtitle change (local id 1) sets 0x2, which
            // only the descriptionText text mask 0x32 matches.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing in one locked step means that a change arriving during the pass
            // sets fresh bits for another pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TrailDetailsViewModel viewModel = mViewModel;
        ObservableField<String> viewModelTitle = null;
        ObservableField<String> viewModelSubtitle = null;
        ObservableBoolean viewModelHasNotes = null;
        ObservableField<CharSequence> viewModelElevationText = null;

        if (viewModel != null) {
            // read viewModel.title, viewModel.subtitle, viewModel.hasNotes, viewModel.spannedIntegerFormatter.value
            viewModelTitle = viewModel.getTitle();
            viewModelSubtitle = viewModel.getSubtitle();
            viewModelHasNotes = viewModel.getHasNotes();
            // getSpannedIntegerFormatter() must not return null while a view model is set, because
            // its value is read with no check.
            viewModelElevationText = viewModel.getSpannedIntegerFormatter().getValue();
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Registering local id 0 stops listening to the previous title observable and listens
            // to this one; a null observable only unregisters.
            updateRegistration(0, viewModelTitle);
            TextBindingAdapters.setText(this.titleText, viewModelTitle != null ? viewModelTitle.get() : null);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            updateRegistration(1, viewModelSubtitle);
            TextBindingAdapters.setText(this.descriptionText, viewModelSubtitle != null ? viewModelSubtitle.get() : null);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            updateRegistration(2, viewModelHasNotes);
            // A missing view model or missing hasNotes counts as false, and GONE hides the
            // description so that it takes no space.
            boolean hasNotes = viewModelHasNotes != null && viewModelHasNotes.get();
            this.descriptionText.setVisibility(hasNotes ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            updateRegistration(3, viewModelElevationText);
            TextBindingAdapters.setText(this.websiteText, viewModelElevationText != null ? viewModelElevationText.get() : null);
        }
    }
    // flag mapping
        // flag 0 (0x1L): viewModel.title
        // flag 1 (0x2L): viewModel.subtitle
        // flag 2 (0x4L): viewModel.hasNotes
        // flag 3 (0x8L): viewModel.spannedIntegerFormatter.value
        // flag 4 (0x10L): viewModel
        // flag 5 (0x20L): null
    // end flag mapping
}
