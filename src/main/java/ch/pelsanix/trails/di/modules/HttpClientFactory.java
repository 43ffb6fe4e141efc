/*
 * Supplies the OkHttpClient that AppModule.provideHttpClient builds around a RequestInterceptor.
 * On every get the interceptor is taken from its provider and handed to the module. The client
 * this yields is what the TrailsApi and profile API factories in this package take as their input.
 */
package ch.pelsanix.trails.di.modules;

import app.http.locale.RequestInterceptor;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HttpClientFactory implements Factory<OkHttpClient> {
  private final AppModule module;
  private final Provider<RequestInterceptor> interceptorProvider;

  public HttpClientFactory(AppModule module, Provider<RequestInterceptor> interceptorProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideInstance(module, interceptorProvider);
  }

  public static OkHttpClient provideInstance(AppModule module, Provider<RequestInterceptor> interceptorProvider) {
    // The interceptor is resolved first, so any failure in building it surfaces before the module
    // is called.
    return proxyProvide(module, interceptorProvider.get());
  }

  public static HttpClientFactory create(AppModule module, Provider<RequestInterceptor> interceptorProvider) {
    return new HttpClientFactory(module, interceptorProvider);
  }

  public static OkHttpClient proxyProvide(AppModule module, RequestInterceptor interceptor) {
    // A null client from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(module.provideHttpClient(interceptor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
