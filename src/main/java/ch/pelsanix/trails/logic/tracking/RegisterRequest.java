/*
 * Registers the profile with the server: it makes sure a user id exists, builds a RegisterBody
 * from the stored profile values and sends it through api.register with the shared retry behavior.
 */
package ch.pelsanix.trails.logic.tracking;

import api.TrailsApi;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.UUID;

import request.RegisterBody;

import rx.Observable;

class RegisterRequest extends RetryingRequest<Object> {

    private final TrailsApi api;
    private final ProfilePreferences profile;

    private final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    RegisterRequest(final TrailsApi api, final ProfilePreferences profile) {
        this.api = api;
        this.profile = profile;
    }

    Observable<Object> sync() {
        // the user id is made on this device when it first registers
        if (profile.getUserId().get().isEmpty()) {
            // Stored in the profile before the body is built, so the update and run-session
            // uploads later use this same id.
            profile.getUserId().set(UUID.randomUUID().toString());
        }

        // The birth timestamp in milliseconds becomes a date in the default time zone, formatted
        // as yyyy-MM-dd.
        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(profile.getBirthTimestamp().get());

        final RegisterBody registerRequest = new RegisterBody.Builder()
            .postalCode(profile.getUserId().get())
            .stepGoal(profile.getWeight().get())
            .height(profile.getHeightCm().get())
            .gender(profile.getGender().get().name().toLowerCase())
            .birthdate(dateFormat.format(calendar.getTime()))
            .build();

        return api.register(registerRequest)
            .compose(retryTransformer());
    }
}
