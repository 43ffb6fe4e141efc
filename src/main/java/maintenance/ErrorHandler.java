/*
 * Contract for an error handler: handle tests a RestErrorException and reports whether it applies,
 * and show displays its dialog.
 */
package maintenance;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ch.pelsanix.trails.error.exception.RestErrorException;

public interface ErrorHandler
{
  public void show(Activity parent, View.OnClickListener onClickListener);
  public boolean handle(RestErrorException error, Context context);
}
