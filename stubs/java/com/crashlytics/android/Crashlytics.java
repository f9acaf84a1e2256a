// Stand-in for the crash reporting SDK: log(String) writes to the Android log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    /**
     * Writes to logcat at error level; the SDK's log(String) keeps the text for the next crash
     * report instead.
     */
    public static void log(String msg) {
        Log.e("Crashlytics", msg);
    }
}
