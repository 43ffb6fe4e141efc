// Stand-in for play-services-fitness (Google Fit): not the library, only the members the app calls.
package com.google.android.gms.fitness;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.fitness.request.SessionInsertRequest;

/**
 * Sessions of the fitness store.
 */
public interface SessionsApi {

    PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request);
}
