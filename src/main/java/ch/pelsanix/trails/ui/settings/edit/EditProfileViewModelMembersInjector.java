/*
 * Sets EditProfileViewModel's three injected fields directly, one static method per field. Those
 * fields must stay non-private for these assignments to compile, and each method only assigns,
 * with no null check.
 */
package ch.pelsanix.trails.ui.settings.edit;

import app.state.AppState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditProfileViewModelMembersInjector implements MembersInjector<EditProfileViewModel> {
    private final Provider<ProfilePreferences> preferencesProvider;
    private final Provider<TrackingQueue> trackerProvider;
    private final Provider<AppState> imageStoreProvider;

    public EditProfileViewModelMembersInjector(Provider<ProfilePreferences> preferencesProvider,
            Provider<TrackingQueue> trackerProvider, Provider<AppState> imageStoreProvider) {
        this.preferencesProvider = preferencesProvider;
        this.trackerProvider = trackerProvider;
        this.imageStoreProvider = imageStoreProvider;
    }

    @Override
    public void injectMembers(EditProfileViewModel instance) {
        injectPreferences(instance, preferencesProvider.get());
        injectTracker(instance, trackerProvider.get());
        injectImageStore(instance, imageStoreProvider.get());
    }

    public static void injectPreferences(EditProfileViewModel instance, ProfilePreferences preferences) {
        instance.preferences = preferences;
    }

    public static void injectTracker(EditProfileViewModel instance, TrackingQueue tracker) {
        instance.tracker = tracker;
    }

    public static void injectImageStore(EditProfileViewModel instance, AppState imageStore) {
        instance.imageStore = imageStore;
    }
}
