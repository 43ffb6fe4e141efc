/*
 * Handles a ClientCall, given an on-demand flag, and reports a boolean result.
 */
package app.event.dispatch;

import event.ClientCall;

/**
 * Обработчик событий
 */
public interface EventHandler {

    boolean handle(ClientCall event, boolean onDemand);

}
