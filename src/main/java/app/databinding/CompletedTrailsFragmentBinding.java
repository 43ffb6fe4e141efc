/*
 * Binds the completed-trails screen and writes two time texts into its primary and secondary
 * buttons. The constructor finds seven views. After that, setViewModel, the two field-change
 * callbacks and invalidateAll each set bits in a shared dirty mask and request a rebind.
 * executeBindings takes and clears that mask. It follows the view model's start and end values
 * down to their CharSequence fields, re-registers listeners on those fields and writes the texts
 * into the buttons. The bits are 0x1 for the primary field, 0x2 for the secondary field, 0x4 when
 * a view model is set and 0x8 for a full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;

import statistics.viewmodel.CompletedTrailsViewModel;

public class CompletedTrailsFragmentBinding extends CompletedTrailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views with these ids fill slots 3–6 of the array built by mapBindings. Slots 0–2 (the
        // root scroll view and the two buttons) are not listed here and are found through the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.period_label, 3);
        sViewsWithIds.put(R.id.date_selection, 4);
        sViewsWithIds.put(R.id.completed_trails_recycler_view, 5);
        sViewsWithIds.put(R.id.filter_mode, 6);
    }
    // views
    @NonNull
    private final NestedScrollView rootScroll;
    // runtime
    private long mDirtyFlags = -1L;

    public CompletedTrailsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots cover indices 0–6, which the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CompletedTrailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves observable slots 0 and 1, the two that
        // updateRegistration uses in executeBindings.
        super(bindingComponent, root, 2
            , (RecyclerView) bindings[5]
            , (LinearLayout) bindings[4]
            , (Button) bindings[2]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (Button) bindings[1]
            );
        // Tags are cleared only on the views this class writes to or roots; setRootTag then marks
        // the root.
        this.secondaryButton.setTag(null);
        this.rootScroll = (NestedScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.primaryButton.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills both buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending partial bits are replaced by 0x8.
                // Every mask in executeBindings includes 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the initial -1 that is present before
            // the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is applied. Any other id returns false. A value of another type
        // throws ClassCastException at the cast, and null is stored as-is.
        if (3 == variableId) {
            setViewModel((CompletedTrailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CompletedTrailsViewModel ViewModel) {
        // The reference is stored before the bit is set, so the next executeBindings reads the new
        // model. Bit 0x4 is in both masks 0xd and 0xe, so both texts are recomputed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the primary text field and 1
        // is the secondary. Other slots return false and mark nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePrimaryText((ObservableField<CharSequence>) object, fieldId);
            case 1 :
                return onChangeSecondaryText((ObservableField<CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrimaryText(ObservableField<CharSequence> PrimaryText, int fieldId) {
        // Only fieldId 0 marks the slot dirty; any other id is ignored and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeSecondaryText(ObservableField<CharSequence> SecondaryText, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared in one locked step. A change that arrives while
            // bindings run then sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompletedTrailsViewModel vm = this.mViewModel;
        CharSequence primaryText1 = null;
        FormattedValue primaryText = null;
        CharSequence secondaryText1 = null;
        FormattedValue secondaryText = null;
        ObservableField<CharSequence> primaryText2 = null;
        ObservableField<CharSequence> secondaryText2 = null;

        // 0xf covers every bit, so the reads below are skipped only when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8. The primary chain is re-read when its own field changed, a view
            // model was set or everything was invalidated. A secondary-only change (0x2) does not
            // re-read it.
            if ((dirtyFlags & 0xdL) != 0) {

                    // With no view model every value in the chain stays null, and the button later
                    // receives null text.
                    if (vm != null) {
                        // read vm.getPrimaryText()
                        primaryText = vm.getStartTime();
                    }


                    if (primaryText != null) {
                        // read vm.getPrimaryText().getText()
                        primaryText2 = primaryText.getText();
                    }
                    // Registering even a null value moves slot 0 to the current field or drops the
                    // old listener. Later changes to that field then reach onChangePrimaryText.
                    updateRegistration(0, primaryText2);


                    if (primaryText2 != null) {
                        // read vm.getPrimaryText().getText().get()
                        primaryText1 = primaryText2.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8. Example: only the secondary field fired, so the flags are 0x2.
            // Then 0x2 & 0xd is 0 and the primary block is skipped, while 0x2 & 0xe is 2 and this
            // block runs.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.getSecondaryText()
                        secondaryText = vm.getEndTime();
                    }


                    if (secondaryText != null) {
                        // read vm.getSecondaryText().getText()
                        secondaryText2 = secondaryText.getText();
                    }
                    // The same registration rule applies to slot 1, whose changes go to
                    // onChangeSecondaryText.
                    updateRegistration(1, secondaryText2);


                    if (secondaryText2 != null) {
                        // read vm.getSecondaryText().getText().get()
                        secondaryText1 = secondaryText2.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // The write uses the same mask as the read above, so the button is written only when
            // its text was recomputed. Otherwise a null from the skipped read would overwrite the
            // current text.
            adapters.TextBindingAdapters.setText(this.secondaryButton, secondaryText1);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            adapters.TextBindingAdapters.setText(this.primaryButton, primaryText1);
        }
    }
}
