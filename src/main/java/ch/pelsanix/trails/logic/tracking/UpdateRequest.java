/*
 * Sends the stored profile values to api.updateProfile under the stored user id, with the shared
 * retry behavior.
 */
package ch.pelsanix.trails.logic.tracking;

import api.TrailsApi;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import request.UpdateBody;

import rx.Observable;

class UpdateRequest extends RetryingRequest<Object> {

    private final TrailsApi api;
    private final ProfilePreferences profile;

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    UpdateRequest(final TrailsApi api, final ProfilePreferences profile) {
        this.api = api;
        this.profile = profile;
    }

    Observable<Object> sync() {
        final Calendar calendar = Calendar.getInstance();
        // Same birth-date handling as registration: milliseconds to a yyyy-MM-dd date in the
        // default time zone.
        calendar.setTimeInMillis(profile.getBirthTimestamp().get());

        final UpdateBody updateRequest = new UpdateBody.Builder()
            .stepGoal(profile.getWeight().get())
            .height(profile.getHeightCm().get())
            .gender(profile.getGender().get().name().toLowerCase())
            .birthdate(dateFormat.format(calendar.getTime()))
            .build();

        // Unlike RegisterRequest, this never creates a user id; it uses whatever id the profile
        // holds, even an empty one.
        return api.updateProfile(profile.getUserId().get(), updateRequest)
            .compose(retryTransformer());
    }
}
