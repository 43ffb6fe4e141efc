package app.plus;

import points.PointsApi;

import request.UserTokenRequest;

import response.ConnectStatus;
import response.RequestResult;

import result.DisconnectResult;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The Plus service: connects the user token from the web login to this app. One object serves
 * the points calls too.
 */
public interface PelsanixApi extends PointsApi {

    @GET("connection")
    Observable<ConnectStatus> getConnectStatus(@Header("X-User-Token") String token);

    @DELETE("connection")
    Observable<DisconnectResult> disconnect();

    @POST("connection")
    Observable<RequestResult> registerUser(@Header("X-User-Token") String token, @Body UserTokenRequest request);
}
