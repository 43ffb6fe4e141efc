/*
 * Static helper with no state that returns AppModule.provideRunNotifier(context) as a
 * LocationProvider and throws a NullPointerException if that is null.
 */
package ch.pelsanix.trails.di.modules;

import android.content.Context;

import ch.pelsanix.trails.logic.run.LocationProvider;

import dagger.internal.Preconditions;

public final class RunNotifierFactory {
  public static LocationProvider provideRunNotifier(AppModule instance, Context context) {
    return Preconditions.checkNotNull(
            instance.provideRunNotifier(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
