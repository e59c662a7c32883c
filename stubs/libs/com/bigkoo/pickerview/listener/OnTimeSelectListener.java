// Stand-in for Android-PickerView (no registry serves it): told the chosen date by returnData.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
