/*
 * Binds a scrolling connect/disconnect screen to its presenter. The presenter's connectedDate
 * field drives the title text, its connectedState field drives the state container through
 * PlusStateBindingAdapters, and its connect and disconnect handlers become click listeners on the
 * two buttons. The two observable fields are registered as local fields 0 and 1, so their changes
 * arrive through onFieldChange as dirty bits 0x1 and 0x2. A new presenter sets 0x4 and
 * invalidateAll sets 0x8. executeBindings takes the bits under the lock and updates only the views
 * whose mask overlaps them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import ch.pelsanix.trails.ui.plus.connect.data.PelsanixPlusConnectedState;

public class PlusConnectBinding extends PlusConnectBindingBase  {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without a binding tag to slots 5 to 12. Slots 0 to 4 hold the tagged
     * views: root scroll, state container, connect button, title text and disconnect button.
     */
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags = -1L;

    private final ScrollView rootScroll;
    private final ConstraintLayout stateContainer;
    private final Button disconnectButton;

    /**
     * Created on first use and reused on every later pass, so binding a new presenter only swaps
     * its target.
     */
    private DisconnectClickListener disconnectListener;

    private ConnectClickListener connectListener;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.top_picture, 5);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.top_title, 6);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.disconnected_pelsanix_plus_message, 7);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.pelsanix_plus_already_connected, 8);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.pelsanix_plus_app_title, 9);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.pelsanix_plus_connected_title, 10);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.pelsanix_plus_connected_msg, 11);
        sViewsWithIds.put(ch.pelsanix.trailsapp.R.id.pelsanix_plus_connected_data_description, 12);
    }


    public PlusConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 13 slots: 5 tagged views plus the 8 found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PlusConnectBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the local field count: title (0), state (1) and presenter (2). The arguments follow
        // the base constructor's parameter order, not slot order.
        super(bindingComponent, root, 3
            , (TextView) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[9]
            , (Button) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            );
        this.connectButton.setTag(null);
        this.connectedTitleText.setTag(null);
        this.rootScroll = (ScrollView) bindings[0];
        this.rootScroll.setTag(null);
        this.stateContainer = (ConstraintLayout) bindings[1];
        this.stateContainer.setTag(null);
        this.disconnectButton = (Button) bindings[4];
        this.disconnectButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 overlaps every mask in executeBindings, so the first pass rebinds all views.
                dirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // This layout accepts variable id 4; any other id returns false.
        if (4 == variableId) {
            setViewModel((ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 makes executeBindings re-read both fields and rebuild both listeners.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so each id maps to exactly one
        // dirty bit.
        switch (localFieldId) {
            case 0 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onStateChanged((ObservableField<PelsanixPlusConnectedState>) object, fieldId);
            case 2 :
                return onViewModelChanged((ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        // Only fieldId 0, a whole-object change such as ObservableField.set, marks the title
        // dirty. Returning true makes the base class request a rebind; other ids return false and
        // request nothing.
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
    private boolean onStateChanged(ObservableField<PelsanixPlusConnectedState> State, int fieldId) {
        // Same rule as the title, but for the state field, which maps to bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onViewModelChanged(ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter ViewModel, int fieldId) {
        // Maps to the same bit 0x4 that setViewModel sets.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under the lock keeps changes that arrive during this pass for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<PelsanixPlusConnectedState> State = null;
        String titleGetValue = null;
        ObservableField<String> Title = null;
        DisconnectClickListener viewModelDisconnectClickedAndroidViewViewOnClickListener = null;
        PelsanixPlusConnectedState stateGet = null;
        ConnectClickListener viewModelConnectClickedAndroidViewViewOnClickListener = null;
        ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter viewModel = this.viewModel;

        // 0xf is any bit at all; with no bits set, nothing is read or written.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is title 0x1, presenter 0x4 and full 0x8. For example, a title change alone
            // gives 0x1: 0x1 & 0xd is nonzero, so the title is re-read, while 0x1 & 0xe and 0x1 &
            // 0xc are 0, leaving the state and the listeners untouched.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        Title = viewModel.connectedDate;
                    }
                    // Registering again on every pass follows a replaced field. When the presenter
                    // is null, Title stays null and the earlier registration is dropped.
                    updateRegistration(0, Title);

                if (Title != null) {
                    // read title.get()
                    titleGetValue = Title.get();
                }
            }
            // 0xe is state 0x2, presenter 0x4 and full 0x8.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.state
                        State = viewModel.connectedState;
                    }
                    // Same re-registration rule as the title, using local field slot 1.
                    updateRegistration(1, State);

                if (State != null) {
                    // read state.get()
                    stateGet = State.get();
                }
            }
            // 0xc is presenter and full only: the listeners depend on nothing but the presenter
            // object.
            if ((dirtyFlags & 0xcL) != 0) {

                    // When the presenter is null, both listener variables stay null, so
                    // setOnClickListener below removes any earlier listener.
                    if (viewModel != null) {
                        // read viewModel::disconnectClicked
                        viewModelDisconnectClickedAndroidViewViewOnClickListener = (((disconnectListener == null) ? (disconnectListener = new DisconnectClickListener()) : disconnectListener).bind(viewModel));
                    }
                    if (viewModel != null) {
                        // read viewModel::connectClicked
                        viewModelConnectClickedAndroidViewViewOnClickListener = (((connectListener == null) ? (connectListener = new ConnectClickListener()) : connectListener).bind(viewModel));
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.connectButton.setOnClickListener(viewModelConnectClickedAndroidViewViewOnClickListener);
            this.disconnectButton.setOnClickListener(viewModelDisconnectClickedAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // titleGetValue is null when the presenter or its field is absent.
            adapters.TextBindingAdapters.bindText(this.connectedTitleText, titleGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // stateGet is null when the presenter or its field is absent.
            adapters.PlusStateBindingAdapters.bindConnectedState(this.stateContainer, stateGet);
        }
    }
    // Listener Stub Implementations
    public static class DisconnectClickListener implements android.view.View.OnClickListener{
        /**
         * The presenter the click is forwarded to; it is replaced on each bind.
         */
        private ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter value;
        public DisconnectClickListener bind(ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter value) {
            this.value = value;
            // Returns null for a null presenter, so the result can go straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through to the presenter's handler.
            value.onDisconnectClicked(arg0);
        }
    }
    /**
     * Same pattern as DisconnectClickListener, forwarding to onConnectClicked.
     */
    public static class ConnectClickListener implements android.view.View.OnClickListener{
        private ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter value;
        public ConnectClickListener bind(ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectPresenter value) {
            this.value = value;
            // Returns null for a null presenter, as DisconnectClickListener does.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onConnectClicked(arg0);
        }
    }
    // flag mapping
        // flag 0 (0x1L): title
        // flag 1 (0x2L): state
        // flag 2 (0x4L): viewModel
        // flag 3 (0x8L): null
    // end flag mapping

}
