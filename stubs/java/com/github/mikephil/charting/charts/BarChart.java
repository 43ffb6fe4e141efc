// Stand-in for MPAndroidChart (com.github.mikephil.charting): not the library, only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each entry as a rectangle from 0 to its y value, getBarWidth() x units wide and centred on
 * its x, with the bar label above it when the set draws values. With fit bars the x range is widened
 * by half a bar on each side so that the outer bars show whole.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mFitBars = false;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    @Override
    protected float getXRangeSpace() {
        return mFitBars ? mData.getBarWidth() / 2f : 0f;
    }

    @Override
    protected float getDataYMin() {
        return Math.min(0f, mData.getYMin());
    }

    @Override
    protected float getDataYMax() {
        return Math.max(0f, mData.getYMax());
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        mBarPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : mData.getDataSets()) {
            mBarPaint.setColor(set.getColor());
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = getPixelX(e.getX() - half);
                float right = getPixelX(e.getX() + half);
                float top = getPixelY(Math.max(0f, e.getY()));
                float bottom = getPixelY(Math.min(0f, e.getY()));
                canvas.drawRect(left, top, right, bottom, mBarPaint);
            }
        }
    }

    @Override
    protected void drawValues(Canvas canvas) {
        float offset = convertDpToPixel(4f);
        for (IBarDataSet set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextSize(convertDpToPixel(set.getValueTextSize()));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                String label = set.getValueFormatter().getBarLabel(e);
                if (label != null && !label.isEmpty()) {
                    canvas.drawText(label, getPixelX(e.getX()), getPixelY(Math.max(0f, e.getY())) - offset, mTextPaint);
                }
            }
        }
        mTextPaint.setTextSize(convertDpToPixel(10f));
    }
}
