/*
 * Resolves a picker or camera Uri to a file path that other code can open. It falls back from the
 * media _data column to a copy in the app cache. Errors are logged through L and become null
 * instead of being thrown.
 */
package com.syrelio.tianshuisupervise.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import cn.hutool.core.io.FileUtil;

import java.io.File;
import java.io.InputStream;

/**
 * 把选择器返回的Uri转成文件路径
 */
public class CameraPhotoFileUtil {

    /**
     * file:// 直接取路径；content:// 查询其 _data 列，没有时把内容复制到缓存目录；打不开时返回null
     */
    public static String getFileAbsolutePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String path = getRealPathFromURI(context, uri);
        return path != null ? path : copyToCache(context, uri);
    }

    /**
     * 文档选择器和FileProvider没有 _data 列：按提供方给的文件名复制到缓存目录
     */
    private static String copyToCache(Context context, Uri uri) {
        // Both resources are opened in the try header, so the cursor and the stream close on every
        // path, including the early null return.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
             InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (cursor == null || !cursor.moveToFirst() || in == null) {
                return null;
            }
            // Only the final name segment of the display name is used, so the copy lands directly
            // in the cache directory. A null display name throws inside the try and ends as null.
            File file = new File(context.getCacheDir(), new File(cursor.getString(0)).getName());
            return FileUtil.writeFromStream(in, file).getAbsolutePath();
        } catch (Exception e) {
            L.e("copyToCache: " + e.getMessage());
            return null;
        }
    }

    public static String getRealPathFromURI(Context context, Uri uri) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A provider without a _data column reports index -1, which is treated as having
                // no path, so the caller then copies the content.
                return index < 0 ? null : cursor.getString(index);
            }
        } catch (Exception e) {
            L.e("getRealPathFromURI: " + e.getMessage());
        }
        return null;
    }
}
