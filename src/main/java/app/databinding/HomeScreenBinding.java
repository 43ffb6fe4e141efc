/*
 * Binds the home screen. The constructor finds eighteen views. The binding wires five click
 * targets, four action cards and an action button, to PublishRelay streams from HomeViewModel, and
 * loads an image URL into a bottom-cropping image view. Dirty bits are 0x1 when the observed URL
 * field changes, 0x2 when a view model is set and 0x4 for a full refresh. executeBindings takes
 * and clears the mask, reads the view model, re-registers slot 0 on the URL field and then applies
 * the click and image adapters. Click wiring reruns only for 0x2 or 0x4, while the URL is re-read
 * and reloaded for any dirty bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import ch.pelsanix.trails.ui.shared.BottomCropImageView;
import ch.pelsanix.trails.ui.shared.SimpleActionCardView;
import ch.pelsanix.trailsapp.R;

import app.viewmodel.HomeViewModel;

public class HomeScreenBinding extends ActionCardsBinding4  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids fill slots 7–17. Slots 0–6 (the root scroll view, the crop image, the four
        // cards and the action button) are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titles, 7);
        sViewsWithIds.put(R.id.ll_title, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.cv_deprecation_box, 11);
        sViewsWithIds.put(R.id.cl_deprecation_box, 12);
        sViewsWithIds.put(R.id.iv_deprecation_box_info, 13);
        sViewsWithIds.put(R.id.ll_deprecation_box_content, 14);
        sViewsWithIds.put(R.id.tv_deprecation_box_content_title, 15);
        sViewsWithIds.put(R.id.tv_deprecation_box_content_message, 16);
        sViewsWithIds.put(R.id.tv_deprecation_box_content_more_info, 17);
    }
    // views
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    private final BottomCropImageView cropImage;
    // runtime
    private long mDirtyFlags = -1L;

    public HomeScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eighteen slots cover the highest index used below, 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private HomeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only slot 0, the image URL field, is observed. Views are
        // passed in the superclass's parameter order, which is not slot order; for example,
        // bindings[12] comes before bindings[11].
        super(bindingComponent, root, 1
            , (SimpleActionCardView) bindings[2]
            , (SimpleActionCardView) bindings[3]
            , (SimpleActionCardView) bindings[4]
            , (SimpleActionCardView) bindings[5]
            , (LinearLayout) bindings[12]
            , (CardView) bindings[11]
            , (ImageView) bindings[13]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[8]
            , (Button) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (ConstraintLayout) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            );
        // Tags are reset only on the views the bindings write to. The header and deprecation-box
        // views passed above are left as they are.
        this.actionCardOne.setTag(null);
        this.actionCardTwo.setTag(null);
        this.actionCardThree.setTag(null);
        this.actionCardFour.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.cropImage = (BottomCropImageView) bindings[1];
        this.cropImage.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4. Because 0x4 lies in both 0x6 and 0x7, a full
                // refresh rewires the clicks and reloads the image.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is applied and other ids return false. A value that is not a
        // HomeViewModel throws ClassCastException at the cast.
        if (3 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Stores the model in the viewModel field declared by the superclass, then sets 0x2 so the
        // clicks are rewired and the image is reloaded.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the background image URL field registered in executeBindings. Its
                // handler sets 0x1, which triggers only the image path.
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0 marks the slot dirty; other ids return false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so changes made during binding
            // set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> title = null;
        String title1 = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> actionCardFourViewModelC = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> actionCardThreeViewModelB = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> actionCardOneViewModelF = null;
        HomeViewModel viewModel = this.viewModel;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> actionCardTwoViewModelE = null;
        com.jakewharton.rxrelay.PublishRelay<app.view.clicks.ClickEvent> viewModelD = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x6 excludes the URL bit. A URL-only change (0x1 & 0x6 is 0) leaves the click
            // bindings untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                    // With a null view model all five relays stay null, and bindClicks receives
                    // null for every view.
                    if (viewModel != null) {
                        // read viewModel.actionCardOneClicks
                        actionCardOneViewModelF = viewModel.getActionCardOneClicks();
                        // read viewModel.actionCardTwoClicks
                        actionCardTwoViewModelE = viewModel.getActionCardTwoClicks();
                        // read viewModel.actionCardFourClicks
                        actionCardFourViewModelC = viewModel.getActionCardFourClicks();
                        // read viewModel.actionButtonClicks
                        viewModelD = viewModel.getActionButtonClicks();
                        // read viewModel.actionCardThreeClicks
                        actionCardThreeViewModelB = viewModel.getActionCardThreeClicks();
                    }
            }


            // There is no inner mask here: 0x7 covers all three bits, so any dirty cause re-reads
            // the URL field.
            if (viewModel != null) {
                // read viewModel.backgroundImageUrl
                title = viewModel.getBackgroundImageUrl();
            }
            // Re-subscribes slot 0 to the current field. A new view model's field replaces the old
            // listener, and a null field removes it.
            updateRegistration(0, title);


            if (title != null) {
                // read viewModel.backgroundImageUrl.get()
                title1 = title.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {

            // All five relays are applied together, from the values read in the 0x6 block of this
            // same pass.
            adapters.BindingAdapters.bindClicks(this.actionCardOne, actionCardOneViewModelF);
            adapters.BindingAdapters.bindClicks(this.actionCardTwo, actionCardTwoViewModelE);
            adapters.BindingAdapters.bindClicks(this.actionCardThree, actionCardThreeViewModelB);
            adapters.BindingAdapters.bindClicks(this.actionCardFour, actionCardFourViewModelC);
            adapters.BindingAdapters.bindClicks(this.actionButton, viewModelD);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The drawable homescreen_background is resolved from the image view's own context on
            // each pass. It is passed with the URL, which may be null, and the fixed false and 0f
            // arguments.
            adapters.BindingAdapters.loadImage(this.cropImage, title1, res.ResourceUtils.getDrawable(this.cropImage.getContext(), R.drawable.homescreen_background), false, 0f);
        }
    }
}
