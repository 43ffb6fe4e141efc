package ch.pelsanix.trails.utils.pushes;

import app.di.ActiveRunSessionHolder;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import javax.inject.Inject;

/**
 * Push handling, as far as the app's component injects it: the profile preferences and the
 * holder of the active run.
 */
public class PushNotificationsHandler {

    @Inject ProfilePreferences profilePreferences;
    @Inject ActiveRunSessionHolder activeSessionHolder;
}
