/*
 * Stores and reads String, Integer and Boolean values in the private share_data preferences file.
 * The typed accessor is chosen from the runtime type of the value or of the default.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具，按值的类型存取
 */
public class SPUtils {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        }
        // apply writes in the background. A value of any other type, including null, is skipped,
        // but apply still runs.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        // The default sets the type that is read. Reading a key stored as an Integer with a String
        // default throws ClassCastException, and a default of any other type returns null.
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        }
        return null;
    }
}
