/*
 * Exposes two observable flags, both starting false, and two click relays that emit only to
 * current subscribers, for binding a list entry.
 */
package app.ui.state;

import androidx.databinding.ObservableBoolean;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

public class ListEntryViewModel {

    private PublishRelay<ClickEvent> pendingEvents = PublishRelay.create();
    private PublishRelay<ClickEvent> completedEvents = PublishRelay.create();
    private ObservableBoolean busy = new ObservableBoolean(false);
    private ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * The getter names do not match the field names: the second flag is loading and the first is
     * busy, secondary clicks are completedEvents, and primary clicks are pendingEvents.
     */
    public ObservableBoolean getSecondSwitchFlag() {
        return loading;
    }

    public ObservableBoolean getFirstSwitchFlag() {
        return busy;
    }

    public PublishRelay<ClickEvent> getSecondaryClicks() {
        return completedEvents;
    }

    public PublishRelay<ClickEvent> getPrimaryClicks() {
        return pendingEvents;
    }
}
