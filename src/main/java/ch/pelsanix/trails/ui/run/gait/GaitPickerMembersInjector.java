/*
 * Fills GaitPickerViewModel's package-private sessionSource field from a Provider, calling get()
 * once per injectMembers call. The static injectSessionSource lets a caller assign the field
 * directly without going through a provider.
 */
package ch.pelsanix.trails.ui.run.gait;

import dagger.MembersInjector;

import app.di.ActiveRunSessionHolder;

import javax.inject.Provider;

public final class GaitPickerMembersInjector implements MembersInjector<GaitPickerViewModel> {
  private final Provider<ActiveRunSessionHolder> sessionSourceProvider;

  public GaitPickerMembersInjector(Provider<ActiveRunSessionHolder> sessionSourceProvider) {
    this.sessionSourceProvider = sessionSourceProvider;
  }

  @Override
  public void injectMembers(GaitPickerViewModel instance) {
    injectSessionSource(instance, sessionSourceProvider.get());
  }

  public static void injectSessionSource(GaitPickerViewModel instance,
      ActiveRunSessionHolder sessionSource) {
    instance.sessionSource = sessionSource;
  }
}
