package settings;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

import rx.Observable;

/**
 * The voice coach settings as the screen binds them: the coach on or off, its volume in percent
 * (the seek bar), the time and distance intervals, the three announcement toggles (current speed,
 * average speed, distance; on the screen: distance, average speed, current speed) and the sample
 * button.
 */
public class SettingsViewModel {

    private final ObservableBoolean enabled = new ObservableBoolean(false);
    private final ObservableInt rate = new ObservableInt(50);
    private final AnnouncementIntervalSetting interval;
    private final AnnouncementCountSetting count;
    private final ObservableBoolean morning = new ObservableBoolean(false);
    private final ObservableBoolean weekend = new ObservableBoolean(false);
    private final ObservableBoolean evening = new ObservableBoolean(false);
    private final PublishRelay<ClickEvent> actionButtonClicks = PublishRelay.create();

    public SettingsViewModel(Context context) {
        interval = new AnnouncementIntervalSetting(context);
        count = new AnnouncementCountSetting(context);
    }

    public ObservableBoolean enabled() {
        return enabled;
    }

    public ObservableInt rate() {
        return rate;
    }

    public AnnouncementIntervalSetting interval() {
        return interval;
    }

    public AnnouncementCountSetting count() {
        return count;
    }

    public ObservableBoolean morning() {
        return morning;
    }

    public ObservableBoolean weekend() {
        return weekend;
    }

    public ObservableBoolean evening() {
        return evening;
    }

    public Observable<ClickEvent> events() {
        return actionButtonClicks;
    }

    // the binding's names

    public ObservableBoolean getSwitchOneEnabled() {
        return enabled;
    }

    public ObservableInt getSeekBarProgress() {
        return rate;
    }

    public AnnouncementIntervalSetting getLabelOne() {
        return interval;
    }

    public AnnouncementCountSetting getLabelTwo() {
        return count;
    }

    public ObservableBoolean getSwitchTwoEnabled() {
        return evening;
    }

    public ObservableBoolean getSwitchThreeEnabled() {
        return weekend;
    }

    public ObservableBoolean getSwitchFourEnabled() {
        return morning;
    }

    public PublishRelay<ClickEvent> getActionButtonClicks() {
        return actionButtonClicks;
    }
}
