package ch.pelsanix.trails.utils.pushes;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import javax.inject.Inject;

/**
 * Push registration, as far as the app's component injects it: the profile preferences that keep
 * the push tag.
 */
public class PushRegistrationService {

    @Inject ProfilePreferences profilePreferences;
}
