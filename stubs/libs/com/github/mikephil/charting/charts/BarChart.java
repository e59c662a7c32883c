// Stand-in for MPAndroidChart 3.0 (no registry serves it): keeps the data and settings that the
// report screen gives, and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * setDrawBarShadow is ignored here, unlike MPAndroidChart, which draws a shadow behind each bar
 * when enabled.
 */
public class BarChart extends Chart<BarData> {

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
    }

    public void groupBars(float fromX, float groupSpace, float barSpace) {
        data.groupBars(fromX, groupSpace, barSpace);
    }

    @Override
    protected void drawSet(Canvas canvas, IDataSet set, float maxX, float maxY) {
        float half = data.getBarWidth() / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = entry(set, i);
            canvas.drawRect(px(e.getX() - half, maxX), py(e.getY(), maxY), px(e.getX() + half, maxX), py(0, maxY), paint);
        }
    }
}
