package com.draverix.wlha.util;

import android.util.Log;

/**
 * Log shortcuts used across the app, all going to android.util.Log with the caller's tag.
 */
public class MLog {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
