/*
 * Recognises a maintenance error and shows a notification dialog for it. handle must run before
 * show: it stores the exception's custom message, which show uses as the dialog text, falling back
 * to a built-in description when that message is null or empty.
 */
package maintenance;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import ch.pelsanix.trails.error.exception.RestErrorException;
import ch.pelsanix.trailsapp.R;
import app.ui.base.NotificationDialog;

public class MaintenanceErrorHandler implements ErrorHandler
{
  private String message;

  @Override
  public void show(final Activity parent, final View.OnClickListener onClickListener)
  {
    String description;

    if(message != null && !message.isEmpty())
      description = message;
    else
      description = parent.getString(R.string.server_side_maintenance_alert_description);

    new NotificationDialog(parent)
        .setTitleText(parent.getString(R.string.server_side_maintenance_alert_header))
        .setTeaser(parent.getString(R.string.server_side_maintenance_alert_title))
        .setText(description)
        .setPrimaryListener(onClickListener)
        .setPrimaryText(parent.getString(R.string.general_ok))
        .show();
  }

  @Override
  public boolean handle(RestErrorException error, Context context)
  {
    // Save the message from the exception for later use in the dialog
    message = error.getCustomErrorMessage();

    // The message is stored even when the code is not 503, so a later show still uses it.
    return error.getErrorCode() == 503;
  }
}
