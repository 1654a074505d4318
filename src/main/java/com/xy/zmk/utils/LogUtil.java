/*
 * Writes info and warning lines under one tag. String.valueOf turns a null message into the text
 * null.
 */
package com.xy.zmk.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
    private static final String TAG = "zmk";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
