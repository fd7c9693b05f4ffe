/*
 * Thin wrappers over android.util.Log that tag every message "csh". log and debug both write at
 * debug level.
 */
package com.melvebex.csh.util;

import android.util.Log;

/**
 * 日志
 */
public class Logger {
    private static final String TAG = "csh";

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(Throwable e) {
        // The throwable is passed on as well, so its stack trace is logged after the message.
        Log.e(TAG, e.getMessage(), e);
    }
}
