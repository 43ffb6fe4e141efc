/*
 * Sets the analytics tracker of BottomNavigationHelper from a provider, asking the provider once
 * per injectMembers call.
 */
package ch.pelsanix.trails.ui.shared.menu;

import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomNavigationHelper_MembersInjector implements MembersInjector<BottomNavigationHelper> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public BottomNavigationHelper_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(BottomNavigationHelper instance) {
    injectAnalytics(instance, analyticsProvider.get());
  }

  /**
   * Writes the package-private field directly, which is why this class sits in the helper's
   * package.
   */
  public static void injectAnalytics(BottomNavigationHelper instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }
}
