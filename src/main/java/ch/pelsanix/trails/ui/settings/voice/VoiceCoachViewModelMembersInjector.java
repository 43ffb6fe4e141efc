package ch.pelsanix.trails.ui.settings.voice;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import dagger.MembersInjector;

import speech.ResourceProvider;

public final class VoiceCoachViewModelMembersInjector implements MembersInjector<VoiceCoachViewModel> {
    public static void injectProfilePreferences(
            VoiceCoachViewModel viewModel, ProfilePreferences profilePreferences) {
        viewModel.profilePreferences = profilePreferences;
    }

    public static void injectAnnouncer(
            VoiceCoachViewModel viewModel, ResourceProvider announcer) {
        viewModel.announcer = announcer;
    }
}
