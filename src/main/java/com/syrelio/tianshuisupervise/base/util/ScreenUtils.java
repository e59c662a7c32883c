/*
 * Returns the current display width in pixels from the context's resources.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.Context;

/**
 * 屏幕工具
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
