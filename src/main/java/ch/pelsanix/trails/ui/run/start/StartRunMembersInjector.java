/*
 * Fills StartRunViewModel's package-private analytics and sessionSource fields from their
 * providers, taking one value from each provider per injectMembers call. The static helpers set
 * each field directly for callers that already hold the values.
 */
package ch.pelsanix.trails.ui.run.start;

import analytics.AnalyticsTracker;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

import javax.inject.Provider;

public final class StartRunMembersInjector implements MembersInjector<StartRunViewModel> {
  private final Provider<ActiveRunSessionHolder> sessionSourceProvider;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public StartRunMembersInjector(Provider<ActiveRunSessionHolder> sessionSourceProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.sessionSourceProvider = sessionSourceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(StartRunViewModel instance) {
    // Analytics is assigned before sessionSource; neither assignment reads the other field.
    injectAnalytics(instance, analyticsProvider.get());
    injectSessionSource(instance, sessionSourceProvider.get());
  }

  public static void injectAnalytics(StartRunViewModel instance, AnalyticsTracker analytics) {
    instance.analytics = analytics;
  }

  public static void injectSessionSource(StartRunViewModel instance,
      ActiveRunSessionHolder sessionSource) {
    instance.sessionSource = sessionSource;
  }
}
