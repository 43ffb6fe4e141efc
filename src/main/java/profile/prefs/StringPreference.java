/*
 * String preference stored under key in SharedPreferences: get returns defaultValue when nothing
 * is stored, which may be null, and set saves with apply before passing the value to
 * BasePreference.
 */
package profile.prefs;

import android.content.SharedPreferences;

public class StringPreference extends BasePreference<String>
{
  private final SharedPreferences prefs;
  private final String key;
  private final String defaultValue;

  public StringPreference(SharedPreferences prefs, String key, String defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public String get() {
    return prefs.getString(key, defaultValue);
  }

  @Override
  public void set(String value) {
    prefs.edit().putString(key, value).apply();
    super.set(value);
  }
}
