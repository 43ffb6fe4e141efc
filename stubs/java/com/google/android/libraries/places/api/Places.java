// Stand-in for the Places SDK (com.google.android.libraries.places): not the library, only the members the app calls.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.libraries.places.api.net.PlacesClient;

/**
 * Entry point: initialize once with an API key, then create clients. The clients of the stand-in
 * search the place list shipped with it (swiss_places.tsv beside this class).
 */
public final class Places {

    private static volatile boolean initialized;

    private Places() {
    }

    public static synchronized void initialize(Context context, String apiKey) {
        if (context == null) {
            throw new NullPointerException("Application context must not be null.");
        }
        if (apiKey == null || apiKey.isEmpty()) {
            throw new IllegalArgumentException("API Key must not be null or empty.");
        }
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (context == null) {
            throw new NullPointerException("Context must not be null.");
        }
        if (!initialized) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlaceListClient(PlaceListClient.loadPlaces());
    }
}
