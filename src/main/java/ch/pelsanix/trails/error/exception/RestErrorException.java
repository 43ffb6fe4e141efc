/*
 * Turns failures of Retrofit calls into one exception type that records whether the failure was an
 * HTTP error, a network I/O error or something unexpected. buildRestErrorException picks the kind
 * from the thrown object and builds a RestHttpErrorException through httpError, networkError or
 * unexpectedError. The constructor reads the response's error body once and parses it twice: as
 * JSON for a "Message" string, and through Gson into an ErrorResponse whose error keys are kept.
 * Read and parse failures are logged and leave these fields null, so callers must accept null keys
 * and messages.
 */
package ch.pelsanix.trails.error.exception;

import android.content.Context;
import android.util.Log;

import model.ErrorResponse;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.adapter.rxjava.HttpException;

public abstract class RestErrorException extends RuntimeException {

  /**
   * HTTP keeps its Response. NETWORK and UNEXPECTED are built with a null response, so their body,
   * error keys and custom message stay null.
   */
  public enum ErrorKind {
    HTTP,
    NETWORK,
    UNEXPECTED
  }

  private final String message;
  private final Response response;
  private final ErrorKind errorKind;
  private final List<String> errorKeys;
  private final String customErrorMessage;

  public RestErrorException(String message, Response response, ErrorKind errorKind) {
    super(message);
    this.message = message;
    this.response = response;
    this.errorKind = errorKind;
    // The body is read once and shared by both parsers because an OkHttp ResponseBody can be
    // consumed only once; a second read would fail or come back empty.
    String body = readErrorBody();
    errorKeys = parseErrorKeys(body);
    customErrorMessage = parseCustomMessage(body);
  }

  /**
   * Takes the top-level "Message" value. A missing key, a body that is not a JSON object, or
   * invalid JSON raises JSONException, which is logged and gives null.
   */
  private String parseCustomMessage(String body) {
    if (body == null || body.isEmpty()) {
      return null;
    }
    try {
      JSONObject jsonObject = new JSONObject(body);
      return jsonObject.getString("Message");
    } catch (JSONException e) {
      Log.w(getClass().getSimpleName(), "Error during parse json. " + e.getMessage(), e);
    }
    return null;
  }

  /**
   * Returns null when there is no response or no error body, and also when reading fails, after
   * logging the IOException.
   */
  private String readErrorBody() {
    String errorBody = null;
    if (getResponse() == null) {
      return null;
    }
    ResponseBody body = getResponse().errorBody();
    if (body == null) {
      return null;
    }
    try {
      errorBody = body.string();
    } catch (IOException e) {
      Log.w(getClass().getSimpleName(), "Error during read error body. " + e.getMessage(), e);
    }
    return errorBody;
  }

  /**
   * An HttpException with code 503 or below, such as 404 or 503, becomes HTTP with its response
   * kept. A code of 504 or above becomes UNEXPECTED with no response, so a 504 reports error code
   * -1 and the generic text. Other IOExceptions become NETWORK, and anything else is UNEXPECTED.
   */
  public static RestErrorException buildRestErrorException(Throwable throwable) {
    if (throwable instanceof HttpException) {
      HttpException httpException = (HttpException) throwable;
      if (httpException.code() > 503) {
        return RestErrorException.unexpectedError(httpException);
      } else {
        return RestErrorException.httpError(httpException);
      }
    } else if (throwable instanceof IOException) {
      return RestErrorException.networkError((IOException) throwable);
    } else {
      return RestErrorException.unexpectedError(throwable);
    }
  }

  private ErrorResponse parseErrorBody(String errorBody) {
    try {
      // UPPER_CAMEL_CASE matches Java field names against JSON keys that start with a capital,
      // e.g. a field errorKeys reads "ErrorKeys"; an empty body makes fromJson return null, and
      // any exception is logged and gives null.
      Gson gson =
              new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).create();
      return gson.fromJson(errorBody, ErrorResponse.class);
    } catch (Exception e) {
      Log.w(getClass().getSimpleName(), "Error during parse json. " + e.getMessage(), e);
    }
    return null;
  }

  private List<String> parseErrorKeys(String errorBody) {
    if (errorBody == null) {
      return null;
    }
    ErrorResponse errorResponse = parseErrorBody(errorBody);
    if (errorResponse == null) {
      return null;
    }
    return errorResponse.getErrorKeys();
  }

  public static RestErrorException httpError(HttpException httpException) {
    Response response = httpException.response();
    // For status 404 with reason "Not Found" the message is "(404) Not Found"; the Response is
    // passed on so the constructor can read its error body.
    String message = "(" + response.code() + ") " + response.message();
    RestErrorException restErrorException = new RestHttpErrorException(message, response,
            ErrorKind.HTTP);
    return restErrorException;
  }

  public static RestErrorException networkError(IOException exception) {
    // The message is the IOException's own and may be null, since getMessage of a Throwable can be
    // null; with no response the error code becomes -1.
    return new RestHttpErrorException(exception.getMessage(), null, ErrorKind.NETWORK);
  }

  public static RestErrorException unexpectedError(Throwable exception) {
    return new RestHttpErrorException(exception.getMessage(), null, ErrorKind.UNEXPECTED);
  }

  public String getCustomErrorMessage() {
    return customErrorMessage;
  }

  public abstract String createReadableError(Context context);

  public abstract int getErrorCode();

  public List<String> getErrorKeys() {
    return errorKeys;
  }

  public ErrorKind getErrorKind() {
    return errorKind;
  }

  @Override
  public String getMessage() {
    return message;
  }

  public Response getResponse() {
    return response;
  }
}
