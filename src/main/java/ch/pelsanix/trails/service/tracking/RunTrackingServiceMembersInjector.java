/*
 * Fills the four injected fields of RunTrackingService through Dagger's MembersInjector contract.
 * The constructor keeps one Provider per dependency. injectMembers pulls a value from each
 * provider and writes it straight into the service's package-visible fields, which is why this
 * class sits in the same package. The static inject methods set a single field from a value the
 * caller already holds.
 */
package ch.pelsanix.trails.service.tracking;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.logic.run.LocationProvider;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

import javax.inject.Provider;

import app.voice.ResourceProvider;

public final class RunTrackingServiceMembersInjector implements MembersInjector<RunTrackingService> {
  private final Provider<LocationProvider> runSessionSourceProvider;

  private final Provider<ProfilePreferences> profilePreferencesProvider;

  /**
   * Despite its name, this provider supplies the ActiveRunSessionHolder that ends up in the
   * service's locationProvider field.
   */
  private final Provider<ActiveRunSessionHolder> locationProvider2Provider;

  private final Provider<ResourceProvider> trackingRecorderProvider;

  public RunTrackingServiceMembersInjector(
      Provider<LocationProvider> runSessionSourceProvider,
      Provider<ProfilePreferences> profilePreferencesProvider,
      Provider<ActiveRunSessionHolder> locationProvider2Provider,
      Provider<ResourceProvider> trackingRecorderProvider) {
    this.runSessionSourceProvider = runSessionSourceProvider;
    this.profilePreferencesProvider = profilePreferencesProvider;
    this.locationProvider2Provider = locationProvider2Provider;
    this.trackingRecorderProvider = trackingRecorderProvider;
  }

  public static void injectRunSessionSource(
      RunTrackingService instance, LocationProvider runSessionSource) {
    instance.runSessionSource = runSessionSource;
  }

  public static void injectProfilePreferences(
      RunTrackingService instance, ProfilePreferences profilePreferences) {
    instance.profilePreferences = profilePreferences;
  }

  public static void injectLocationProvider(
      RunTrackingService instance, ActiveRunSessionHolder locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectTrackingRecorder(
      RunTrackingService instance, ResourceProvider trackingRecorder) {
    instance.trackingRecorder = trackingRecorder;
  }

  @Override
  public void injectMembers(RunTrackingService instance) {
    // Each get() call runs on every injection, so whether instances are shared between services
    // depends on how each provider is scoped.
    instance.runSessionSource = runSessionSourceProvider.get();
    instance.profilePreferences = profilePreferencesProvider.get();
    // The holder from locationProvider2Provider is stored in the field named locationProvider; the
    // two names are paired only here.
    instance.locationProvider = locationProvider2Provider.get();
    instance.trackingRecorder = trackingRecorderProvider.get();
  }
}
