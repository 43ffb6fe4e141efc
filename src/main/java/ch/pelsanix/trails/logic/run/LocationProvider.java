/*
 * Source of live location updates and of the last known location, both as Observables.
 */
package ch.pelsanix.trails.logic.run;

import android.location.Location;

import rx.Observable;

public interface LocationProvider {

	Observable<Location> getLocationUpdates(boolean highAccuracy);

	Observable<Location> getLastKnownLocation();
}
