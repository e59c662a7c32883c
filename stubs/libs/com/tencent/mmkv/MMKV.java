// Stand-in for MMKV's initialize (com.tencent:mmkv): the real library's native code is built for
// Android's C library and does not load on a JVM. The app only initialises it, so this one prepares
// the same root folder under the app's files and returns its path.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;

public class MMKV {

    public static String initialize(Context context) {
        File root = new File(context.getFilesDir(), "mmkv");
        root.mkdirs();
        return root.getAbsolutePath();
    }
}
