/*
 * Formats millisecond timestamps and parses date strings with SimpleDateFormat. Every call builds
 * its own formatter, so no formatter state is shared between calls. Input that cannot be parsed
 * gives null.
 */
package com.syrelio.tianshuisupervise.base.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具，时间戳为毫秒
 */
public class DateUtils {

    private static String format(String pattern, long time) {
        // Uses the device's default locale and time zone, so the same timestamp can print
        // differently on devices set to different zones.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    /**
     * 当前日期，如 2022年03月05日 星期六
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy年MM月dd日 EEEE", Locale.CHINA).format(new Date());
    }

    public static String getDateToStringYMDHms(long time) {
        return format("yyyy-MM-dd HH:mm:ss", time);
    }

    public static String getDateToStringYMD(long time) {
        return format("yyyy-MM-dd", time);
    }

    public static String getDateToStringHms(long time) {
        return format("HH:mm:ss", time);
    }

    public static String getDateToStringHm(long time) {
        return format("HH:mm", time);
    }

    /**
     * yyyy-MM-dd 转日期，无法解析时返回null
     */
    public static Date getNewStringToDate(String str) {
        return parse("yyyy-MM-dd", str);
    }

    /**
     * MM-dd 转日期，无法解析时返回null
     */
    public static Date getNewStringToDateYy(String str) {
        // The pattern has no year, so the result falls in 1970 and only the month and day matter:
        // "03-05" parses to March 5, 1970 in local time.
        return parse("MM-dd", str);
    }

    /**
     * 日期转 MM-dd
     */
    public static String getNewDateToStringYY(Date date) {
        return date == null ? "" : new SimpleDateFormat("MM-dd").format(date);
    }

    private static Date parse(String pattern, String str) {
        try {
            // Parsing is lenient by default, so "2022-13-01" rolls over to January 2023 instead of
            // returning null.
            return new SimpleDateFormat(pattern).parse(str);
        } catch (ParseException e) {
            return null;
        }
    }
}
