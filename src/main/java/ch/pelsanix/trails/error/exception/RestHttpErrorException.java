/*
 * Concrete RestErrorException that all three static builders in RestErrorException create. It
 * reports the response's HTTP status as its error code, or -1 without a response, and maps that
 * code to one of four localized texts.
 */
package ch.pelsanix.trails.error.exception;

import android.content.Context;

import ch.pelsanix.trailsapp.R;

import retrofit2.Response;

public class RestHttpErrorException extends RestErrorException {

  /**
   * Package-private, so code outside this package gets instances through RestErrorException's
   * static builders.
   */
  RestHttpErrorException(String message, Response response, ErrorKind errorKind) {
    super(message, response, errorKind);
  }

  @Override
  public String createReadableError(Context context) {
    String readableError = context.getString(R.string.notification_system_error_body);
    int code = getErrorCode();
    if (code == 408) {
      readableError = context.getString(R.string.error_client_timeout);
    } else {
      if (code >= 400 && code < 500) {
        readableError = context.getString(R.string.error_client);
      } else {
        if (code >= 500 && code < 600) {
          readableError = context.getString(R.string.error_server);
        }
      }
    }
    return readableError;
  }

  @Override
  public int getErrorCode() {
    if (getResponse() == null) {
      return -1;
    }
    return getResponse().code();
  }
}
