/*
 * Shows its drawable scaled to cover the view through a custom image matrix, recomputed in
 * setFrame on each layout. When the drawable is taller than the view's shape, the top part is kept
 * and the bottom is cut off.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomCropImageView extends AppCompatImageView {

    public BottomCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Android applies the image matrix only in MATRIX scale mode, so setImageMatrix would have
        // no effect without this.
        setScaleType(ImageView.ScaleType.MATRIX);   //required
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        if (getDrawable() == null)
            return super.setFrame(l, t, r, b);

        // Measured size minus padding is used because setFrame runs during layout, after
        // measuring. Example: a 100x50 area and a 200x400 drawable give 200*50 = 10000, which is
        // not more than 400*100 = 40000, so the scale is 100/200 = 0.5. The source rect becomes
        // 200 wide by 50/0.5 = 100 tall and maps uniformly onto 100x50.
        Matrix matrix = getImageMatrix();
        int imgWidth = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int imgHeight = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int drawableWidth = getDrawable().getIntrinsicWidth();
        int drawableHeight = getDrawable().getIntrinsicHeight();

        // Scale at which the drawable covers the view
        float scaleFactor = drawableWidth * imgHeight > drawableHeight * imgWidth
                ? (float) imgHeight / drawableHeight
                : (float) imgWidth / drawableWidth;

        // Map the drawable's top region of the matching height onto the whole view
        matrix.setRectToRect(new RectF(0, 0, drawableWidth, imgHeight / scaleFactor), new RectF(0, 0, imgWidth, imgHeight), Matrix.ScaleToFit.FILL);

        // The matrix is set before super.setFrame so the new frame draws with it.
        setImageMatrix(matrix);
        return super.setFrame(l, t, r, b);
    }
}
