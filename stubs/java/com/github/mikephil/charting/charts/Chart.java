// Stand-in for MPAndroidChart (com.github.mikephil.charting): not the library, only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * A plain View that holds its data, x axis, description and legend. Without data (or with no
 * entries) it draws the no-data text; otherwise the subclass draws the chart, then the description
 * (bottom right) and the legend (bottom left) are drawn. Like the library, it draws again only when
 * the caller invalidates it.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;

    protected XAxis mXAxis = new XAxis();

    protected Description mDescription = new Description();

    protected Legend mLegend = new Legend();

    private String mNoDataText = "No chart data available.";

    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
        init();
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        mTextPaint.setTextSize(convertDpToPixel(10f));
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Only the min and max are computed here, while the library's setData also gives a default
     * value formatter to sets that need one.
     */
    public void setData(T data) {
        mData = data;
        if (data != null) {
            data.calcMinMax();
        }
    }

    public T getData() {
        return mData;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    protected float convertDpToPixel(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    protected float getTextHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /** Height kept free at the bottom for the legend. */
    protected float getLegendHeight() {
        if (!mLegend.isEnabled()) {
            return 0f;
        }
        return getTextHeight(mTextPaint) + convertDpToPixel(5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getEntryCount() == 0) {
            if (!TextUtils.isEmpty(mNoDataText)) {
                mTextPaint.setColor(Color.GRAY);
                mTextPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mTextPaint);
            }
            return;
        }
        drawChart(canvas);
        drawDescription(canvas);
        drawLegend(canvas);
    }

    /** Draws axes and data; called only when there is data. */
    protected abstract void drawChart(Canvas canvas);

    private void drawDescription(Canvas canvas) {
        if (mDescription == null || !mDescription.isEnabled() || TextUtils.isEmpty(mDescription.getText())) {
            return;
        }
        float pad = convertDpToPixel(5f);
        mTextPaint.setColor(mDescription.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // The description uses the shared 10 dp text paint, while the library gives a Description
        // its own text size, 8 dp by default.
        canvas.drawText(mDescription.getText(), getWidth() - getPaddingRight() - pad,
                getHeight() - getPaddingBottom() - pad, mTextPaint);
    }

    private void drawLegend(Canvas canvas) {
        if (!mLegend.isEnabled()) {
            return;
        }
        float pad = convertDpToPixel(5f);
        float size = mTextPaint.getTextSize();
        float x = getPaddingLeft() + pad;
        float baseline = getHeight() - getPaddingBottom() - pad;
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            mFillPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - size, x + size, baseline, mFillPaint);
            x += size + pad;
            String label = set.getLabel() != null ? set.getLabel() : "";
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + 2 * pad;
        }
    }
}
