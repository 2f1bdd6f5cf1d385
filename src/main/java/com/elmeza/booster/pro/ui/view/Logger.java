/*
 * Sends debug messages to logcat under one fixed tag.
 */
package com.elmeza.booster.pro.ui.view;

import android.util.Log;

public final class Logger {
    private static final String TAG = "SoundBooster";

    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
