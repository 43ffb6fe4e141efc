package app.state;

import android.content.Context;
import android.content.SharedPreferences;

import com.jakewharton.rxrelay.BehaviorRelay;

import rx.Observable;

/**
 * App-wide state that outlives screens: the path of the profile photo the user picked. The path
 * is kept in preferences; photoChanges replays the current one and then every new one.
 */
public class AppState {

    private static final String KEY_PHOTO = "photo";

    private final SharedPreferences preferences;
    private final BehaviorRelay<String> photo;

    public AppState(Context context) {
        preferences = context.getSharedPreferences("app_state", Context.MODE_PRIVATE);
        photo = BehaviorRelay.create(preferences.getString(KEY_PHOTO, ""));
    }

    public void storePhoto(String path) {
        preferences.edit().putString(KEY_PHOTO, path).apply();
        photo.call(path);
    }

    public Observable<String> photoChanges() {
        return photo;
    }
}
