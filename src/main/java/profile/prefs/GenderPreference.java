/*
 * Stores a ProfilePreferences.Gender as an int in SharedPreferences, translating with the same
 * 0/1/2 codes in both directions so a value written by set reads back unchanged through get.
 */
package profile.prefs;

import android.content.SharedPreferences;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

public class GenderPreference
    extends BasePreference<ProfilePreferences.Gender>
{
  private final SharedPreferences prefs;
  private final String key;

  public GenderPreference(SharedPreferences prefs, String key) {
    this.prefs = prefs;
    this.key = key;
  }

  @Override
  public ProfilePreferences.Gender get()
  {
    // Check the shared preference for a Gender Value
    // stored as 0 = male, 1 = female, 2 = neutral
    // Neutral is the default value
    int value = prefs.getInt(key, 2);

    if (value == 0)
      return ProfilePreferences.Gender.MALE;
    else if (value == 1)
      return ProfilePreferences.Gender.FEMALE;
    else
      return ProfilePreferences.Gender.NEUTRAL;
  }

  @Override
  public void set(ProfilePreferences.Gender value) {
    // A null value falls through both tests and is written as 2, like NEUTRAL.
    prefs.edit()
        .putInt(key,
            value == ProfilePreferences.Gender.MALE
                ? 0
                : value == ProfilePreferences.Gender.FEMALE
                ? 1
                : 2)
        .apply();

    super.set(value);
  }
}
