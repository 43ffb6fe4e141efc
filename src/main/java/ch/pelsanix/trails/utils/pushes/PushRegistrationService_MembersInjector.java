/*
 * Sets the injected profile preferences of a PushRegistrationService, storing the given value as
 * it is, null included.
 */
package ch.pelsanix.trails.utils.pushes;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

public final class PushRegistrationService_MembersInjector {
    public static void injectProfilePreferences(final PushRegistrationService instance, final ProfilePreferences profilePreferences) {
        instance.profilePreferences = profilePreferences;
    }
}
