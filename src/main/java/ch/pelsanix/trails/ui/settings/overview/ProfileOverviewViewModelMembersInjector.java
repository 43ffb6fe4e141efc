/*
 * Sets the two injected fields of ProfileOverviewViewModel, the profile preferences and the
 * AppState photo store, each from its own provider. Each call to injectMembers asks each provider
 * once, preferences first and then the store.
 */
package ch.pelsanix.trails.ui.settings.overview;

import app.state.AppState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileOverviewViewModelMembersInjector implements MembersInjector<ProfileOverviewViewModel> {
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    private final Provider<AppState> imageStoreProvider;

    /**
     * Keeps providers rather than values, so every injectMembers call gets whatever each provider
     * returns at that moment.
     */
    public ProfileOverviewViewModelMembersInjector(Provider<ProfilePreferences> profilePreferencesProvider,
            Provider<AppState> imageStoreProvider) {
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.imageStoreProvider = imageStoreProvider;
    }

    @Override
    public void injectMembers(ProfileOverviewViewModel instance) {
        injectProfilePreferences(instance, profilePreferencesProvider.get());
        injectImageStore(instance, imageStoreProvider.get());
    }

    public static void injectProfilePreferences(ProfileOverviewViewModel instance, ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }

    /**
     * The view model reads this field in subscribe and photoSelected, so it must be set before
     * either runs.
     */
    public static void injectImageStore(ProfileOverviewViewModel instance, AppState imageStore) {
        instance.imageStore = imageStore;
    }
}
