package callback;

import android.view.View;

/**
 * Generated-style click listener of the data-binding code: it hands each click to its binding with
 * the id that the binding gave it.
 */
public final class ItemClickHandler implements View.OnClickListener {

    private final ClickHandler handler;
    private final int sourceId;

    public ItemClickHandler(ClickHandler handler, int sourceId) {
        this.handler = handler;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        handler.onClick(sourceId, view);
    }

    public interface ClickHandler {
        void onClick(int sourceId, View view);
    }
}
