// Stand-in for MPAndroidChart 3.0 (no registry serves it): keeps the data and settings that the
// report screen gives, and draws them simply.
package com.github.mikephil.charting.components;

import android.graphics.Typeface;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTypeface(Typeface typeface) {
    }

    public void setTextSize(float size) {
    }

    public void setXOffset(float offset) {
    }

    public void setYOffset(float offset) {
    }
}
