package settings;

import androidx.databinding.ObservableBoolean;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

import de.renvivex.mvplib.util.ObservableString;

/**
 * One switch with a title, a text and a button: the switch's state, whether the button is
 * enabled, the user's taps on the switch (with the state it was set to) and on the button.
 */
public class SwitchItemViewModel {

    private final ObservableString title = new ObservableString();
    private final ObservableString subtitle = new ObservableString();
    private final ObservableBoolean checked = new ObservableBoolean(false);
    private final ObservableBoolean enabled = new ObservableBoolean(true);
    private final PublishRelay<Boolean> checkedChanges = PublishRelay.create();
    private final PublishRelay<ClickEvent> buttonClicks = PublishRelay.create();

    public ObservableString getTitle() {
        return title;
    }

    public ObservableString getSubtitle() {
        return subtitle;
    }

    public ObservableBoolean getChecked() {
        return checked;
    }

    public ObservableBoolean getEnabled() {
        return enabled;
    }

    public PublishRelay<Boolean> getCheckedChanges() {
        return checkedChanges;
    }

    public PublishRelay<ClickEvent> getButtonClicks() {
        return buttonClicks;
    }
}
