/*
 * Holds a single connected flag, which defaults to false.
 */
package response;

public class ConnectStatus {

    private boolean connected;

    public boolean isConnected() {
        return connected;
    }
}
