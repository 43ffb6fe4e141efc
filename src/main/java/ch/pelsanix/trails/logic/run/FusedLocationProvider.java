/*
 * Supplies device locations through an Rx wrapper over the fused location client, after checking
 * for fine or coarse location permission. Without either permission, both methods log an error and
 * return an empty Observable that completes at once. Otherwise, results from mock providers are
 * filtered out.
 */
package ch.pelsanix.trails.logic.run;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.android.gms.location.LocationRequest;

import location.RxLocationClient;

import rx.Observable;

public class FusedLocationProvider implements LocationProvider {

	private static final String TAG = "s";

	private final Context context;
	private final RxLocationClient locationClient;

	public FusedLocationProvider(Context context) {
		this.context = context;
		locationClient = new RxLocationClient(context);
	}

	@Override
	public Observable<Location> getLocationUpdates(boolean highAccuracy) {
		// Requests updates every 2000 ms and only after a move of at least 5 m; highAccuracy
		// selects high-accuracy priority, otherwise balanced power.
		int priority = highAccuracy ? LocationRequest.PRIORITY_HIGH_ACCURACY : LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY;
		LocationRequest locationRequest = LocationRequest.create()
				.setInterval(2000)
				.setSmallestDisplacement(5)
				.setPriority(priority);

		// The request is refused only when both permissions are missing; either one alone is
		// enough.
		if (ContextCompat.checkSelfPermission(context
				, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission
				.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			Log.e(TAG, "getLastKnownLocation: android.permission.ACCESS_COARSE_LOCATION or android.permission"
					+ ".ACCESS_FINE_LOCATION permissions are not granted");
			return Observable.empty();
		} else {
			return locationClient
					.requestUpdates(locationRequest)
					.filter(FusedLocationProvider::isNotMockLocation);
		}
	}

	@Override
	public Observable<Location> getLastKnownLocation() {
		if (ContextCompat.checkSelfPermission(context
				, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission
				.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

			Log.e(TAG, "getLastKnownLocation: android.permission.ACCESS_COARSE_LOCATION or android.permission"
					+ ".ACCESS_FINE_LOCATION permissions are not granted");
			return Observable.empty();
		} else {
			// A last location from a mock provider is dropped, leaving the Observable empty.
			return locationClient.getLastLocation()
					.filter(FusedLocationProvider::isRealLocation);
		}
	}

	private static Boolean isRealLocation(Location location) {
		return !location.isFromMockProvider();
	}

	/**
	 * Same test as isRealLocation, applied to continuous updates.
	 */
	private static Boolean isNotMockLocation(Location location) {
		return !location.isFromMockProvider();
	}
}
