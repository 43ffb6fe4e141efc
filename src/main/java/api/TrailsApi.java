/*
 * The app's REST server (Retrofit, Gson bodies): trails and content pages changed since a date
 * ("yyyy-MM-dd'T'HH:mm:ss"), registering a user, updating a user's profile and sending a finished
 * run session. Paths are relative to the base URL.
 */
package api;

import dto.ContentPagesDto;
import dto.TrailsResponse;

import request.RegisterBody;
import request.RunSessionBody;
import request.UpdateBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface TrailsApi {

    @GET("trails")
    Observable<TrailsResponse> loadTrailsSince(@Query("since") String since);

    @GET("contentpages")
    Observable<ContentPagesDto> fetchContentPages(@Query("since") String since);

    @POST("users")
    Observable<Object> register(@Body RegisterBody body);

    @PUT("users/{id}")
    Observable<Object> updateProfile(@Path("id") String userId, @Body UpdateBody body);

    @POST("runsessions")
    Observable<Object> trackRunSession(@Body RunSessionBody body);
}
