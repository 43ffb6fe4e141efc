/*
 * Supplies the TrailsApi that AppModule.provideTrailsApi builds on an OkHttpClient from its
 * provider. On each get the client is requested and then the module is called, and a null API
 * throws a NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import api.TrailsApi;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrailsApiFactory implements Factory<TrailsApi> {
  private final AppModule module;
  private final Provider<OkHttpClient> clientProvider;

  public TrailsApiFactory(AppModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public TrailsApi get() {
    return provideInstance(module, clientProvider);
  }

  public static TrailsApi provideInstance(AppModule module, Provider<OkHttpClient> clientProvider) {
    // The same kind of client provider also serves ProfileApiFactory, so the two APIs can share
    // one client when it is scoped.
    return proxyProvide(module, clientProvider.get());
  }

  public static TrailsApiFactory create(AppModule module, Provider<OkHttpClient> clientProvider) {
    return new TrailsApiFactory(module, clientProvider);
  }

  public static TrailsApi proxyProvide(AppModule module, OkHttpClient client) {
    return Preconditions.checkNotNull(module.provideTrailsApi(client), "Cannot return null from a non-@Nullable @Provides method");
  }
}
