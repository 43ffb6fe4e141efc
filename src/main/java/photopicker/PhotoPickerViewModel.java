/*
 * Bindable state for the profile overview: one ObservableField holding the photo URL, and seven
 * PublishRelays, one per entry, that carry ClickEvents from whoever accepts them to whoever
 * subscribes. Nothing here links the relays to each other or to the URL.
 */
package photopicker;

import androidx.databinding.ObservableField;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

/**
 * The profile overview's state: the profile photo's URL and the taps on its seven entries, named
 * after the binding's views (statistics, trailInfoHeights, startFinish, more, detailsActivities,
 * trailInfo and contact, top to bottom).
 */
public class PhotoPickerViewModel {

    /**
     * Starts null, so a bound image sees no URL until one is set.
     */
    private final ObservableField<String> url = new ObservableField<>();
    /**
     * A relay delivers a tap only to subscribers present at that moment and drops it otherwise; it
     * never completes or errors, so these streams stay open for as long as the model lives.
     */
    private final PublishRelay<ClickEvent> statisticsClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> trailInfoHeightsClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> startFinishClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> moreClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> detailsActivitiesClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> trailInfoClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> contactClicks = PublishRelay.create();

    public ObservableField<String> getUrl() {
        return url;
    }

    /**
     * Every call returns the same relay, so producers and subscribers meet on one stream.
     */
    public PublishRelay<ClickEvent> onClickStatistics() {
        return statisticsClicks;
    }

    public PublishRelay<ClickEvent> onClickTrailInfoHeights() {
        return trailInfoHeightsClicks;
    }

    public PublishRelay<ClickEvent> onClickStartFinish() {
        return startFinishClicks;
    }

    public PublishRelay<ClickEvent> onClickMore() {
        return moreClicks;
    }

    public PublishRelay<ClickEvent> onClickDetailsActivities() {
        return detailsActivitiesClicks;
    }

    public PublishRelay<ClickEvent> onClickTrailInfo() {
        return trailInfoClicks;
    }

    public PublishRelay<ClickEvent> onClickContact() {
        return contactClicks;
    }
}
