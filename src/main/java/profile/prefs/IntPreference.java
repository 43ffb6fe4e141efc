/*
 * Integer preference stored under key in SharedPreferences: get returns defaultValue when nothing
 * is stored, and set saves with apply before passing the value to BasePreference.
 */
package profile.prefs;

import android.content.SharedPreferences;

public class IntPreference extends BasePreference<Integer>
{
  private final SharedPreferences prefs;
  private final String key;
  private final int defaultValue;

  public IntPreference(SharedPreferences prefs, String key, int defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public Integer get() {
    return prefs.getInt(key, defaultValue);
  }

  @Override
  public void set(Integer value) {
    prefs.edit().putInt(key, value).apply();
    super.set(value);
  }
}
