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

public final class EditProfileViewModelMembersInjector implements MembersInjector<EditProfileViewModel> {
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
