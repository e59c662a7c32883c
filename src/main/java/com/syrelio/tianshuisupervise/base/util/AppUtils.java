/*
 * Static helpers for a shared click debouncer, the installed version code and dp-to-pixel
 * conversion.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * 应用工具
 */
public class AppUtils {
    // 两次点击的最短间隔
    private static final int MIN_CLICK_DELAY_TIME = 500;
    /**
     * One value is shared by all callers, so a recent click anywhere blocks clicks everywhere for
     * 500 ms. It starts at 0, so the first click passes.
     */
    private static long lastClickTime;

    /**
     * 间隔内的重复点击返回true
     */
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // Example: clicks at 1000 and 1300 ms give false then true. lastClickTime stays 1000, so a
        // click at 1500 passes.
        boolean flag = curClickTime - lastClickTime < MIN_CLICK_DELAY_TIME;
        if (!flag) {
            lastClickTime = curClickTime;
        }
        return flag;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // Any lookup failure yields 0.
            return 0;
        }
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, so 28.
        return (int) (dpValue * scale + 0.5f);
    }
}
