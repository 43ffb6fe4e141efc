/*
 * Sets PelsanixPlusConnectPresenter's four @Inject fields by direct assignment to its
 * package-private fields: the API, navigation state, preferences and analytics tracker. Each
 * static method writes one field on the given instance, replaces any earlier value and does no
 * checking of its arguments.
 */
package ch.pelsanix.trails.ui.plus.connect;

import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import analytics.AnalyticsTracker;

import app.plus.PelsanixApi;

public final class PelsanixPlusConnectPresenterMembersInjector {
  public static void injectTokenRepository(PelsanixPlusConnectPresenter instance,
      PelsanixApi tokenRepository) {
    instance.tokenRepository = tokenRepository;
  }

  public static void injectHomeRepository(PelsanixPlusConnectPresenter instance,
      HomeNavigationState homeRepository) {
    instance.homeRepository = homeRepository;
  }

  public static void injectProfilePreferences(PelsanixPlusConnectPresenter instance,
      ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  public static void injectAnalytics(PelsanixPlusConnectPresenter instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
