/*
 * Boolean preference stored under key in SharedPreferences: get returns defaultValue when nothing
 * is stored, and set saves with apply, which writes to disk asynchronously, before passing the
 * value to BasePreference.
 */
package profile.prefs;

import android.content.SharedPreferences;

public class BooleanPreference extends BasePreference<Boolean>
{
  private final SharedPreferences prefs;
  private final String key;
  private final boolean defaultValue;

  public BooleanPreference(SharedPreferences prefs, String key, boolean defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public Boolean get() {
    return prefs.getBoolean(key, defaultValue);
  }

  @Override
  public void set(Boolean value) {
    prefs.edit().putBoolean(key, value).apply();
    super.set(value);
  }
}
