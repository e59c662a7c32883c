// Stand-in for Android-PickerView (no registry serves it): handed the custom layout once inflated.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
