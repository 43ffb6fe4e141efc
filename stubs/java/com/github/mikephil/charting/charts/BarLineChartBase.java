// Stand-in for MPAndroidChart (com.github.mikephil.charting): not the library, only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart with an x axis and a left and a right y axis. The axis ranges come from the data (the y
 * range gets 10% room on top) unless fixed on the axis; each axis draws up to six labels at round
 * steps through its value formatter, grid lines and its line, as far as enabled. The data are
 * drawn against the left axis.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private static final int LABEL_COUNT = 6;

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);

    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);

    protected boolean mDrawBorders = false;

    protected final RectF mContentRect = new RectF();

    private final Paint mGridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mAxisLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mGridPaint.setStyle(Paint.Style.STROKE);
        // One fixed light grey, 1 dp grid paint serves every axis here, while the library takes
        // grid colour and width from each axis.
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(convertDpToPixel(1f));
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
        mAxisLinePaint.setColor(Color.GRAY);
        mAxisLinePaint.setStrokeWidth(convertDpToPixel(1f));
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    /** Room added on both sides of the x range of the data. */
    protected float getXRangeSpace() {
        return 0f;
    }

    protected float getDataYMin() {
        return mData.getYMin();
    }

    protected float getDataYMax() {
        return mData.getYMax();
    }

    /** Pixel x of a value on the x axis. */
    protected float getPixelX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return mContentRect.left + (x - mXAxis.getAxisMinimum()) / range * mContentRect.width();
    }

    /** Pixel y of a value on the given y axis. */
    protected float getPixelY(float y, YAxis axis) {
        float range = axis.getAxisMaximum() - axis.getAxisMinimum();
        return mContentRect.bottom - (y - axis.getAxisMinimum()) / range * mContentRect.height();
    }

    protected float getPixelY(float y) {
        // Every data set is placed on the left axis in this stub, while the library places each
        // set on the axis its own dependency names.
        return getPixelY(y, mAxisLeft);
    }

    /**
     * The range always covers all of the data, since nothing here scales or drags, while the
     * library's bar and line charts allow both by touch by default.
     */
    @Override
    protected void drawChart(Canvas canvas) {
        float space = getXRangeSpace();
        mXAxis.calculate(mData.getXMin() - space, mData.getXMax() + space);
        float yMin = getDataYMin();
        float yMax = getDataYMax();
        // Room is added only above the data here, while the library's y axis by default also keeps
        // 10% below the minimum.
        yMax += (yMax - yMin) * 0.1f;
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);

        float[] xValues = computeLabelValues(mXAxis);
        float[] leftValues = computeLabelValues(mAxisLeft);
        float[] rightValues = computeLabelValues(mAxisRight);
        String[] xLabels = labelsOf(mXAxis, xValues);
        String[] leftLabels = labelsOf(mAxisLeft, leftValues);
        String[] rightLabels = labelsOf(mAxisRight, rightValues);

        float pad = convertDpToPixel(5f);
        float textHeight = getTextHeight(mTextPaint);
        boolean xLabelsBottom = xLabels != null && mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        boolean xLabelsTop = xLabels != null && !xLabelsBottom;

        float left = getPaddingLeft() + pad + (leftLabels != null ? maxWidth(leftLabels) + pad : 0f);
        float right = getWidth() - getPaddingRight() - pad - (rightLabels != null ? maxWidth(rightLabels) + pad : 0f);
        float top = getPaddingTop() + pad + textHeight + (xLabelsTop ? textHeight + pad : 0f);
        float bottom = getHeight() - getPaddingBottom() - pad - getLegendHeight()
                - (xLabelsBottom ? textHeight + pad : 0f);
        if (right <= left || bottom <= top) {
            return;
        }
        mContentRect.set(left, top, right, bottom);

        drawGridLines(canvas, xValues, leftValues, rightValues);

        int save = canvas.save();
        canvas.clipRect(mContentRect);
        drawData(canvas);
        canvas.restoreToCount(save);

        drawAxisLines(canvas);
        if (mDrawBorders) {
            // The border reuses the grey axis-line paint, while the library draws borders with a
            // separate paint that is black by default.
            canvas.drawRect(mContentRect, mAxisLinePaint);
        }
        drawAxisLabels(canvas, xValues, xLabels, xLabelsBottom, leftValues, leftLabels, rightValues, rightLabels);
        drawValues(canvas);
    }

    /** Draws the entries inside the content rectangle. */
    protected abstract void drawData(Canvas canvas);

    /** Draws the value labels of the data sets that draw values. */
    protected abstract void drawValues(Canvas canvas);

    private void drawGridLines(Canvas canvas, float[] xValues, float[] leftValues, float[] rightValues) {
        if (mXAxis.isEnabled() && mXAxis.isDrawGridLinesEnabled()) {
            for (float v : xValues) {
                float x = getPixelX(v);
                canvas.drawLine(x, mContentRect.top, x, mContentRect.bottom, mGridPaint);
            }
        }
        drawHorizontalGrid(canvas, mAxisLeft, leftValues);
        drawHorizontalGrid(canvas, mAxisRight, rightValues);
    }

    private void drawHorizontalGrid(Canvas canvas, YAxis axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawGridLinesEnabled()) {
            return;
        }
        for (float v : values) {
            float y = getPixelY(v, axis);
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mGridPaint);
        }
    }

    private void drawAxisLines(Canvas canvas) {
        if (mXAxis.isEnabled() && mXAxis.isDrawAxisLineEnabled()) {
            float y = mXAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? mContentRect.bottom : mContentRect.top;
            canvas.drawLine(mContentRect.left, y, mContentRect.right, y, mAxisLinePaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.left, mContentRect.top, mContentRect.left, mContentRect.bottom, mAxisLinePaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContentRect.right, mContentRect.top, mContentRect.right, mContentRect.bottom, mAxisLinePaint);
        }
    }

    private void drawAxisLabels(Canvas canvas, float[] xValues, String[] xLabels, boolean xLabelsBottom,
                                float[] leftValues, String[] leftLabels, float[] rightValues, String[] rightLabels) {
        float pad = convertDpToPixel(5f);
        float textHeight = getTextHeight(mTextPaint);
        if (xLabels != null) {
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = xLabelsBottom ? mContentRect.bottom + pad + textHeight * 0.8f : mContentRect.top - pad;
            for (int i = 0; i < xValues.length; i++) {
                // keep the outer labels inside the view
                float half = mTextPaint.measureText(xLabels[i]) / 2f;
                float x = Math.max(getPaddingLeft() + half, Math.min(getPixelX(xValues[i]), getWidth() - getPaddingRight() - half));
                canvas.drawText(xLabels[i], x, baseline, mTextPaint);
            }
        }
        if (leftLabels != null) {
            mTextPaint.setColor(mAxisLeft.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            for (int i = 0; i < leftValues.length; i++) {
                canvas.drawText(leftLabels[i], mContentRect.left - pad,
                        getPixelY(leftValues[i], mAxisLeft) + textHeight / 3f, mTextPaint);
            }
        }
        if (rightLabels != null) {
            mTextPaint.setColor(mAxisRight.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.LEFT);
            for (int i = 0; i < rightValues.length; i++) {
                canvas.drawText(rightLabels[i], mContentRect.right + pad,
                        getPixelY(rightValues[i], mAxisRight) + textHeight / 3f, mTextPaint);
            }
        }
    }

    /** The label texts of an axis, or null when the axis draws no labels. */
    private String[] labelsOf(AxisBase axis, float[] values) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return null;
        }
        String[] labels = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            String label = axis.getValueFormatter().getAxisLabel(values[i], axis);
            labels[i] = label != null ? label : "";
        }
        return labels;
    }

    private float maxWidth(String[] labels) {
        float width = 0f;
        for (String label : labels) {
            width = Math.max(width, mTextPaint.measureText(label));
        }
        return width;
    }

    /** Up to LABEL_COUNT values inside the axis range, at a step of 1, 2 or 5 times a power of ten. */
    private static float[] computeLabelValues(AxisBase axis) {
        double min = axis.getAxisMinimum();
        double max = axis.getAxisMaximum();
        double range = max - min;
        if (!(range > 0) || Double.isInfinite(range)) {
            return new float[0];
        }
        double raw = range / (LABEL_COUNT - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double residual = raw / magnitude;
        double step;
        if (residual <= 1) {
            step = magnitude;
        } else if (residual <= 2) {
            step = 2 * magnitude;
        } else if (residual <= 5) {
            step = 5 * magnitude;
        } else {
            step = 10 * magnitude;
        }
        double first = Math.ceil(min / step) * step;
        List<Float> values = new ArrayList<>();
        for (int i = 0; first + i * step <= max + step * 1e-6 && i <= LABEL_COUNT * 2; i++) {
            values.add((float) (first + i * step) + 0f);
        }
        float[] result = new float[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }
}
