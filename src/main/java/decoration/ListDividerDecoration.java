/*
 * Lines are drawn in onDrawOver, after the rows, so they stay on top of row content; the paint
 * keeps its default width, which draws a hairline.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ch.pelsanix.trailsapp.R;

/**
 * A one-pixel line under every row of a list but the last.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context) {
        paint.setColor(ContextCompat.getColor(context, R.color.pelsanix_dunkelgrau_2));
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // Stops before the last attached child, so the last visible row gets no line and a list of
        // zero or one rows draws none.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            float y = child.getBottom();
            canvas.drawLine(child.getLeft(), y, child.getRight(), y, paint);
        }
    }
}
