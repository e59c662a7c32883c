/*
 * Writes info and error log lines under one fixed tag, so all app logs can be filtered together.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.util.Log;

/**
 * 日志工具
 */
public class L {
    private static final String TAG = "tianshuisupervise";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
