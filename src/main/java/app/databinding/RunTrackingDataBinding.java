/*
 * Binds the run-tracking data screen to a RunTrackingViewModel. It shows six formatted text
 * values, sets the visibility of the time view, pause layout and two slide buttons from the
 * running flag and tracking state, and attaches the model's click relays to four controls. Eight
 * observables are registered under local ids 0 to 7, and a change on any of them sets one dirty
 * bit in onFieldChange. setViewModel and invalidateAll set bits 0x100 and 0x200, which every mask
 * includes, so both refresh everything. executeBindings takes and clears the flags, reads only
 * dirty values and writes only the views that depend on them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.view.clicks.ClickEvent;
import adapters.BindingAdapters;
import ch.pelsanix.trails.ui.run.tracking.viewmodels.RunTrackingViewModel;
import ch.pelsanix.trails.ui.shared.SlideButton;
import ch.pelsanix.trails.ui.shared.vo.FormattedValue;
import ch.pelsanix.trailsapp.R;
import adapters.TextBindingAdapters;

public class RunTrackingDataBinding extends RunTrackingBinding {

    /**
     * The included layouts.
     *
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Gives the nine listed layout ids fixed slots 13 to 21 in the array that mapBindings fills;
     * these views get no binding expressions of their own here.
     */
    private static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * The dirty flags.
     *
     */
    private long dirtyFlags = -1L;

    /**
     * The scroll root.
     *
     */
    private final ScrollView scrollRoot;

    /**
     * The duration value.
     *
     */
    private final TextView durationValue;

    /**
     * The speed value.
     *
     */
    private final TextView speedValue;

    /**
     * The calories value.
     *
     */
    private final TextView caloriesValue;

    /**
     * The elapsed value.
     *
     */
    private final TextView elapsedValue;

    /**
     * The pace value.
     *
     */
    private final TextView paceValue;

    /**
     * The distance value.
     *
     */
    private final TextView distanceValue;

    static {
        // No other layouts are included in this one, so mapBindings receives null for includes.
        INCLUDES = null;

        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.duration, 13);
        VIEWS_WITH_IDS.put(R.id.separator1, 14);
        VIEWS_WITH_IDS.put(R.id.distance, 15);
        VIEWS_WITH_IDS.put(R.id.speed, 16);
        VIEWS_WITH_IDS.put(R.id.separator2, 17);
        VIEWS_WITH_IDS.put(R.id.calories, 18);
        VIEWS_WITH_IDS.put(R.id.pacemk, 19);
        VIEWS_WITH_IDS.put(R.id.separator3, 20);
        VIEWS_WITH_IDS.put(R.id.pace, 21);
    }

    /**
     * Instantiates a new run tracking data binding.
     *
     * @param bindingComponent the binding component
     * @param root the root view
     */
    public RunTrackingDataBinding(final DataBindingComponent bindingComponent, final View root) {
        // mapBindings walks the view tree once and returns 22 slots: tagged views in slots 0 to 12
        // and the ids above in slots 13 to 21, so the size must be at least the highest slot plus
        // one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    /**
     * Instantiates a new run tracking data binding.
     *
     * @param bindingComponent the binding component
     * @param root the root view
     * @param bindings the bindings
     */
    private RunTrackingDataBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 8 is the number of observable local ids, 0 to 7, that this binding may register; it
        // must match the cases in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 8
                // initialize components
                , (TextView) bindings[12]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[18]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[13]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[19]
                , (SlideButton) bindings[8]
                , (Button) bindings[10]
                , (View) bindings[14]
                , (View) bindings[17]
                , (View) bindings[20]
                , (LinearLayout) bindings[16]
                , (SlideButton) bindings[7]
                , (Button) bindings[11]
        );
        // Clearing the tags that mapBindings used to find these views leaves their View tags
        // empty; setRootTag below then ties this binding to the root view.
        this.timeView.setTag(null);
        this.pauseLayout.setTag(null);
        // Slots 0 to 6 hold the root and the six value text views, which are declared in this
        // class because only executeBindings here writes them.
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.durationValue = (TextView) bindings[1];
        this.durationValue.setTag(null);
        this.speedValue = (TextView) bindings[2];
        this.speedValue.setTag(null);
        this.caloriesValue = (TextView) bindings[3];
        this.caloriesValue.setTag(null);
        this.elapsedValue = (TextView) bindings[4];
        this.elapsedValue.setTag(null);
        this.paceValue = (TextView) bindings[5];
        this.paceValue.setTag(null);
        this.distanceValue = (TextView) bindings[6];
        this.distanceValue.setTag(null);
        this.startSlide.setTag(null);
        this.stopButton.setTag(null);
        this.finishSlide.setTag(null);
        this.finishButton.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 flags with 0x200 and schedules the first pass, which fills every
        // view because each update mask includes 0x200.
        invalidateAll();
    }

    /**
     * Invalidates all binding expressions and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any pending single-field bits, which loses nothing
            // because 0x200 forces every value to be read again.
            this.dirtyFlags = 0x200L;
        }
        // The library runs executeBindings later rather than inside this call, so several
        // invalidations before the next frame collapse into one pass.
        requestRebind();
    }

    /**
     * On change duration state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeDurationState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Only fieldId 0, the data binding id for a change of the whole observable,
                    // marks the duration bit 0x1; any other id returns false and causes no rebind.
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change distance state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeDistanceState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change running state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeRunningState(final ObservableBoolean observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x4 affects only the time view: it is part of mask 0x344 but of no text
                    // mask.
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change pace state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangePaceState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change speed state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeSpeedState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change elapsed state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeElapsedState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    this.dirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change tracking state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeTrackingState(final ObservableField<RunTrackingViewModel.TrackingState> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x40 drives the pause layout and both slides through mask 0x340 and the
                    // time view through 0x344.
                    this.dirtyFlags |= 0x40L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * On change calories state.
     *
     * @param observable the observable
     * @param fieldId the field id
     * @return true, if successful
     */
    private boolean onChangeCaloriesState(final ObservableField<CharSequence> observable, final int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // 0x80 is the highest field bit; with 0x100 and 0x200 the eight field bits
                    // make up the 0x3ff mask tested first in executeBindings.
                    this.dirtyFlags |= 0x80L;
                }
                return true;
            }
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
        // localFieldId is the slot passed to updateRegistration, so each cast must match what was
        // registered there: slot 2 is the ObservableBoolean running flag, slot 6 the tracking
        // state field and the rest are text fields.
        switch (localFieldId) {
            case 0:
                return onChangeDurationState((ObservableField<CharSequence>) object, fieldId);
            case 1:
                return onChangeDistanceState((ObservableField<CharSequence>) object, fieldId);
            case 2:
                return onChangeRunningState((ObservableBoolean) object, fieldId);
            case 3:
                return onChangePaceState((ObservableField<CharSequence>) object, fieldId);
            case 4:
                return onChangeSpeedState((ObservableField<CharSequence>) object, fieldId);
            case 5:
                return onChangeElapsedState((ObservableField<CharSequence>) object, fieldId);
            case 6:
                return onChangeTrackingState((ObservableField<RunTrackingViewModel.TrackingState>) object, fieldId);
            case 7:
                return onChangeCaloriesState((ObservableField<CharSequence>) object, fieldId);
        }
        // Returning false for an unknown slot tells the library nothing needs rebinding.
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
        // 3 is the variable id for the view model, the same id sent to notifyPropertyChanged; any
        // other id returns false so the caller learns the variable is not part of this layout.
        if (3 == variableId) {
            setViewModel((RunTrackingViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets the view model.
     *
     * @param viewModel the new view model
     */
    @Override
    public void setViewModel(final RunTrackingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x100 is in every mask, so any new model, null included, makes the next pass re-read
            // every value and move each registration to the new model's observables.
            this.dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    /**
     * Executes a pending bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing in one locked step means a field change that arrives during the
            // pass sets fresh bits and gets its own pass instead of being lost.
            this.dirtyFlags = 0;
        }
        // All reads below use this one snapshot, so a model swapped mid-pass is picked up by the
        // pass that setViewModel schedules.
        final RunTrackingViewModel vM = this.mViewModel;
        CharSequence vMElapsedString = null;
        ObservableField<RunTrackingViewModel.TrackingState> vMTrackingState = null;
        CharSequence vMDistanceString;
        boolean vMRunning;
        CharSequence vMCaloriesString;
        CharSequence vMSpeedString;
        int pauseLayoutVisibility;
        boolean trackingStateSTOPPED;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> vMStopClicks;
        CharSequence vMPaceString;
        CharSequence vMDurationString;
        RunTrackingViewModel.TrackingState trackingState;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> vMResumeClicks;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> vMPauseClicks;
        com.jakewharton.rxrelay.PublishRelay<ClickEvent> vMStartClicks;
        boolean trackingStateRUNNING;

        // With none of the eight field bits nor 0x100 and 0x200 set, every local falls back to a
        // default and every later write is skipped.
        if ((dirtyFlags & 0x3ffL) != 0L) {

            // Each block reads its value only when its own field bit or a model or full bit is
            // set; a duration change (0x1) passes 0x301 but fails the pace mask 0x308.
            if ((dirtyFlags & 0x301L) != 0L) {
                final FormattedValue vMDuration = (vM != null) ? vM.getDuration() : null;
                final ObservableField<CharSequence> vMDurationValue = (vMDuration != null) ? vMDuration.getValue() : null;
                // Registering slot 0 on every read moves the listener to the current observable,
                // or drops it when the chain yields null, so later changes reach
                // onChangeDurationState.
                updateRegistration(0, vMDurationValue);

                vMDurationString = (vMDurationValue != null) ? vMDurationValue.get() : null;
            } else {
                vMDurationString = null;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                final FormattedValue vMPace = (vM != null) ? vM.getPace() : null;
                final ObservableField<CharSequence> vMPaceValue = (vMPace != null) ? vMPace.getValue() : null;
                updateRegistration(3, vMPaceValue);

                vMPaceString = (vMPaceValue != null) ? vMPaceValue.get() : null;
            } else {
                vMPaceString = null;
            }
            if ((dirtyFlags & 0x302L) != 0L) {
                final FormattedValue vMDistance = (vM != null) ? vM.getDistance() : null;
                final ObservableField<CharSequence> vMDistanceValue = (vMDistance != null) ? vMDistance.getValue() : null;
                updateRegistration(1, vMDistanceValue);

                vMDistanceString = (vMDistanceValue != null) ? vMDistanceValue.get() : null;
            } else {
                vMDistanceString = null;
            }
            // 0x344 joins the running bit, the tracking state bit and both model bits, because the
            // time view depends on the running flag and on the state.
            final long runningDirtyFlags = dirtyFlags & 0x344L;
            if (runningDirtyFlags != 0L) {
                final ObservableBoolean vMRunState = (vM != null) ? vM.getRunning() : null;
                updateRegistration(2, vMRunState);

                // A missing model or flag counts as not running, which hides the time view.
                vMRunning = (vMRunState != null) ? vMRunState.get() : false;
                if (runningDirtyFlags != 0L) {
                    if (vMRunning) {
                        // Bit 0x2000 records that running is true so the tracking state is read
                        // again further down even when its own block is skipped.
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            } else {
                vMRunning = false;
            }
            // The four relays are fetched only for a new model or a full refresh, and only from a
            // non-null model; otherwise null goes to the click adapters.
            if ((dirtyFlags & 0x300L) != 0L && vM != null) {
                vMStartClicks = vM.getStartClicks();
                vMStopClicks = vM.getStopClicks();
                vMResumeClicks = vM.getResumeClicks();
                vMPauseClicks = vM.getPauseClicks();
            } else {
                vMStartClicks = null;
                vMStopClicks = null;
                vMResumeClicks = null;
                vMPauseClicks = null;
            }
            if ((dirtyFlags & 0x380L) != 0L) {
                final FormattedValue vMCalories = (vM != null) ? vM.getCalories() : null;
                final ObservableField<CharSequence> vMCaloriesValue = (vMCalories != null) ? vMCalories.getValue() : null;
                updateRegistration(7, vMCaloriesValue);

                vMCaloriesString = (vMCaloriesValue != null) ? vMCaloriesValue.get() : null;
            } else {
                vMCaloriesString = null;
            }
            if ((dirtyFlags & 0x310L) != 0L) {
                final FormattedValue vMSpeed = (vM != null) ? vM.getSpeed() : null;
                final ObservableField<CharSequence> vMSpeedValue = (vMSpeed != null) ? vMSpeed.getValue() : null;
                updateRegistration(4, vMSpeedValue);

                vMSpeedString = (vMSpeedValue != null) ? vMSpeedValue.get() : null;
            } else {
                vMSpeedString = null;
            }
            final long trackingDirtyFlags = dirtyFlags & 0x340L;
            if (trackingDirtyFlags != 0L) {
                vMTrackingState = (vM != null) ? vM.getTrackingState() : null;
                updateRegistration(6, vMTrackingState);

                // A null model or null state makes all three comparisons false, so the pause
                // layout becomes INVISIBLE and both slides are set not visible.
                trackingState = (vMTrackingState != null) ? vMTrackingState.get() : null;
                trackingStateSTOPPED = trackingState == RunTrackingViewModel.TrackingState.STOPPED;
                final boolean trackingStatePAUSED = trackingState == RunTrackingViewModel.TrackingState.PAUSED;
                trackingStateRUNNING = trackingState == RunTrackingViewModel.TrackingState.RUNNING;
                if (trackingDirtyFlags != 0L) {
                    if (trackingStatePAUSED) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // the pause layout is only visible while paused
                pauseLayoutVisibility = trackingStatePAUSED ? View.VISIBLE : View.INVISIBLE;
            } else {
                trackingState = null;
                vMTrackingState = null;
                trackingStateSTOPPED = false;
                // These defaults never reach a view: the pause layout and slide writes use the
                // same 0x340 mask that leads to this branch.
                pauseLayoutVisibility = 0;
                trackingStateRUNNING = false;
            }
            if ((dirtyFlags & 0x320L) != 0L) {
                final FormattedValue vMElapsed = (vM != null) ? vM.getElapsed() : null;
                final ObservableField<CharSequence> vMElapsedValue = (vMElapsed != null) ? vMElapsed.getValue() : null;
                updateRegistration(5, vMElapsedValue);

                // The elapsed text keeps its initial null when the observable is missing, as the
                // other blocks do through their else branches.
                if (vMElapsedValue != null) {
                    vMElapsedString = vMElapsedValue.get();
                }
            }
        } else {
            // Reached only when no input bit is set, for example a pass with empty flags; every
            // mask below then fails.
            vMResumeClicks = null;
            vMDurationString = null;
            vMStartClicks = null;
            vMSpeedString = null;
            vMElapsedString = null;
            vMPaceString = null;
            vMCaloriesString = null;
            vMPauseClicks = null;
            vMDistanceString = null;
            trackingState = null;
            vMStopClicks = null;
            trackingStateSTOPPED = false;
            pauseLayoutVisibility = 0;
            vMRunning = false;
            trackingStateRUNNING = false;
        }
        // while running, the tracking state is read again to decide on the time view
        if ((dirtyFlags & 0x2000L) != 0L) {
            // Needed when only the running bit (0x4) changed to true and the tracking block was
            // skipped: for example running true with state RUNNING gives a visible time view, and
            // with PAUSED an invisible one.
            final ObservableField<RunTrackingViewModel.TrackingState> trackingStateField = (vM != null) ? vM.getTrackingState() : vMTrackingState;
            // Registering the same observable again on slot 6 keeps a single listener, and a new
            // model's field replaces the old one.
            updateRegistration(6, trackingStateField);
            trackingStateRUNNING = ((trackingStateField != null) ? trackingStateField.get() : trackingState)
                    == RunTrackingViewModel.TrackingState.RUNNING;
        }
        final long timeDirtyFlags = dirtyFlags & 0x344L;
        int timeViewVisibility;
        if (timeDirtyFlags != 0L) {
            // The time view shows only when the running flag is true and the state is RUNNING;
            // running false hides it whatever the state.
            final boolean timeVisible = vMRunning ? trackingStateRUNNING : false;
            if (timeDirtyFlags != 0L) {
                if (timeVisible) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            timeViewVisibility = timeVisible ? View.VISIBLE : View.INVISIBLE;
        } else {
            // This default is not written because the time view update uses the same 0x344 mask.
            timeViewVisibility = 0;
        }
        if ((dirtyFlags & 0x344L) != 0L) {
            this.timeView.setVisibility(timeViewVisibility);
        }
        // A change to PAUSED sets 0x40 only: the pause layout becomes VISIBLE, both slides are
        // hidden since neither RUNNING nor STOPPED holds, and no text view is rewritten.
        if ((dirtyFlags & 0x340L) != 0L) {
            this.pauseLayout.setVisibility(pauseLayoutVisibility);
            BindingAdapters.setVisible(this.startSlide, trackingStateRUNNING);
            BindingAdapters.setVisible(this.finishSlide, trackingStateSTOPPED);
        }
        if ((dirtyFlags & 0x301L) != 0L) {
            // Each text view is rewritten only under its own field bit or a model or full bit, so
            // a speed change leaves the other five text views untouched.
            TextBindingAdapters.setText(this.durationValue, vMDurationString);
        }
        if ((dirtyFlags & 0x310L) != 0L) {
            TextBindingAdapters.setText(this.speedValue, vMSpeedString);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            TextBindingAdapters.setText(this.caloriesValue, vMCaloriesString);
        }
        if ((dirtyFlags & 0x320L) != 0L) {
            TextBindingAdapters.setText(this.elapsedValue, vMElapsedString);
        }
        if ((dirtyFlags & 0x308L) != 0L) {
            TextBindingAdapters.setText(this.paceValue, vMPaceString);
        }
        if ((dirtyFlags & 0x302L) != 0L) {
            TextBindingAdapters.setText(this.distanceValue, vMDistanceString);
        }
        // The relays are not observable and have no dirty bit of their own, so they are rebound
        // only for a new model or a full refresh.
        if ((dirtyFlags & 0x300L) != 0L) {
            BindingAdapters.bindClicks(this.startSlide, vMPauseClicks);
            BindingAdapters.bindClicks(this.stopButton, vMResumeClicks);
            BindingAdapters.bindClicks(this.finishSlide, vMStartClicks);
            BindingAdapters.bindClicks(this.finishButton, vMStopClicks);
        }
    }

    /*
     * (non-Javadoc)
     * @see androidx.databinding.ViewDataBinding#hasPendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked since it has no included layouts; any set bit,
        // including the -1 before the constructor's invalidateAll, means a pass is pending.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
