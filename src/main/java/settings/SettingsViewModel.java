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
    private final ObservableInt volume = new ObservableInt(50);
    private final AnnouncementIntervalSetting timeInterval;
    private final AnnouncementCountSetting distanceInterval;
    private final ObservableBoolean currentSpeed = new ObservableBoolean(false);
    private final ObservableBoolean averageSpeed = new ObservableBoolean(false);
    private final ObservableBoolean distance = new ObservableBoolean(false);
    private final PublishRelay<ClickEvent> actionButtonClicks = PublishRelay.create();

    public SettingsViewModel(Context context) {
        timeInterval = new AnnouncementIntervalSetting(context);
        distanceInterval = new AnnouncementCountSetting(context);
    }

    public ObservableBoolean enabled() {
        return enabled;
    }

    public ObservableInt volume() {
        return volume;
    }

    public AnnouncementIntervalSetting timeInterval() {
        return timeInterval;
    }

    public AnnouncementCountSetting distanceInterval() {
        return distanceInterval;
    }

    public ObservableBoolean currentSpeed() {
        return currentSpeed;
    }

    public ObservableBoolean averageSpeed() {
        return averageSpeed;
    }

    public ObservableBoolean distance() {
        return distance;
    }

    public Observable<ClickEvent> events() {
        return actionButtonClicks;
    }

    // the binding's names

    public ObservableBoolean getSwitchOneEnabled() {
        return enabled;
    }

    public ObservableInt getSeekBarProgress() {
        return volume;
    }

    public AnnouncementIntervalSetting getLabelOne() {
        return timeInterval;
    }

    public AnnouncementCountSetting getLabelTwo() {
        return distanceInterval;
    }

    public ObservableBoolean getSwitchTwoEnabled() {
        return distance;
    }

    public ObservableBoolean getSwitchThreeEnabled() {
        return averageSpeed;
    }

    public ObservableBoolean getSwitchFourEnabled() {
        return currentSpeed;
    }

    public PublishRelay<ClickEvent> getActionButtonClicks() {
        return actionButtonClicks;
    }
}
