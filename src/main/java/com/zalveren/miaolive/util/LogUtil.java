/*
 * Thin wrappers over android.util.Log at info, debug and error level.
 */
package com.zalveren.miaolive.util;

import android.util.Log;

/**
 * Debug logging through android.util.Log.
 */
public class LogUtil {

    public static void log(String tag, String message) {
        // String.valueOf turns a null message into the text "null", which Log accepts.
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }
}
