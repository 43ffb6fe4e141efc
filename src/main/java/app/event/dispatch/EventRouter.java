/*
 * Routes each ClientCall to either a Java or a native handler, chosen by the value of call.c.d(),
 * and passes the on-demand flag through unchanged.
 */
package app.event.dispatch;

import event.ClientCall;

/**
 * Маршрутировщик событий
 */
public class EventRouter implements EventHandler {
    private final JavaEventHandler javaHandler;
    private final NativeEventHandler nativeHandler;

    public EventRouter(JavaEventHandler javaHandler, NativeEventHandler nativeHandler) {
        this.javaHandler = javaHandler;
        this.nativeHandler = nativeHandler;
    }

    @Override
    public boolean handle(ClientCall call, boolean onDemand) {
        switch (call.c.d()) {
            case JAVA: {
                javaHandler.handle(call, onDemand);
                return true;
            }
            case NATIVE: {
                nativeHandler.handle(call, onDemand);
                return true;
            }
            // Any other value is left unhandled and reported as false; the JAVA and NATIVE
            // branches return true whatever their handler returns.
            default: return false;
        }
    }
}
