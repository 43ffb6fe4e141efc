// Stand-in for play-services-fitness (Google Fit): not the library, only the members the app calls.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.Api;

/**
 * Entry point: the sessions API to add to a GoogleApiClient, and the sessions API itself. Both are
 * served in-process by LocalFitnessStore (no Google Play services needed).
 */
public class Fitness {

    public static final Api<Api.ApiOptions.NoOptions> SESSIONS_API = new Api<>("Fitness.SESSIONS_API",
            new LocalFitnessStore.ClientBuilder(), LocalFitnessStore.CLIENT_KEY);

    public static final SessionsApi SessionsApi = new LocalFitnessStore();

    private Fitness() {
    }
}
