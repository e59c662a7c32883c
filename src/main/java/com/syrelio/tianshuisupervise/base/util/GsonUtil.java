/*
 * Converts objects to and from JSON with one shared Gson instance. fromJson throws
 * JsonSyntaxException on malformed input.
 */
package com.syrelio.tianshuisupervise.base.util;

import com.google.gson.Gson;

/**
 * Gson工具
 */
public class GsonUtil {
    private static final Gson gson = new Gson();

    public static String beanToString(Object object) {
        return gson.toJson(object);
    }

    public static <T> T stringToBean(String json, Class<T> cls) {
        return gson.fromJson(json, cls);
    }
}
