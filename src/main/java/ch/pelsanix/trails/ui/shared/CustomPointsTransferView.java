/*
 * Frame layout that shows one of several points-transfer panels chosen by a
 * PointsTransferButtonState. Construction inflates the layout, wires the send button and sets the
 * starting state from an XML attribute. Only setViewState changes panel visibility, so until it is
 * called the panels show as the layout defines them. Clicks go to the can-send or can-not-send
 * callback according to the current state, at most once per second. updateTimeInfo stores its
 * arguments and then resets the message text.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ch.pelsanix.trailsapp.R;

import app.ui.styles.StyleableIds;

public class CustomPointsTransferView extends FrameLayout {
    public interface ActionCallback {
        void run();
    }

    /**
     * Stays CAN_NOT_SEND only until readAttributes overwrites it in the constructor.
     */
    private PointsTransferButtonState viewState = PointsTransferButtonState.CAN_NOT_SEND;
    private ActionCallback canSendCallback = null;
    private ActionCallback canNotSendCallback = null;
    /**
     * Measured in elapsedRealtime milliseconds; starting at 0 lets the first click through once
     * the device has been up more than a second.
     */
    private long lastClickTime = 0;

    private long timeLeft = 0;
    private boolean redeemable = false;

    public void updateTimeInfo(long timeLeft, boolean redeemable) {
        this.timeLeft = timeLeft;
        this.redeemable = redeemable;
        refreshLinks();
    }

    public CustomPointsTransferView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void invokeCanNotSend() {
        if (canNotSendCallback != null) {
            canNotSendCallback.run();
        }
    }

    private void invokeCanSend() {
        if (canSendCallback != null) {
            canSendCallback.run();
        }
    }

    /**
     * Accepted clicks restart the one-second window, but ignored clicks do not. Example: clicks at
     * 5000 and 5600 ms run only the first, and a third at 6100 ms runs. elapsedRealtime does not
     * jump when the wall clock changes. In HIDDEN or ALREADY_SENT no callback runs, yet the click
     * still restarts the window.
     */
    private void handleClick(View v) {
        // prevent double click
        if (SystemClock.elapsedRealtime() - lastClickTime < 1000L) {
            return;
        }
        switch (viewState) {
            case CAN_SEND: {
                invokeCanSend();
                break;
            }
            case CAN_NOT_SEND: {
                invokeCanNotSend();
                break;
            }
            default:
                break;
        }
        lastClickTime = SystemClock.elapsedRealtime();
    }

    private void setLinks(TextView textView) {
        Context context = textView.getContext();
        String value = context.getString(R.string.not_enough_time_to_redeem_points_message);
        // Html.fromHtml turns the markup in the string resource into styled spans.
        Spanned spanned = Html.fromHtml(value);

        textView.setText(spanned);
    }

    void initViews() {
        setFocusable(true);

        // This view is passed as the parent, so the inflated children attach straight to it and
        // findViewById can reach them.
        inflate(getContext(), R.layout.view_points_transfer_button, this);

        View canSend = findViewById(R.id.can_send_button);
        if (canSend != null) {
            canSend.setOnClickListener(view -> handleClick(view));
        }

        View canNotSend = findViewById(R.id.can_not_send);
        if (canNotSend != null) {
            // linkText is expected inside can_not_send whenever that panel exists, since it is
            // passed on without a null check.
            TextView linkText = (TextView) canNotSend.findViewById(R.id.linkText);
            setLinks(linkText);
        }
    }

    void readAttributes(AttributeSet attrs) {
        // Views are inflated first so the layout exists before any state is read.
        initViews();

        TypedArray a = getContext().obtainStyledAttributes(attrs, StyleableIds.pointsTransferView);
        int initialState = a.getInt(0, 0);
        // The attribute is taken as an ordinal, so it must lie from 0 to 3; absent, it gives 0,
        // which is HIDDEN. Other values throw ArrayIndexOutOfBoundsException. Only the field
        // changes here, not visibility.
        viewState = PointsTransferButtonState.values()[initialState];
        a.recycle();
    }

    void refreshLinks() {
        View canNotSend = findViewById(R.id.can_not_send);
        if (canNotSend != null) {
            TextView linkText = (TextView) canNotSend.findViewById(R.id.linkText);
            setLinks(linkText);
        }
    }

    public void setCanNotSend(ActionCallback callback) {
        canNotSendCallback = callback;
    }

    public void setCanSend(ActionCallback callback) {
        canSendCallback = callback;
    }

    /**
     * The states that break fall through to hiding already_sent after the switch. ALREADY_SENT
     * returns early so that panel stays visible. Each id looked up here must exist in the inflated
     * layout.
     */
    public void setViewState(PointsTransferButtonState state) {
        viewState = state;
        switch(state) {
            case HIDDEN:
                setVisibility(GONE);
                findViewById(R.id.can_send).setVisibility(GONE);
                findViewById(R.id.can_not_send).setVisibility(GONE);
                break;

            case CAN_SEND:
                setVisibility(VISIBLE);
                findViewById(R.id.can_send).setVisibility(VISIBLE);
                findViewById(R.id.can_not_send).setVisibility(GONE);
                break;

            case CAN_NOT_SEND:
                setVisibility(VISIBLE);
                findViewById(R.id.can_send).setVisibility(GONE);
                findViewById(R.id.can_not_send).setVisibility(VISIBLE);
                break;

            case ALREADY_SENT:
                setVisibility(VISIBLE);
                findViewById(R.id.can_send).setVisibility(GONE);
                findViewById(R.id.can_not_send).setVisibility(GONE);
                findViewById(R.id.already_sent).setVisibility(VISIBLE);
                return;

            default:
                return;
        }
        findViewById(R.id.already_sent).setVisibility(GONE);
    }
}
