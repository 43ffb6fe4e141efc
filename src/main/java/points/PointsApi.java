package points;

import request.UserTokenRequest;

import response.RequestResult;

import responses.SubmitResult;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * The points part of the Plus service: a finished run is submitted, then its points are requested for a day.
 */
public interface PointsApi {

    @POST("runs")
    Observable<SubmitResult> submitRun(@Header("X-User-Token") String token);

    @POST("points")
    Observable<RequestResult> requestPoints(@Header("X-User-Token") String token, @Body UserTokenRequest.Builder request);
}
