// Robolectric stand-in for the phone's MediaMetadataRetriever: width, height and duration (in
// milliseconds) come from Debian's ffprobe, and null where ffprobe cannot read them.
package com.dorleren.videocompressorpro.host;

import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetriever {

    private String path;

    @Implementation
    protected void setDataSource(String path) {
        // Only stores the path, so a missing or unreadable file shows up later as null values.
        // Android's setDataSource throws IllegalArgumentException for such a path instead.
        this.path = path;
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        String entry = keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH ? "stream=width"
                : keyCode == MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT ? "stream=height"
                : keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION ? "format=duration" : null;
        if (entry == null) {
            return null;
        }
        try {
            Process ffprobe = new ProcessBuilder("ffprobe", "-v", "error", "-select_streams", "v:0",
                    "-show_entries", entry, "-of", "csv=p=0", path)
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String value = new String(ffprobe.getInputStream().readAllBytes()).trim();
            if (ffprobe.waitFor() != 0 || value.isEmpty()) {
                return null;
            }
            return keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION
                    ? String.valueOf(Math.round(Double.parseDouble(value) * 1000)) : value;
        } catch (IOException | InterruptedException | NumberFormatException e) {
            return null;
        }
    }
}
