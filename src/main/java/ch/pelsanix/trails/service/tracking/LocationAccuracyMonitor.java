/*
 * Checks whether the device's location settings can serve a periodic location request and hands
 * back the pending result. createLocationRequest builds the request, and checkAccuracy wraps it in
 * a settings request for the Play Services settings client. Callers read the outcome from the
 * returned Task; nothing is kept between calls.
 */
package ch.pelsanix.trails.service.tracking;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;

public class LocationAccuracyMonitor {

    private final String logTag = "TrackingAccurancyMonito";

    public LocationAccuracyMonitor() {
    }

    /**
     * A new request is built on every call. The intervals are in milliseconds: updates are wanted
     * every 120000 ms (two minutes), and none are accepted faster than every 10000 ms (ten
     * seconds).
     */
    private LocationRequest createLocationRequest() {
        final LocationRequest request = LocationRequest.create();
        request.setInterval(120000);
        request.setFastestInterval(10000);
        request.setPriority(100);
        return request;
    }

    /**
     * The check runs asynchronously. The returned Task completes with a LocationSettingsResponse
     * when the settings satisfy the request, and fails otherwise, so the caller must attach
     * listeners to learn the outcome.
     */
    public Task<LocationSettingsResponse> checkAccuracy(Context applicationContext) {
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(createLocationRequest());
        return LocationServices.getSettingsClient(applicationContext).checkLocationSettings(builder.build());
    }
}
