/*
 * Tracks whether the account is connected and drives connecting and disconnecting. onStart injects
 * dependencies and loads state: with a stored token it asks the API for connect status, and
 * without one it calls disconnect. Connecting opens the web login through the view, then registers
 * the token returned in the login Uri. Success stores the token and a timestamp and shows a
 * Zurich-time date. connectedState and connectedDate are the observable outputs, and API calls get
 * the io scheduler through L and are subscribed with g0.
 */
package ch.pelsanix.trails.ui.plus.connect;

import android.net.Uri;
import android.util.Log;

import androidx.databinding.ObservableField;

import request.UserTokenRequest;
import app.ui.base.BasePresenter;
import app.ui.base.RestErrorHandler;
import response.ConnectStatus;
import response.RequestResult;
import analytics.AnalyticsTracker;
import deeplink.DeepLinkData;
import rx.functions.Action1;
import schedulers.RxSchedulers;
import result.DisconnectResult;
import app.plus.PelsanixApi;

import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trails.logic.analytics.adjust.AnalyticsEvents;
import ch.pelsanix.trails.logic.home.HomeNavigationState;
import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trails.ui.plus.connect.data.PelsanixPlusConnectedState;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import javax.inject.Inject;

public class PelsanixPlusConnectPresenter extends BasePresenter {

    @Inject
    ProfilePreferences profilePreferences;
    @Inject
    PelsanixApi tokenRepository;
    @Inject
    AnalyticsTracker analytics;
    @Inject
    HomeNavigationState homeRepository;
    /**
     * Starts as NOT_CONNECTED until the status load or a login result changes it.
     */
    public final ObservableField<PelsanixPlusConnectedState> connectedState = new ObservableField<>(PelsanixPlusConnectedState.NOT_CONNECTED);

    /**
     * An empty string means there is no date to show. It holds the formatted connect time while
     * connected.
     */
    public final ObservableField<String> connectedDate = new ObservableField<>("");
    private PelsanixPlusConnectView view;
    private PelsanixPlusConnectActivity.ComingFrom comingFrom;
    /**
     * Zero means never clicked, so the first click always passes the 1500 ms check.
     */
    private long lastConnectClick = 0;
    private long lastDisconnectClick = 0;

    public PelsanixPlusConnectPresenter(PelsanixPlusConnectView view, PelsanixPlusConnectActivity.ComingFrom comingFrom) {
        this.view = view;
        this.comingFrom = comingFrom;
    }

    @Override
    public void onStart() {
        // Injection must precede loadConnectedState, which reads profilePreferences and calls
        // tokenRepository.
        getAppComponent().inject(this);
        loadConnectedState();
    }

    /**************************************************
     * WEB LOGIN callbacks
     **************************************************/

    private void onWebLoginSuccess(String token, RequestResult requestResult) {
        Log.i("HPlusConnectPresenter", String.format("back from web [OK] %s", requestResult.toString()));
        // The token and the connect time go into the preferences that loadConnectedState and
        // onStatusSuccess later read back.
        profilePreferences.getPelsanixPlusUserToken().set(token);
        Long now = System.currentTimeMillis();
        profilePreferences.getPelsanixPlusUserTokenDate().set(now);

        // A fresh formatter is built on each call, so no SimpleDateFormat instance is shared. With
        // Europe/Zurich, an instant of 0 formats as 01.01.1970 01:00.
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
        TimeZone zuerichTimezone = TimeZone.getTimeZone("Europe/Zurich");
        sdf.setTimeZone(zuerichTimezone);
        Date then = new Date(now);
        connectedDate.set(sdf.format(then));
        connectedState.set(PelsanixPlusConnectedState.CONNECTED);
        view.showConnectSuccess();
        trackConnectEvent();
    }

    private void onWebLoginError(Throwable throwable) {
        Log.e("HPlusConnectPresenter", "back from web [KO]", throwable);
        // Emptying the token makes the next loadConnectedState take the disconnect path.
        profilePreferences.getPelsanixPlusUserToken().set("");
        profilePreferences.getPelsanixPlusUserTokenDate().set((long) 0);
        connectedDate.set("");
        connectedState.set(PelsanixPlusConnectedState.NOT_CONNECTED);
        view.onRestError(RestErrorException.buildRestErrorException(throwable));
    }

    /**************************************************
     * DISCONNECT callbacks
     **************************************************/

    private static void onDisconnectResult(DisconnectResult result) {}

    /**************************************************
     * CONNECTED STATUS test callbacks
     **************************************************/

    private void onConnectStatusError(Throwable throwable) {
        // Reached only from the empty-token disconnect call, where the state has already been set
        // to NOT_CONNECTED.
        view.onRestError(RestErrorException.buildRestErrorException(throwable));
    }

    private void onStatusSuccess(ConnectStatus status) {
        if (status.isConnected()) {
            connectedState.set(PelsanixPlusConnectedState.CONNECTED);
            // Reads the time saved by onWebLoginSuccess, so the date shown is when the connection
            // was made, not when the status was checked.
            Long then = profilePreferences.getPelsanixPlusUserTokenDate().get();

            SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
            TimeZone zuerichTimezone = TimeZone.getTimeZone("Europe/Zurich");
            sdf.setTimeZone(zuerichTimezone);
            connectedDate.set(sdf.format(new Date(then)));
            trackConnectEvent();
            // Tracking always happens, but the success toast appears only when the screen was
            // opened from the menu.
            if (comingFrom == PelsanixPlusConnectActivity.ComingFrom.MENU)
                view.showConnectSuccess();
        } else {
            connectedState.set(PelsanixPlusConnectedState.NOT_CONNECTED);
            connectedDate.set("");
            // A stored token the server reports as not connected clears the shown date and shows
            // the failure toast, while the token itself stays stored.
            view.showConnectFailed();
        }
    }

