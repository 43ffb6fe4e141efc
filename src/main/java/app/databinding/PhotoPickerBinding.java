/*
 * Connects a PhotoPickerViewModel to a scrolling screen with seven list entries, a photo ImageView
 * and a button found by resource id. Bit 0x1 is set when the observed url field changes, bit 0x2
 * when a new view model is set, and bit 0x4 by invalidateAll. executeBindings re-reads the click
 * relays only under the 0x6 mask. It re-reads the url field, re-registers it in local slot 0 and
 * reloads the image under any bit. A later change to that url field comes back through
 * onFieldChange as bit 0x1 and triggers another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.view.clicks.ClickEvent;
import ch.pelsanix.trailsapp.R;

import adapters.BindingAdapters;
import photopicker.PhotoPickerViewModel;

public class PhotoPickerBinding extends TrailActionsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The select-photo button is the only view looked up by resource id, and it goes into slot
        // 9 of the 10-slot bindings array.
        sViewsWithIds.put(R.id.select_photo_btn, 9);
    }
    // views
    private final ScrollView mScrollView;
    private final android.widget.ImageView mPhotoView;

    private long mDirtyFlags = -1L;

    public PhotoPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Of the 10 slots, 0 holds the ScrollView, 1 the photo ImageView, 2 to 8 the
        // SimpleListEntryViews and 9 the FloatingActionButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private PhotoPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, which matches the single registration
        // slot 0 used for the url field.
        super(bindingComponent, root, 1
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[7]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[3]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[6]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[2]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[5]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[4]
            , (ch.pelsanix.trails.ui.shared.SimpleListEntryView) bindings[8]
            );
        this.trailInfo.setTag(null);
        this.trailInfoHeights.setTag(null);
        this.detailsActivities.setTag(null);
        this.statistics.setTag(null);
        this.more.setTag(null);
        this.mScrollView = (ScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.mPhotoView = (android.widget.ImageView) bindings[1];
        this.mPhotoView.setTag(null);
        this.startFinish.setTag(null);
        this.contact.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (the url field) is ever registered. Any other slot returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeField((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeField(ObservableField<java.lang.String> Field, int fieldId) {
        // Only fieldId 0 marks the url bit. Returning true lets the base class schedule a rebind,
        // and any other fieldId is ignored.
        switch (fieldId) {
            // field id 0: the whole field changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full-refresh bit 0x4 falls inside both the 0x7 and the 0x6 masks, so a full
                // refresh rebinds the clicks and the image.
                mDirtyFlags = 0x4L;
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
        // Only variable id 3 is accepted, and other ids return false. A value of another type
        // fails the cast.
        if (3 == variableId) {
            setViewModel((PhotoPickerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(PhotoPickerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners of variable id 3 are told it changed, and then a rebind is scheduled to apply
        // the new view model.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared atomically, so a url change that arrives mid-pass
        // stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PhotoPickerViewModel viewModel = mViewModel;
        java.lang.String androidUrl = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickMore = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickStatistics = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickContact = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickDetailsActivities = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickStartFinish = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickTrailInfoHeights = null;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> androidOnClickTrailInfo = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUrl = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // The relays are read only when the view model changed or a full refresh is due. On a
            // url-only change they stay null here, but the click block below uses the same 0x6
            // mask and is skipped.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.onClickStatistics()
                    androidOnClickStatistics = viewModel.onClickStatistics();
                    // read viewModel.onClickMore()
                    androidOnClickMore = viewModel.onClickMore();
                    // read viewModel.onClickStartFinish()
                    androidOnClickStartFinish = viewModel.onClickStartFinish();
                    // read viewModel.onClickTrailInfoHeights()
                    androidOnClickTrailInfoHeights = viewModel.onClickTrailInfoHeights();
                    // read viewModel.onClickTrailInfo()
                    androidOnClickTrailInfo = viewModel.onClickTrailInfo();
                    // read viewModel.onClickDetailsActivities()
                    androidOnClickDetailsActivities = viewModel.onClickDetailsActivities();
                    // read viewModel.onClickContact()
                    androidOnClickContact = viewModel.onClickContact();
                }
            }


                // The url field is fetched on every pass that has any dirty bit, because the view
                // model may have been replaced.
                if (viewModel != null) {
                    // read viewModel.url
                    viewModelUrl = viewModel.getUrl();
                }
                // Registers whichever url field was just read in slot 0, so its later changes
                // reach onChangeField and set bit 0x1.
                updateRegistration(0, viewModelUrl);


                if (viewModelUrl != null) {
                    // read viewModel.url.get()
                    androidUrl = viewModelUrl.get();
                }
        }
        // When the view model is null, every relay passed to bindClicks here is null.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapters.bindClicks(this.trailInfo, androidOnClickTrailInfo);
            BindingAdapters.bindClicks(this.trailInfoHeights, androidOnClickTrailInfoHeights);
            BindingAdapters.bindClicks(this.detailsActivities, androidOnClickDetailsActivities);
            BindingAdapters.bindClicks(this.statistics, androidOnClickStatistics);
            BindingAdapters.bindClicks(this.more, androidOnClickMore);
            BindingAdapters.bindClicks(this.startFinish, androidOnClickStartFinish);
            BindingAdapters.bindClicks(this.contact, androidOnClickContact);
        }
        // Worked case: the url field changes and the flags become 0x1. Then 0x1 & 0x6 = 0, so the
        // clicks are not rebound, while 0x1 & 0x7 = 0x1, so the image is reloaded with the new
        // value.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.loadImage(this.mPhotoView, androidUrl, null, true, 0f);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.url
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
    //end
}
