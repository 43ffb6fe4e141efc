/*
 * Fills OnboardingPresenter's three @Inject fields by direct assignment, which works because those
 * fields are package-private. Each static method writes one field on the given instance and
 * overwrites any prior value.
 */
package ch.pelsanix.trails.ui.onboarding;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.tracking.TrackingQueue;

import analytics.AnalyticsTracker;

public final class OnboardingPresenterMembersInjector {
  public static void injectProfilePreferences(OnboardingPresenter instance,
      ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  public static void injectTracker(OnboardingPresenter instance, TrackingQueue tracker) {
    instance.tracker = tracker;
  }

  public static void injectAnalytics(OnboardingPresenter instance,
      AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
