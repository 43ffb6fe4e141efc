/*
 * Fills the two injected fields of a PushNotificationsHandler, one static setter per field; the
 * caller supplies the values and picks the order, and each value is stored exactly as given.
 */
package ch.pelsanix.trails.utils.pushes;

import app.di.ActiveRunSessionHolder;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

public final class PushNotificationsHandler_MembersInjector {
    public static void injectProfilePreferences(final PushNotificationsHandler instance, final ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }

    public static void injectActiveSessionHolder(final PushNotificationsHandler instance, final ActiveRunSessionHolder activeSessionHolder) {
        instance.activeSessionHolder = activeSessionHolder;
    }
}
