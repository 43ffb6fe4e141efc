/*
 * A pill-shaped button that fires its click only when the left icon is dragged almost all the way
 * to the right end. The constructor inflates the child layout and reads the colours, icons and
 * text from XML attributes, and onFinishInflate then hands them to the child views. onMeasure
 * sizes the icons and sets the outline and the drag limit, which onDraw and the touch handlers
 * use. onInterceptTouchEvent takes the gesture from the children only when it starts on the icon,
 * and onTouchEvent moves the icon and decides on release whether the slide counts.
 */
package ch.pelsanix.trails.ui.shared;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.MotionEventCompat;

import app.ui.styles.StyleableIds;

import ch.pelsanix.trailsapp.R;

public class SlideButton extends FrameLayout {

    /**
     * Fills a circle as large as the shorter side of its bounds allows, centred in them; used as
     * the backdrop of the left icon.
     */
    private static class CircleDrawable extends Drawable {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        CircleDrawable(int color) {
            paint.setColor(color);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect rect = getBounds();
            canvas.drawCircle(rect.centerX(), rect.centerY(), Math.min(rect.width() * 0.5F, rect.height() * 0.5F), paint);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }
    }

    /**
     * Outline of the pill, inset by half the border stroke; set in onMeasure and drawn in onDraw.
     */
    private final RectF bounds = new RectF();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Drawable leftIconDrawable;
    private ImageView leftIcon;
    private Drawable rightIconDrawable;
    private ImageView rightIcon;
    private TextView label;
    private String text;
    private Vibrator vibrator;
    /**
     * Largest translation of the left icon, in pixels, recomputed on every measure pass.
     */
    private int maxSlideDistance;
    /**
     * Finger x minus the icon's translation at ACTION_DOWN, so a drag keeps the icon at the same
     * offset under the finger even if it starts while the icon is already moved.
     */
    private float touchStartX;

    public SlideButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupViews(context);
        // Indices 0 to 4 below are positions in StyleableIds.SLIDE_BUTTON: fill colour (default 0,
        // fully transparent), border colour (default red), left icon, right icon, text.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.SLIDE_BUTTON, 0, 0);

        try {
            leftIconDrawable = ta.getDrawable(2);
            rightIconDrawable = ta.getDrawable(3);
            text = ta.getString(4);
            fillPaint.setColor(ta.getColor(0, 0));
            borderPaint.setColor(ta.getColor(1, Color.RED));
        } finally {
            ta.recycle();
        }

        // May be null on devices without a vibrator service.
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    private void setupViews(Context context) {
        // ViewGroups skip onDraw by default; the pill background is painted there, so drawing must
        // be turned on.
        setWillNotDraw(false);

        inflate(context, R.layout.view_slide_button, this);

        fillPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public int getBackgroundColor() {
        return fillPaint.getColor();
    }

    public int getBorderColor() {
        return borderPaint.getColor();
    }

    public CharSequence getText() {
        return label.getText();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A corner radius of half the height makes the ends semicircles.
        float radius = getMeasuredHeight() * 0.5F;
        canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        canvas.drawRoundRect(bounds, radius, radius, borderPaint);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        leftIcon = findViewById(R.id.left_icon);
        rightIcon = findViewById(R.id.right_icon);
        label = findViewById(R.id.label);

        // The circle takes the border colour as it stands now; a later setBorderColor does not
        // repaint it.
        CircleDrawable background = new CircleDrawable(borderPaint.getColor());
        // Without a left icon there is nothing to drag, and the view is hidden.
        if (leftIconDrawable != null) {
            leftIcon.setBackground(background);
            leftIcon.setImageDrawable(leftIconDrawable);
        } else {
            leftIcon.setVisibility(GONE);
        }

        if (rightIconDrawable != null) {
            rightIcon.setImageDrawable(rightIconDrawable);
        } else {
            rightIcon.setVisibility(GONE);
        }

        if (text != null) {
            label.setText(text);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        int action = MotionEventCompat.getActionMasked(ev);
        float x = ev.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Only take over the gesture when it starts on the slidable icon
                if (x > leftIcon.getTranslationX() && x < leftIcon.getTranslationX() + leftIcon.getWidth()) {
                    result = true;
                    // Also asks the ancestors not to intercept, so a scrolling parent cannot take
                    // the horizontal drag away.
                    requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                requestDisallowInterceptTouchEvent(false);
                break;
        }

        return result;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Half the stroke lies outside the path, so insetting by half the width keeps the whole
        // border inside the view.
        float borderHalf = 0.5F * borderPaint.getStrokeWidth();
        bounds.set(borderHalf, borderHalf, getMeasuredWidth() - borderHalf, getMeasuredHeight() - borderHalf);

        // Both icons are remeasured as squares whose side is the height they got from
        // super.onMeasure.
        int leftWidthSpec = MeasureSpec.makeMeasureSpec(leftIcon.getMeasuredHeight(), MeasureSpec.EXACTLY);
        leftIcon.measure(leftWidthSpec, leftWidthSpec);
        int rightWidthSpec = MeasureSpec.makeMeasureSpec(rightIcon.getMeasuredHeight(), MeasureSpec.EXACTLY);
        rightIcon.measure(rightWidthSpec, rightWidthSpec);

        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) leftIcon.getLayoutParams();
        // Example: width 600, icon 100, margins 10 and 10 give a limit of 480.
        maxSlideDistance = getMeasuredWidth() - leftIcon.getMeasuredWidth() - p.rightMargin - p.leftMargin;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = false;
        int action = MotionEventCompat.getActionMasked(event);
        float x = event.getX();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchStartX = x - leftIcon.getTranslationX();
                leftIcon.animate().cancel();
                result = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float delta = x - touchStartX;
                // The translation is clamped to 0..maxSlideDistance; with the limit 480, a touch
                // down at x 50 and a move to x 700 gives 650, which is cut to 480.
                delta = 0 > delta ? 0 : delta;
                delta = delta > maxSlideDistance ? maxSlideDistance : delta;
                leftIcon.setTranslationX(delta);
                result = true;
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // The icon always springs back. ViewPropertyAnimator only starts the animation on
                // a later frame, so the check below still sees the position at release.
                leftIcon.animate().setDuration(80).translationX(0);
                // Released close enough to the end: treat as a completed slide
                if (action == MotionEvent.ACTION_UP && Math.abs(leftIcon.getTranslationX() - maxSlideDistance) < 20) {
                    vibrator.vibrate(200);
                    performClick();
                }
                break;
        }

        return result;
    }

    @Override
    public void setBackgroundColor(int color) {
        // Overridden so the colour goes to the painted pill instead of the view's background
        // drawable.
        fillPaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setText(CharSequence text) {
        label.setText(text);
    }
}
