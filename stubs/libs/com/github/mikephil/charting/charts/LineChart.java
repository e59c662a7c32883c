// Stand-in for MPAndroidChart 3.0 (no registry serves it): keeps the data and settings that the
// report screen gives, and draws them simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class LineChart extends Chart<LineData> {

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSet(Canvas canvas, IDataSet set, float maxX, float maxY) {
        for (int i = 1; i < set.getEntryCount(); i++) {
            Entry a = entry(set, i - 1);
            Entry b = entry(set, i);
            canvas.drawLine(px(a.getX(), maxX), py(a.getY(), maxY), px(b.getX(), maxX), py(b.getY(), maxY), paint);
        }
    }
}
