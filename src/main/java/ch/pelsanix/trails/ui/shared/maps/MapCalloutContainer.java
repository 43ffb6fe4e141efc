/*
 * A map callout frame shaped as a white rounded bubble with a small downward arrow at the bottom
 * centre and a faint offset shadow. onMeasure rebuilds the bubble path from the measured size.
 * onDraw paints the shadow and then the bubble from that path, and drawChild clips every child to
 * it.
 */
package ch.pelsanix.trails.ui.shared.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MapCalloutContainer extends FrameLayout {
    private Paint bubblePaint;
    private Paint shadowPaint;

    private RectF bubbleBounds;
    private Path bubblePath;

    private float cornerRadius;
    private float arrowSize;
    private float shadowOffset;

    public MapCalloutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        initDrawing();
    }

    private void initDrawing() {
        bubblePath = new Path();
        bubbleBounds = new RectF();

        float density = getContext().getResources().getDisplayMetrics().density;

        // Sizes are given in dp and multiplied by density to get pixels; at density 2 they are 12,
        // 8 and 3.
        cornerRadius = 6 * density;
        arrowSize = 4 * density;
        shadowOffset = 1.5F * density;

        bubblePaint.setColor(0xffffffff);
        shadowPaint.setColor(0x66000000);

        setWillNotDraw(false);
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        int state = canvas.save();
        // Clipping is skipped in edit mode, where only the layout preview is drawn.
        if (!isInEditMode()) {
            canvas.clipPath(bubblePath);
        }
        boolean b = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(state);
        return b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is moved by the shadow offset, filled in translucent black, and then moved back
        // before the bubble is filled. Without the second offset, the bubble and the child clip
        // would be drawn in the wrong place.
        bubblePath.offset(shadowOffset, shadowOffset);
        canvas.drawPath(bubblePath, shadowPaint);
        bubblePath.offset(-shadowOffset, -shadowOffset);
        canvas.drawPath(bubblePath, bubblePaint);

        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // sqrt(2a·2a) works out to 2a, so the triangle height equals arrowSize. At density 2,
        // arrowSize 8 gives 16 and then 8.
        int arrowSquareSize = (int)Math.sqrt(2 * arrowSize * 2 * arrowSize);
        int triangleHeight = (int)(0.5f * arrowSquareSize);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        bubblePath.reset();
        // Example: 200 by 100 with a shadow offset of 3 and a triangle height of 8 gives a box of
        // (0, 0, 197, 92). The arrow runs from (92, 92) down to (100, 100) and back up to (108,
        // 92).
        bubbleBounds.set(0, 0, width - shadowOffset, height - triangleHeight);

        bubblePath.addRoundRect(bubbleBounds, cornerRadius, cornerRadius, Path.Direction.CCW);
        bubblePath.moveTo(0.5F * width - triangleHeight, height - triangleHeight);
        bubblePath.lineTo(0.5F * width, height);
        bubblePath.lineTo(0.5F * width + triangleHeight, height - triangleHeight);
    }
}
