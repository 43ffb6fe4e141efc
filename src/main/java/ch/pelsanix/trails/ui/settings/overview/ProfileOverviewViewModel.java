/*
 * Drives the profile overview. subscribe injects dependencies, shows the stored profile photo and
 * follows its changes, and opens a screen for each entry tapped: edit profile, settings, Plus
 * connect, news, help, about and contact. A photo picked on this screen goes to the AppState store.
 */
package ch.pelsanix.trails.ui.settings.overview;

import android.content.Context;
import android.content.Intent;

import app.state.AppState;
import app.ui.base.BasePresenter;
import app.view.clicks.ClickEvent;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.plus.connect.PelsanixPlusConnectActivity;
import ch.pelsanix.trails.ui.settings.contact.ContactActivity;
import ch.pelsanix.trails.ui.settings.contentpage.ContentPageActivity;
import ch.pelsanix.trails.ui.settings.edit.EditProfileActivity;
import ch.pelsanix.trails.ui.settings.list.SettingsListActivity;
import photopicker.PhotoPickerViewModel;

import javax.inject.Inject;

import rx.functions.Func1;

public class ProfileOverviewViewModel extends BasePresenter {

    /**
     * Created in subscribe; getUiState returns null before then.
     */
    PhotoPickerViewModel uiState;

    @Inject
    ProfilePreferences profilePreferences;

    /**
     * Stores the photo the user picks, and its photoChanges stream drives the photo shown on this
     * screen.
     */
    @Inject
    AppState imageStore;

    /**
     * Writes into uiState, so it may only run after subscribe has created it; the photoChanges
     * subscription is set up only after that.
     */
    private void showPhoto(String path) {
        uiState.getUrl().set(path);
    }

    /**
     * getContext can return null, and then no screen starts. Otherwise the factory gets that same
     * context, and each entry handler passes in the intent factory of its target screen.
     */
    private void open(Func1<Context, Intent> intentFactory) {
        Context context = getContext();
        if (context != null) {
            context.startActivity(intentFactory.call(context));
        }
    }

    private void openEditProfile(ClickEvent click) {
        open(EditProfileActivity::createIntent);
    }

    private void openSettings(ClickEvent click) {
        open(SettingsListActivity::createIntent);
    }

    private void openPlusConnect(ClickEvent click) {
        // Uses a lambda because newIntentFrom also takes MENU, which marks the menu as the place
        // the screen was opened from.
        open(context -> PelsanixPlusConnectActivity.newIntentFrom(context, PelsanixPlusConnectActivity.ComingFrom.MENU));
    }

    private void openNews(ClickEvent click) {
        open(ContentPageActivity::createNewsIntent);
    }

    private void openHelp(ClickEvent click) {
        open(ContentPageActivity::createHelpIntent);
    }

    private void openAbout(ClickEvent click) {
        open(ContentPageActivity::createAboutIntent);
    }

    private void openContact(ClickEvent click) {
        open(ContactActivity::createIntent);
    }

    /**
     * The content URI of a photo the user picked.
     */
    void photoSelected(String path) {
        // Leaves uiState untouched; the shown photo changes only through the photoChanges
        // subscription in subscribe.
        imageStore.storePhoto(path);
    }

    PhotoPickerViewModel getUiState() {
        return uiState;
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        // Must run first, because the lines below read imageStore.
        getAppComponent().inject(this);

        // Created before the subscriptions, since both the click streams and showPhoto use it.
        uiState = new PhotoPickerViewModel();

        // Each path the store emits replaces the photo URL in uiState.
        addSubscription(imageStore.photoChanges()
                .subscribe(path -> showPhoto(path)));

        // Each of the picker's click streams opens one screen, and the stream names differ from
        // their targets. For example, onClickStatistics opens the profile editor and
        // onClickTrailInfoHeights opens the settings list.
        addSubscription(uiState.onClickStatistics().subscribe(this::openEditProfile));
        addSubscription(uiState.onClickTrailInfoHeights().subscribe(this::openSettings));
        addSubscription(uiState.onClickStartFinish().subscribe(this::openPlusConnect));
        addSubscription(uiState.onClickMore().subscribe(this::openNews));
        addSubscription(uiState.onClickDetailsActivities().subscribe(this::openHelp));
        addSubscription(uiState.onClickTrailInfo().subscribe(this::openAbout));
        addSubscription(uiState.onClickContact().subscribe(this::openContact));
    }
}
