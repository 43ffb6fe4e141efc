/*
 * Assigns VoiceCoachViewModel's two injected fields from Dagger providers. injectMembers takes one
 * fresh instance from each provider per call, profile preferences first, then the announcer. The
 * static helpers write the package-private fields directly, so this class must share the view
 * model's package.
 */
package ch.pelsanix.trails.ui.settings.voice;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.MembersInjector;

import app.voice.ResourceProvider;

import javax.inject.Provider;

public final class VoiceCoachViewModelMembersInjector implements MembersInjector<VoiceCoachViewModel> {
    private final Provider<ProfilePreferences> profilePreferencesProvider;
    private final Provider<ResourceProvider> announcerProvider;

    public VoiceCoachViewModelMembersInjector(Provider<ProfilePreferences> profilePreferencesProvider,
            Provider<ResourceProvider> announcerProvider) {
        this.profilePreferencesProvider = profilePreferencesProvider;
        this.announcerProvider = announcerProvider;
    }

    @Override
    public void injectMembers(VoiceCoachViewModel instance) {
        injectProfilePreferences(instance, profilePreferencesProvider.get());
        injectAnnouncer(instance, announcerProvider.get());
    }

    public static void injectProfilePreferences(
            VoiceCoachViewModel viewModel, ProfilePreferences profilePreferences) {
        viewModel.profilePreferences = profilePreferences;
    }

    public static void injectAnnouncer(
            VoiceCoachViewModel viewModel, ResourceProvider announcer) {
        viewModel.announcer = announcer;
    }
}
