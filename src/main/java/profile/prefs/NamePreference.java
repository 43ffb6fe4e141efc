/*
 * Name preference whose fallback depends on the stored gender: a null default lets get detect an
 * unset name and substitute defaultName, recomputed on every call so it follows later gender
 * changes.
 */
package profile.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;
import ch.pelsanix.trailsapp.R;

public class NamePreference extends StringPreference {

  private final Context context;
  private final GenderPreference genderPreference;

  public NamePreference(
    SharedPreferences preferences,
    String key,
    GenderPreference genderPreference,
    Context context)
  {
    super(preferences, key, null);
    this.context = context;
    this.genderPreference = genderPreference;
  }

  private String defaultName()
  {
    // Only MALE selects the man's name; FEMALE and NEUTRAL both give the woman's name.
    return genderPreference.get() == ProfilePreferences.Gender.MALE
        ? context.getString(R.string.profile_default_user_man)
        : context.getString(R.string.profile_default_user_woman);
  }

  @Override
  public String get()
  {
    String value = super.get();
    return value == null ? defaultName() : value;
  }
}
