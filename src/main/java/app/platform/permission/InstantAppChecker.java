/*
 * Answers whether the app runs as an instant app and caches the answer per application context. A
 * class-wide lock serialises the lookup so concurrent callers share one result.
 */
package app.platform.permission;

import android.content.Context;

import app.platform.sdk.SdkVersion;

public class InstantAppChecker {
	private static Context appContext;
	private static Boolean cachedInstantApp;

	public static synchronized boolean isInstantApp2(Context context) {
		Context applicationContext = context.getApplicationContext();
		if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
			return cachedInstantApp;
		}
		cachedInstantApp = null;
		if (SdkVersion.isOreo()) {
			cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
		} else {
			try {
				// Before Oreo there is no platform query, so the answer is true only if this
				// runtime class can be loaded through the caller's class loader.
				context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
				cachedInstantApp = true;
			} catch (ClassNotFoundException e) {
				cachedInstantApp = false;
			}
		}
		appContext = applicationContext;
		return cachedInstantApp;
	}
}
