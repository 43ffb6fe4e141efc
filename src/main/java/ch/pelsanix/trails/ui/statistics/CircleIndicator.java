/*
 * A row of dots under a ViewPager, one per page, centred in the view. Every page gets the drawable of
 * the first provider, the current page the one of the second; the row is redrawn whenever the pager
 * changes its page.
 */
package ch.pelsanix.trails.ui.statistics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CircleIndicator extends View {

    /**
     * Gives the dot drawn for a page position.
     */
    public interface IndicatorDrawable {
        Drawable getDrawable(int position);
    }

    private IndicatorDrawable pageDrawable;
    private IndicatorDrawable currentPageDrawable;
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        super(context);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorDrawables(IndicatorDrawable pageDrawable, IndicatorDrawable currentPageDrawable) {
        this.pageDrawable = pageDrawable;
        this.currentPageDrawable = currentPageDrawable;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || pageDrawable == null || currentPageDrawable == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        if (count == 0) {
            return;
        }
        // Dots as high as the view less its padding, half a dot apart.
        int size = getHeight() - getPaddingTop() - getPaddingBottom();
        int gap = size / 2;
        int left = (getWidth() - count * size - (count - 1) * gap) / 2;
        int top = getPaddingTop();
        int current = viewPager.getCurrentItem();
        for (int i = 0; i < count; i++) {
            Drawable dot = i == current ? currentPageDrawable.getDrawable(i) : pageDrawable.getDrawable(i);
            if (dot != null) {
                int x = left + i * (size + gap);
                dot.setBounds(x, top, x + size, top + size);
                dot.draw(canvas);
            }
        }
    }
}
