// Stand-in for MPAndroidChart 3.0 (no registry serves it): keeps the data and settings that the
// report screen gives, and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Drag, scale, pinch, border and grid-background settings do nothing here, and the legend and
 * description are kept but never drawn. The value-selected listener is stored but never called.
 * MPAndroidChart, by contrast, zooms and drags on touch, draws a legend and reports taps on
 * values.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet>> extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    protected T data;
    protected OnChartValueSelectedListener selectedListener;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(24f);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectedListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBorders(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    /**
     * The x axis label at a value, through the formatter that was set.
     */
    public String getXLabel(float x) {
        return xAxis.getValueFormatter().getFormattedValue(x, xAxis);
    }

    protected float maxX() {
        float max = xAxis.getAxisMaximum() != null ? xAxis.getAxisMaximum() : 1f;
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getX() + 1);
            }
        }
        return max;
    }

    protected float maxY() {
        float max = 1f;
        for (IDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max;
    }

    protected float px(float x, float maxX) {
        return 40 + x / maxX * (getWidth() - 60);
    }

    protected float py(float y, float maxY) {
        return getHeight() - 40 - y / maxY * (getHeight() - 80);
    }

    /**
     * Draws the axes, a label at each whole x unit, and each data set through drawSet.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, where MPAndroidChart shows its no-data text.
        if (data == null) {
            return;
        }
        float maxX = maxX();
        float maxY = maxY();
        paint.setColor(Color.GRAY);
        canvas.drawLine(px(0, maxX), py(0, maxY), px(maxX, maxX), py(0, maxY), paint);
        canvas.drawLine(px(0, maxX), py(0, maxY), px(0, maxX), py(maxY, maxY), paint);
        float offset = xAxis.isCenterAxisLabelsEnabled() ? 0.5f : 0f;
        for (int x = 0; x < maxX; x++) {
            canvas.drawText(getXLabel(x), px(x + offset, maxX), getHeight() - 10, paint);
        }
        for (IDataSet set : data.getDataSets()) {
            paint.setColor(set.getColor());
            drawSet(canvas, set, maxX, maxY);
        }
    }

    protected abstract void drawSet(Canvas canvas, IDataSet set, float maxX, float maxY);

    protected Entry entry(IDataSet set, int i) {
        return set.getEntryForIndex(i);
    }
}