    private void onStatusError(Throwable throwable) {
        view.onRestError(RestErrorException.buildRestErrorException(throwable));
    }

    /**************************************************
     * Tracking helpers
     **************************************************/

    private void trackConnectEvent() {
        // Only TRAIL_RUN and MENU produce an event; STATISTICS and DO_NOT_CARE_WERE_FROM track
        // nothing.
        switch (comingFrom) {
            case TRAIL_RUN:
                analytics.track(AnalyticsEvents.PELSANIX_PLUS_CONNECT_AFTER_RUN);
                break;
            case MENU:
                analytics.track(AnalyticsEvents.PELSANIX_PLUS_CONNECT_VIA_MENU);
                break;
        }
    }

    /**************************************************
     * Core Logic
     **************************************************/

    private void loadConnectedState() {
        String currentToken = profilePreferences.getPelsanixPlusUserToken().get();
        // The raw types let one g0 call serve both branches, whose results differ:
        // DisconnectResult or ConnectStatus.
        rx.Observable connectStatusSource;
        Action1 onSuccess;
        Action1 onError;
        if (currentToken.isEmpty()) {
            // Set before the call so the screen shows not connected at once; the disconnect result
            // itself is ignored.
            connectedState.set(PelsanixPlusConnectedState.NOT_CONNECTED);
            connectStatusSource = tokenRepository.disconnect().observeOn(RxSchedulers.mainThread());
            onSuccess = (Action1<DisconnectResult>) disconnectResult -> {
                onDisconnectResult(disconnectResult);
            };
            onError = (Action1<Throwable>) throwable -> {
                onConnectStatusError(throwable);
            };
        } else {
            connectStatusSource = tokenRepository.getConnectStatus(currentToken).observeOn(RxSchedulers.mainThread());
            onSuccess = (Action1<ConnectStatus>) connectStatus -> {
                onStatusSuccess(connectStatus);
            };
            onError = (Action1<Throwable>) throwable -> {
                onStatusError(throwable);
            };
        }
        connectStatusSource.subscribe(onSuccess, onError);
    }

    /**************************************************
     * Public interface
     **************************************************/

    public void onConnectClicked(android.view.View view) {
        // A click 1000 ms after the last accepted one gives 1000 < 1500 and is dropped, while a
        // click 1600 ms after it goes through.
        if (System.currentTimeMillis() - lastConnectClick < 1500) {
            return;
        }
        // Connecting while already connected does nothing.
        if (connectedState.get() == PelsanixPlusConnectedState.CONNECTED) {
            return;
        }
        this.view.openWebLogin();
        // The origin is recorded in homeRepository when the login starts.
        homeRepository.setComingFrom(comingFrom);
        // Only accepted clicks reset the debounce window.
        lastConnectClick = System.currentTimeMillis();
    }

    public void onDisconnectClicked(android.view.View view) {
        if (System.currentTimeMillis() - lastDisconnectClick < 1500) {
            return;
        }
        // Ignored when the state is already NOT_CONNECTED.
        if (connectedState.get() == PelsanixPlusConnectedState.NOT_CONNECTED) {
            return;
        }
        profilePreferences.getPelsanixPlusUserToken().set("");
        profilePreferences.getPelsanixPlusUserTokenDate().set((long) 0);
        // With the token now empty, loadConnectedState sets NOT_CONNECTED and calls the API's
        // disconnect.
        loadConnectedState();
        lastDisconnectClick = System.currentTimeMillis();
    }



    public void handleWebLoginResult(Uri dataUri) {
        try {
            // A Uri without a userToken parameter gives null, and then nothing happens: no state
            // change and no message.
            String token = DeepLinkData.from(dataUri).getParams().get("userToken");
            if (token != null) {
                // The registration request is built with no builder values set.
                UserTokenRequest tokenRequest = new UserTokenRequest.Builder().build();
                Log.i("HPlusConnectPresenter", String.format("Registration request: %s", tokenRequest.toString()));
                tokenRepository.registerUser(token, tokenRequest)
                        .observeOn(RxSchedulers.mainThread())
                    .subscribe(
                        requestResult -> onWebLoginSuccess(token, requestResult),
                        throwable -> onWebLoginError(throwable)
                    );
            }
        } catch (Exception e) {
            // Exceptions thrown while parsing the Uri or starting the call clear the stored token
            // and time and show the failure toast. Errors delivered through the subscription go to
            // onWebLoginError instead.
            Log.e("HPlusConnectPresenter", "exception while retrieving user token", e);
            profilePreferences.getPelsanixPlusUserToken().set("");
            profilePreferences.getPelsanixPlusUserTokenDate().set((long) 0);
            connectedState.set(PelsanixPlusConnectedState.NOT_CONNECTED);
            view.showConnectFailed();
        }
    }

    /**
     * Implemented by PelsanixPlusConnectActivity, and errors reach it through the inherited
     * onRestError.
     */
    public interface PelsanixPlusConnectView extends RestErrorHandler {
        void showConnectFailed();
        void openWebLogin();
        void showConnectSuccess();
    }

}
