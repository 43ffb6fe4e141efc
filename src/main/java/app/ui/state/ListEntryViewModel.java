package app.ui.state;

import androidx.databinding.ObservableBoolean;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.b_2;

public class ListEntryViewModel {

    private b_2<ClickEvent> pendingEvents = b_2.x0();
    private b_2<ClickEvent> completedEvents = b_2.x0();
    private ObservableBoolean busy = new ObservableBoolean(false);
    private ObservableBoolean loading = new ObservableBoolean(false);

    public ObservableBoolean getLoading() {
        return loading;
    }

    public ObservableBoolean getBusy() {
        return busy;
    }

    public b_2<ClickEvent> getCompletedEvents() {
        return completedEvents;
    }

    public b_2<ClickEvent> getPendingEvents() {
        return pendingEvents;
    }
}
