package app.ui.base;

import ch.pelsanix.trails.error.exception.RestErrorException;

/**
 * Callback interface for rest error handling.
 */
public interface RestErrorHandler {

    /**
     * Invoked when a rest error occurs.
     *
     * @param e The error.
     */
    void onRestError(RestErrorException e);
}
