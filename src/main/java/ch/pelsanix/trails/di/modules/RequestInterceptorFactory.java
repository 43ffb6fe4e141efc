/*
 * Supplies the RequestInterceptor returned by AppModule.provideRequestInterceptor, with no other
 * inputs. Its result is what HttpClientFactory passes when it asks for the HTTP client, and a null
 * answer throws a NullPointerException.
 */
package ch.pelsanix.trails.di.modules;

import app.http.locale.RequestInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RequestInterceptorFactory implements Factory<RequestInterceptor> {
  private final AppModule module;

  public RequestInterceptorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public RequestInterceptor get() {
    return provideInstance(module);
  }

  public static RequestInterceptor provideInstance(AppModule module) {
    return proxyProvide(module);
  }

  public static RequestInterceptorFactory create(AppModule module) {
    return new RequestInterceptorFactory(module);
  }

  public static RequestInterceptor proxyProvide(AppModule module) {
    return Preconditions.checkNotNull(module.provideRequestInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
