/*
 * init stores a context in a static field, and every show call uses it. show has no context to use
 * until init has run.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具，使用前需先调用init
 */
public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
