// Stand-in for Android-PickerView's TimePickerView (no registry serves it): one NumberPicker wheel
// for each field that setType shows (year, month, day, hour, minute, second), placed in the custom
// layout inside the decor view. The chosen date is kept within the range set; returnData reports it.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final TimePickerBuilder builder;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();
    private View content;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        if (builder.date != null) {
            current.setTimeInMillis(builder.date.getTimeInMillis());
        }
        content = LayoutInflater.from(builder.context).inflate(builder.layoutRes, builder.decorView, false);
        ViewGroup box = (ViewGroup) content;
        for (int i = 0; i < FIELDS.length; i++) {
            if (!builder.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            NumberPicker wheel = new NumberPicker(builder.context);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    setField(field, newVal);
                }
            });
            wheels[i] = wheel;
            box.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        if (builder.customListener != null) {
            builder.customListener.customLayout(content);
        }
        refresh();
    }

    /**
     * Sets one field from its wheel; the month wheel shows 1-12.
     */
    private void setField(int field, int value) {
        if (field == Calendar.MONTH) {
            value -= 1;
        }
        if (field == Calendar.MONTH || field == Calendar.YEAR) {
            // keep the day valid for the new month
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            current.set(field, value);
        }
        refresh();
    }

    private void refresh() {
        if (builder.startDate != null && current.before(builder.startDate)) {
            current.setTimeInMillis(builder.startDate.getTimeInMillis());
        }
        if (builder.endDate != null && current.after(builder.endDate)) {
            current.setTimeInMillis(builder.endDate.getTimeInMillis());
        }
        // a wheel picks whole seconds, whatever the range's own milliseconds
        current.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker wheel = wheels[i];
            if (wheel == null) {
                continue;
            }
            int field = FIELDS[i];
            int offset = field == Calendar.MONTH ? 1 : 0;
            // Without a range, this stub's year wheel spans ten years either side of the current
            // year; the library's year wheel defaults to 1900 through 2100.
            int min = field == Calendar.YEAR
                    ? (builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 10)
                    : current.getActualMinimum(field) + offset;
            int max = field == Calendar.YEAR
                    ? (builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 10)
                    : current.getActualMaximum(field) + offset;
            wheel.setMinValue(Math.min(min, max));
            wheel.setMaxValue(max);
            wheel.setValue(current.get(field) + offset);
        }
    }

    public void setDate(Calendar date) {
        current.setTimeInMillis(date.getTimeInMillis());
        refresh();
    }

    public void show(boolean withDialog) {
        if (content.getParent() == null) {
            builder.decorView.addView(content);
        }
    }

    public void dismiss() {
        if (content.getParent() != null) {
            ((ViewGroup) content.getParent()).removeView(content);
        }
    }

    public void returnData() {
        // This stub passes null as the view, where the library passes the view whose click
        // triggered the selection.
        builder.listener.onTimeSelect(current.getTime(), null);
    }
}
