/*
 * Static helper that gets a ResourceProvider from AppModule for a given Context, throwing a
 * NullPointerException when the module returns null.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;

import app.voice.ResourceProvider;

import dagger.internal.Preconditions;

public final class ServiceFactory {
  public static ResourceProvider provideService(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
            instance.provideResourceProvider(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
