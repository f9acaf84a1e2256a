/*
 * Prepares the host side the activity tests need: clips written by the ffmpeg command into
 * Robolectric's external storage, a content provider that answers MediaStore queries, and the
 * storage permission. The provider walks storage when it is queried, so files written after
 * grantStorage are listed too. awaitToast is how tests wait for work that other threads post to
 * the main looper.
 */
package com.dorleren.videocompressorpro.View;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;

import com.dorleren.videocompressorpro.host.VideoStoreProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

/** The host's part for tests: videos made with ffmpeg in external storage, the MediaStore, storage granted. */
class Device {

    /**
     * ffmpeg's lavfi testsrc makes a one-second, ten-frames-per-second clip of the given size. A
     * non-zero exit fails the test.
     */
    static File video(String name, String size) throws Exception {
        File video = new File(Environment.getExternalStorageDirectory(), name);
        Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
                "testsrc=size=" + size + ":rate=10:duration=1", video.getPath()).inheritIO().start();
        assertEquals(0, ffmpeg.waitFor());
        return video;
    }

    static void grantStorage() {
        Robolectric.setupContentProvider(VideoStoreProvider.class, MediaStore.AUTHORITY);
        // Only READ_MEDIA_VIDEO is granted, which matches STORAGE[0] only on Android 13 and later.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Runs the main looper until the latest toast is one of the given texts, and returns it. */
    static String awaitToast(String... texts) throws InterruptedException {
        // Polls every 20 ms for up to 60 s. Each idle runs whatever the converter thread has
        // posted by then.
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Arrays.asList(texts).contains(ShadowToast.getTextOfLatestToast())) {
                return ShadowToast.getTextOfLatestToast();
            }
        }
        throw new AssertionError("no toast of " + Arrays.toString(texts));
    }
}
