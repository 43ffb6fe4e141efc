/*
 * Long preference stored under key in SharedPreferences: get returns defaultValue when nothing is
 * stored, and set saves with apply before passing the value to BasePreference.
 */
package profile.prefs;

import android.content.SharedPreferences;

public class LongPreference extends BasePreference<Long>
{
  private final SharedPreferences prefs;
  private final String key;
  private final long defaultValue;

  public LongPreference(SharedPreferences prefs, String key, long defaultValue) {
    this.prefs = prefs;
    this.key = key;
    this.defaultValue = defaultValue;
  }

  @Override
  public Long get() {
    return prefs.getLong(key, defaultValue);
  }

  @Override
  public void set(Long value) {
    prefs.edit().putLong(key, value).apply();
    super.set(value);
  }
}
