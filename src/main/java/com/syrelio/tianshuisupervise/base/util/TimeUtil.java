/*
 * Parses a date-time string into epoch milliseconds.
 */
package com.syrelio.tianshuisupervise.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 时间转换工具
 */
public class TimeUtil {

    /**
     * yyyy-MM-dd HH:mm 或 yyyy-MM-dd HH:mm:ss 转毫秒，无法解析时返回当前时间
     */
    public static long timeConverthmsStringymdhm(String time) {
        try {
            // Parsing stops after the minutes, so a trailing ":ss" is ignored: "2022-03-05
            // 08:30:45" gives 08:30:00 local time.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time.trim()).getTime();
        } catch (ParseException e) {
            return System.currentTimeMillis();
        }
    }
}
