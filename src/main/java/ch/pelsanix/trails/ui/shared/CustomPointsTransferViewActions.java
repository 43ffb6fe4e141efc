/*
 * Static helpers that each pass one value straight to the matching CustomPointsTransferView
 * setter: the seconds left and whether the transfer is active, the button state, and the callbacks
 * for when sending is or is not possible.
 */
package ch.pelsanix.trails.ui.shared;

public class CustomPointsTransferViewActions {

    public static void applyPointsUpdate(CustomPointsTransferView pointsView, long secondsLeftToTransfer, boolean transferIsActive) {
        pointsView.updateTimeInfo(secondsLeftToTransfer, transferIsActive);
    }

    public static void applyViewState(CustomPointsTransferView pointsView, PointsTransferButtonState viewState) {
        pointsView.setViewState(viewState);
    }

    public static void applyCanSend(CustomPointsTransferView pointsView, CustomPointsTransferView.ActionCallback action) {
        pointsView.setCanSend(action);
    }

    public static void applyCanNotSend(CustomPointsTransferView pointsView, CustomPointsTransferView.ActionCallback action) {
        pointsView.setCanNotSend(action);
    }
}
