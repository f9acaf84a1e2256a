/*
 * Sends a debug message to the Android log under the given tag.
 */
package com.dorleren.videocompressorpro.Utils;

import android.util.Log;

public class Helper {

    public static void LogPrint(String Tag, String Message) {
        Log.d(Tag, Message);
    }

}
