/*
 * A clickable text span that, when tapped, asks its NodeInfoWrapper to perform a stored
 * accessibility action, passing this span's id in the arguments bundle.
 */
package accessibility;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibleClickableSpan extends ClickableSpan {

    private final int mClickableSpanId;
    private final NodeInfoWrapper mNodeInfoWrapper;
    private final int mAction;

    public AccessibleClickableSpan(int clickableSpanId, NodeInfoWrapper nodeInfoWrapper, int action) {

        mClickableSpanId = clickableSpanId;
        mNodeInfoWrapper = nodeInfoWrapper;
        mAction = action;
    }

    @Override
    public void onClick(View widget) {
        Bundle arguments = new Bundle();
        // The id travels under this fixed key, so whatever handles mAction has to read the same
        // key to find out which span was clicked.
        arguments.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", mClickableSpanId);
        mNodeInfoWrapper.performAction(mAction, arguments);
    }
}
