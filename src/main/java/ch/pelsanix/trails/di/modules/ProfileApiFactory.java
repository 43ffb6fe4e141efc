/*
 * Supplies the PelsanixApi that AppModule.provideProfileApi builds on an OkHttpClient from its
 * provider. Each get asks for the client and then calls the module, and a null API raises a
 * NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import app.plus.PelsanixApi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfileApiFactory implements Factory<PelsanixApi> {
  private final AppModule module;
  private final Provider<OkHttpClient> clientProvider;

  public ProfileApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public PelsanixApi get() {
    return provideInstance(module, clientProvider);
  }

  public static PelsanixApi provideInstance(AppModule module, Provider<OkHttpClient> clientProvider) {
    // Whether this client is the same one TrailsApiFactory receives depends on how the client
    // provider is scoped.
    return proxyProvide(module, clientProvider.get());
  }

  public static ProfileApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new ProfileApiFactory(module, clientProvider);
  }

  public static PelsanixApi proxyProvide(AppModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideProfileApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
