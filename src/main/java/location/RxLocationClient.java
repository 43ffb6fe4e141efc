/*
 * Bridges the platform LocationManager to RxJava 1 observables. requestUpdates registers a
 * listener when subscribed and unregisters it when the subscription ends; getLastLocation scans
 * every provider's cached fix at subscription time and emits the newest. providerFor turns a
 * request priority into a provider name and falls back to the passive provider when the device
 * lacks the chosen one.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.List;

import rx.Observable;
import rx.subscriptions.Subscriptions;

/**
 * Location fixes as observables, taken from the platform LocationManager: the request's priority
 * picks the provider (high accuracy: GPS; balanced and low power: network; no power: passive), its
 * interval and smallest displacement are the minimum time and distance between updates. Updates
 * arrive on the main thread and stop when the subscriber unsubscribes.
 */
public class RxLocationClient {

    private final LocationManager locationManager;

    public RxLocationClient(Context context) {
        // The application context is used so the client holds no reference to an activity.
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    @SuppressLint("MissingPermission")
    public Observable<Location> requestUpdates(LocationRequest request) {
        return Observable.create(subscriber -> {
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(location);
                    }
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            // Missing location permission surfaces as SecurityException and an unknown provider as
            // IllegalArgumentException; both end the stream through onError before any listener is
            // registered.
            try {
                locationManager.requestLocationUpdates(
                        providerFor(request.getPriority()),
                        request.getInterval(),
                        request.getSmallestDisplacement(),
                        listener,
                        Looper.getMainLooper());
            } catch (SecurityException | IllegalArgumentException e) {
                subscriber.onError(e);
                return;
            }
            // Runs removeUpdates on unsubscribe; the observable never completes by itself, so a
            // subscriber that never unsubscribes keeps the listener registered.
            subscriber.add(Subscriptions.create(() -> locationManager.removeUpdates(listener)));
        });
    }

    @SuppressLint("MissingPermission")
    public Observable<Location> getLastLocation() {
        return Observable.defer(() -> {
            Location best = null;
            for (String provider : locationManager.getAllProviders()) {
                Location location = locationManager.getLastKnownLocation(provider);
                // Chooses by fix time only, not accuracy: a GPS fix from time 1000 loses to a
                // network fix from time 2000.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            // With no cached fix on any provider, the observable completes without emitting.
            return best == null ? Observable.<Location>empty() : Observable.just(best);
        });
    }

    private String providerFor(int priority) {
        String provider;
        switch (priority) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                provider = LocationManager.GPS_PROVIDER;
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                provider = LocationManager.PASSIVE_PROVIDER;
                break;
            default:
                provider = LocationManager.NETWORK_PROVIDER;
                break;
        }
        List<String> providers = locationManager.getAllProviders();
        // For example a high-accuracy request on a device without a GPS provider gets the passive
        // provider, which only reports fixes that other requests cause.
        return providers.contains(provider) ? provider : LocationManager.PASSIVE_PROVIDER;
    }
}
