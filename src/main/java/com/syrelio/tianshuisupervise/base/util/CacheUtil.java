/*
 * Measures and empties the app's internal and external cache directories. getCacheSize adds up
 * both trees recursively and formats the byte count for display. clearCache deletes everything
 * inside both directories but keeps the directories themselves. A null external cache directory
 * counts as zero and is skipped when clearing.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存工具：统计并清理应用的缓存目录
 */
public class CacheUtil {

    public static String getCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        size += getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    /**
     * Walks subdirectories recursively. A null or missing file counts as 0, and a directory whose
     * listFiles returns null adds nothing.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFolderSize(f);
            }
        }
        return size;
    }

    /**
     * 只删除目录里的内容，目录本身保留
     */
    private static void deleteDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                // Children are emptied first because File.delete fails on a directory that is not
                // empty, and delete results are ignored.
                deleteDir(f);
                f.delete();
            }
        }
    }

    private static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // 只有空缓存写成"0B"（MyFragment据此判断）；不满1KB的按KB向上取两位
        if (kiloByte < 1) {
            return size == 0 ? "0B" : new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_UP).toPlainString() + "KB";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Example: 1536000 bytes is 1500 KB, which is not under 1, so the size moves on to
            // megabytes. 1500 / 1024 = 1.4648, which rounds half up to "1.46MB". 512 bytes is 0.5
            // KB, shown as "0.50KB".
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
    }
}
