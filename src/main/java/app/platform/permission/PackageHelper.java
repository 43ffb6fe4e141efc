/*
 * Wraps PackageManager, AppOpsManager and Binder calls on one stored context, so permission and
 * package lookups go through a single object that PackageHelperProvider shares. Results come
 * straight from the platform, and the NameNotFoundException for unknown packages passes through to
 * the caller.
 */
package app.platform.permission;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import app.platform.sdk.SdkVersion;

public class PackageHelper {
	private final Context context;

	public PackageHelper(Context context) {
		this.context = context;
	}

	public int checkSelfPermission(String permission) {
		// Also grants when the current IPC caller holds the permission, not only this process, and
		// returns PERMISSION_GRANTED or PERMISSION_DENIED.
		return context.checkCallingOrSelfPermission(permission);
	}

	public int checkPackagePermission(String permission, String packageName) {
		return context.getPackageManager().checkPermission(permission, packageName);
	}

	public ApplicationInfo getApplicationInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationInfo(packageName, flags);
	}

	public CharSequence getApplicationLabel2(String packageName) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getApplicationLabel(
				context.getPackageManager().getApplicationInfo(packageName, 0));
	}

	public PackageInfo getPackageInfo2(String packageName, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, flags);
	}

	public final String[] getPackagesForUid2(int uid) {
		return context.getPackageManager().getPackagesForUid(uid);
	}

	public boolean isCallingInstantApp() {
		// A call from this app's own uid reuses the cached self check, while other callers are
		// resolved by their uid.
		if (Binder.getCallingUid() == Process.myUid()) {
			return InstantAppChecker.isInstantApp2(context);
		} else {
			// Before Oreo, and when the uid maps to no package name, any other caller is reported
			// as not an instant app.
			if (SdkVersion.isOreo()) {
				String packageName = context.getPackageManager().getNameForUid(Binder.getCallingUid());
				if (packageName != null) {
					boolean instantApp = context.getPackageManager().isInstantApp(packageName);
					return instantApp;
				}
			}
		}
		return false;
	}

	public final PackageInfo getSignaturePackageInfo(String packageName, int uid, int flags) throws PackageManager.NameNotFoundException {
		return context.getPackageManager().getPackageInfo(packageName, 64);
	}

	public final @TargetApi(19) boolean isPackageOfUid(int uid, String packageName) {
		// From KitKat, checkPackage throws SecurityException when the package does not belong to
		// the uid, and that exception becomes false.
		if (SdkVersion.isKitKat()) {
			try {
				((AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE)).checkPackage(uid, packageName);
				return true;
			} catch (SecurityException e) {
				return false;
			}
		} else {
			// Older releases compare against every package sharing the uid, and a null name or an
			// unknown uid gives false.
			String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
			if (packageName == null || packageNames == null) return false;
			for (String str : packageNames) if (packageName.equals(str)) return true;
			return false;
		}
	}
}
