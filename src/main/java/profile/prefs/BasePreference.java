/*
 * Base for preferences whose set passes each new value to relay.call; subclasses persist first,
 * then call super.set.
 */
package profile.prefs;

import ch.pelsanix.trails.logic.profile.ProfilePreferences;

public abstract class BasePreference<T>
    implements ProfilePreferences.Preference<T>
{
  private com.jakewharton.rxrelay.BehaviorRelay<T> relay = com.jakewharton.rxrelay.BehaviorRelay.create();

  @Override
  public void set(T value) {
    relay.call(value);
  }
}
