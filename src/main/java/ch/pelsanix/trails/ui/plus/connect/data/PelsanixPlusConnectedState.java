/*
 * Two-value enum marking a state as either CONNECTED or NOT_CONNECTED.
 */
package ch.pelsanix.trails.ui.plus.connect.data;

public enum PelsanixPlusConnectedState {
    CONNECTED,
    NOT_CONNECTED
}
