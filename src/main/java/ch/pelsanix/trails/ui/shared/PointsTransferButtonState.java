/*
 * Panel states for CustomPointsTransferView, picked by ordinal from a layout attribute.
 */
package ch.pelsanix.trails.ui.shared;

public enum PointsTransferButtonState {
    HIDDEN,
    CAN_SEND,
    CAN_NOT_SEND,
    ALREADY_SENT
}
