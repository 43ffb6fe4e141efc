/*
 * Supplies OnboardingDataPresenter's three @Inject dependencies by assigning its package-private
 * fields directly. Each static method sets one field on the given instance and replaces any
 * earlier value.
 */
package ch.pelsanix.trails.ui.onboarding;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;

import analytics.AnalyticsTracker;

public final class OnboardingDataPresenterMembersInjector {
  public static void injectProfilePreferences(OnboardingDataPresenter instance,
      ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  public static void injectTracker(OnboardingDataPresenter instance,
      TrackingQueue tracker) {
    instance.tracker = tracker;
  }

  public static void injectAnalytics(OnboardingDataPresenter instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
