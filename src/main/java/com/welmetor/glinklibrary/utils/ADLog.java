/*
 * Writes the ad library's errors to Android's log under one tag.
 */
package com.welmetor.glinklibrary.utils;

import android.util.Log;

public class ADLog {
    public static final String TAG = "GlinkAD";

    public static void log_E(String msg) {
        Log.e(TAG, msg);
    }
}
