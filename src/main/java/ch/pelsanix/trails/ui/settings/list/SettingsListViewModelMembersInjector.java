/*
 * Fills the injected ProfilePreferences field of SettingsListViewModel, asking the provider for a
 * value once on each injectMembers call.
 */
package ch.pelsanix.trails.ui.settings.list;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingsListViewModelMembersInjector implements MembersInjector<SettingsListViewModel> {
    private final Provider<ProfilePreferences> profilePreferencesProvider;

    public SettingsListViewModelMembersInjector(Provider<ProfilePreferences> profilePreferencesProvider) {
        this.profilePreferencesProvider = profilePreferencesProvider;
    }

    @Override
    public void injectMembers(SettingsListViewModel instance) {
        injectProfilePreferences(instance, profilePreferencesProvider.get());
    }

    /**
     * Writes the package-private field directly, so it can set the field without an injector
     * instance.
     */
    public static void injectProfilePreferences(SettingsListViewModel instance, ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }
}
