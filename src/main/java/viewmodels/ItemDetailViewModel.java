package viewmodels;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.view.clicks.ClickEvent;

import com.jakewharton.rxrelay.PublishRelay;

/**
 * State of the trail details screen's frame: the trail's colour, names and description, whether
 * it is a favourite, and the taps on the heart and on "start this trail". The header's binding
 * shows the title and, as subtitle, the trail's name, and knows the two taps as menu and action
 * clicks; the start card shows while the trail is active.
 */
public class ItemDetailViewModel {

    private final ObservableInt iconColor = new ObservableInt();
    private final ObservableField<String> name = new ObservableField<>();
    private final ObservableField<String> title = new ObservableField<>();
    private final ObservableField<String> toolbarTitle = new ObservableField<>();
    private final ObservableField<String> description = new ObservableField<>();
    private final ObservableBoolean favorite = new ObservableBoolean(false);
    private final ObservableBoolean active = new ObservableBoolean(true);

    private final PublishRelay<ClickEvent> favoriteClicks = PublishRelay.create();
    private final PublishRelay<ClickEvent> gaitClicks = PublishRelay.create();

    public ObservableInt getIconColor() {
        return iconColor;
    }

    public ObservableField<String> getName() {
        return name;
    }

    public ObservableField<String> getTitle() {
        return title;
    }

    public ObservableField<String> getToolbarTitle() {
        return toolbarTitle;
    }

    public ObservableField<String> getDescription() {
        return description;
    }

    public ObservableBoolean getFavorite() {
        return favorite;
    }

    public PublishRelay<ClickEvent> getFavoriteClicks() {
        return favoriteClicks;
    }

    public PublishRelay<ClickEvent> getGaitClicks() {
        return gaitClicks;
    }

    public ObservableField<String> getSubtitle() {
        return name;
    }

    public ObservableBoolean getActive() {
        return active;
    }

    public PublishRelay<ClickEvent> getMenuClicks() {
        return favoriteClicks;
    }

    public PublishRelay<ClickEvent> getActionClicks() {
        return gaitClicks;
    }
}
