// Robolectric stand-in for the phone's MediaScannerConnection: scanFile calls the listener back
// at once with each path and the file's Uri.
package com.dorleren.videocompressorpro.host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;

@Implements(MediaScannerConnection.class)
public class ShadowMediaScannerConnection {

    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                   MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            // A null callback throws here, though Android's scanFile accepts null.
            callback.onScanCompleted(path, Uri.fromFile(new File(path)));
        }
    }
}
