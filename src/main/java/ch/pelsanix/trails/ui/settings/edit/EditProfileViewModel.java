/*
 * Holds the profile edit state. subscribe injects dependencies, creates ActionButtonViewModel,
 * seeds it from ProfilePreferences, and subscribes to its change streams; each edit is written to
 * preferences and mirrored back into the UI state. Photos take a separate route: a selection goes
 * to the AppState store, and the shown URL follows photoChanges. onCleared queues one
 * TrackingQueue update before the base cleanup.
 */
package ch.pelsanix.trails.ui.settings.edit;

import app.state.AppState;
import app.ui.base.BasePresenter;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;
import ch.pelsanix.trails.ui.shared.vo.GenderValue;
import profilemodel.ActionButtonViewModel;

import javax.inject.Inject;

public class EditProfileViewModel extends BasePresenter {

    /**
     * Created in subscribe; getUiState returns null before then.
     */
    ActionButtonViewModel uiState;

    @Inject
    AppState imageStore;

    @Inject
    ProfilePreferences preferences;

    @Inject
    TrackingQueue tracker;

    /**
     * Preferences are written before the UI field, so the stored value exists once the screen
     * shows it.
     */
    private void saveName(String name) {
        preferences.getName().set(name);
        uiState.name().set(name);
    }

    private void saveHeight(Integer height) {
        preferences.getHeightCm().set(height);
        uiState.height().update(height);
    }

    private void saveWeight(Integer weight) {
        preferences.getWeight().set(weight);
        uiState.weight().update(weight);
    }

    private void saveGender(GenderValue.Gender gender) {
        preferences.getGender().set(toProfileGender(gender));
        uiState.gender().update(gender);
    }

    private void saveBirthDate(Long timestamp) {
        preferences.getBirthTimestamp().set(timestamp);
        uiState.birthDate().update(timestamp);
    }

    private void showPhoto(String path) {
        uiState.photoUrl().set(path);
    }

    private void uploadPhoto(String path) {
        uiState.photoUrl().set("file://");
        imageStore.storePhoto(path);
    }

    /**
     * Constants not listed fall back to MALE.
     */
    private ProfilePreferences.Gender toProfileGender(GenderValue.Gender gender) {
        switch (gender) {
            case MALE:
                return ProfilePreferences.Gender.MALE;
            case FEMALE:
                return ProfilePreferences.Gender.FEMALE;
            case NEUTRAL:
                return ProfilePreferences.Gender.NEUTRAL;
        }

        return ProfilePreferences.Gender.MALE;
    }

    /**
     * Same mapping in the other direction, with the same MALE fallback.
     */
    private GenderValue.Gender toUiGender(ProfilePreferences.Gender gender) {
        switch (gender) {
            case MALE:
                return GenderValue.Gender.MALE;
            case FEMALE:
                return GenderValue.Gender.FEMALE;
            case NEUTRAL:
                return GenderValue.Gender.NEUTRAL;
        }

        return GenderValue.Gender.MALE;
    }

    ActionButtonViewModel getUiState() {
        return uiState;
    }

    @Override
    public void onCleared() {
        // Queued before super.onCleared so the tracker is used while the presenter is still
        // intact.
        tracker.enqueueUpdate();
        super.onCleared();
    }

    @Override
    protected void subscribe() {
        super.subscribe();

        // Preferences are read just below, so injection must come first.
        getAppComponent().inject(this);

        uiState = new ActionButtonViewModel(getContext());

        // Seeds every field from stored preferences before any change stream is subscribed.
        uiState.name().set(preferences.getName().get());

        uiState.weight().update(preferences.getWeight().get());
        uiState.height().update(preferences.getHeightCm().get());
        uiState.gender().update(toUiGender(preferences.getGender().get()));
        uiState.birthDate().update(preferences.getBirthTimestamp().get());

        addSubscription(uiState.nameChanged()
                .subscribe(text -> saveName(text))
        );

        addSubscription(uiState.heightChanged()
                .subscribe(text -> saveHeight(text))
        );

        addSubscription(uiState.weightChanged()
                .subscribe(text -> saveWeight(text))
        );

        addSubscription(uiState.genderChanged()
                .subscribe(value -> saveGender(value))
        );

        addSubscription(uiState.birthDateChanged()
                .subscribe(value -> saveBirthDate(value))
        );

        addSubscription(imageStore.photoChanges()
                .subscribe(path -> showPhoto(path))
        );

        addSubscription(uiState.photoSelected()
                .subscribe(path -> uploadPhoto(path))
        );
    }
}
