/*
 * Lazily builds one process-wide PackageHelper and prefers the application context, so no activity
 * is held. The first caller's context is the one kept, and contexts passed later are ignored.
 */
package app.platform.permission;

import android.content.Context;

public class PackageHelperProvider {

	private static PackageHelperProvider INSTANCE = new PackageHelperProvider();

	private PackageHelper packageHelper = null;

	public static PackageHelper get(Context context) {
		return INSTANCE.getOrCreate(context);
	}

	private final synchronized PackageHelper getOrCreate(Context context) {
		if (packageHelper == null) {
			if (context.getApplicationContext() != null) {
				context = context.getApplicationContext();
			}
			packageHelper = new PackageHelper(context);
		}
		return packageHelper;
	}
}
