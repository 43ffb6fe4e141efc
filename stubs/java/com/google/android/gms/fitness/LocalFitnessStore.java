// Stand-in for play-services-fitness (Google Fit): not part of the library. The in-process fitness
// store behind Fitness.SessionsApi and the client of Fitness.SESSIONS_API.
package com.google.android.gms.fitness;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.IAccountAccessor;
import com.google.android.gms.fitness.request.SessionInsertRequest;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * Records every inserted session request in a static list (read it with getInsertedSessions(),
 * empty it with clear()) and answers success.
 */
public class LocalFitnessStore implements SessionsApi {

    static final Api.ClientKey<LocalClient> CLIENT_KEY = new Api.ClientKey<>();

    private static final List<SessionInsertRequest> insertedSessions = new ArrayList<>();

    LocalFitnessStore() {
    }

    public static List<SessionInsertRequest> getInsertedSessions() {
        synchronized (insertedSessions) {
            return Collections.unmodifiableList(new ArrayList<>(insertedSessions));
        }
    }

    public static void clear() {
        synchronized (insertedSessions) {
            insertedSessions.clear();
        }
    }

    /**
     * The Fitness API hands the request to Google Play services and completes the PendingResult
     * later; here the request is only added to the static list, and a result already holding
     * success is returned, so nothing is sent anywhere.
     */
    @Override
    public PendingResult<Status> insertSession(GoogleApiClient client, SessionInsertRequest request) {
        if (client == null) {
            throw new NullPointerException("GoogleApiClient must not be null");
        }
        if (request == null) {
            throw new NullPointerException("SessionInsertRequest must not be null");
        }
        synchronized (insertedSessions) {
            insertedSessions.add(request);
        }
        return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS);
    }

    static class ClientBuilder extends Api.AbstractClientBuilder<LocalClient, Api.ApiOptions.NoOptions> {

        @Override
        public LocalClient buildClient(Context context, Looper looper, ClientSettings settings,
                                       Api.ApiOptions.NoOptions options,
                                       GoogleApiClient.ConnectionCallbacks connectionCallbacks,
                                       GoogleApiClient.OnConnectionFailedListener failedListener) {
            return new LocalClient(context, looper, connectionCallbacks);
        }
    }

    /**
     * The client of the in-process store: needs no Play services and no account. Connecting succeeds
     * at once; the binding and then (when the GoogleApiClient asks for the service) the connection are
     * reported on the thread of the GoogleApiClient's looper.
     */
    static class LocalClient implements Api.Client {

        private final Context context;

        private final Handler handler;

        private final GoogleApiClient.ConnectionCallbacks connectionCallbacks;

        private volatile boolean connected;

        LocalClient(Context context, Looper looper, GoogleApiClient.ConnectionCallbacks connectionCallbacks) {
            this.context = context;
            this.handler = new Handler(looper);
            this.connectionCallbacks = connectionCallbacks;
        }

        @Override
        public void connect(final BaseGmsClient.ConnectionProgressReportCallbacks callbacks) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    connected = true;
                    callbacks.onReportServiceBinding(ConnectionResult.RESULT_SUCCESS);
                }
            });
        }

        @Override
        public void disconnect() {
            connected = false;
        }

        @Override
        public boolean isConnected() {
            return connected;
        }

        @Override
        public boolean isConnecting() {
            return false;
        }

        @Override
        public void getRemoteService(IAccountAccessor accountAccessor, Set<Scope> scopes) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (connected) {
                        connectionCallbacks.onConnected(null);
                    }
                }
            });
        }

        /**
         * The Fitness client of Google Play services needs a signed-in Google account; here
         * sign-in and an account are both reported as not needed.
         */
        @Override
        public boolean requiresSignIn() {
            return false;
        }

        @Override
        public void onUserSignOut(BaseGmsClient.SignOutCallbacks callbacks) {
            callbacks.onSignOutComplete();
        }

        @Override
        public boolean requiresAccount() {
            return false;
        }

        /**
         * Clients of Google's APIs report that they need Google Play services; this one returns
         * false, so a GoogleApiClient can connect without them.
         */
        @Override
        public boolean requiresGooglePlayServices() {
            return false;
        }

        @Override
        public boolean providesSignIn() {
            return false;
        }

        @Override
        public Intent getSignInIntent() {
            return null;
        }

        @Override
        public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
            writer.append(prefix).append("LocalFitnessStore client, connected=").println(connected);
        }

        @Override
        public IBinder getServiceBrokerBinder() {
            return null;
        }

        @Override
        public Feature[] getRequiredFeatures() {
            return new Feature[0];
        }

        @Override
        public String getEndpointPackageName() {
            return context.getPackageName();
        }

        @Override
        public int getMinApkVersion() {
            return 0;
        }

        @Override
        public Feature[] getAvailableFeatures() {
            return new Feature[0];
        }
    }
}
