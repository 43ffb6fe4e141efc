/*
 * Reports whether the current user's storage is unlocked, using the UserManager obtained from the
 * given Context.
 */
package app.user;

import android.content.Context;
import android.os.UserManager;

public class UserUnlock {

  private UserUnlock() {
  }

  public static boolean isUserUnlocked2(final Context context) {
    final UserManager userManager = context.getSystemService(UserManager.class);
    return userManager.isUserUnlocked();
  }

}
