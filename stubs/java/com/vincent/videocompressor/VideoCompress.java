// Stand-in for the VideoCompressor library: it re-encodes through Debian's ffmpeg on a background
// thread and calls the listener on the main thread: onStart, onProgress (0 to 100), then onSuccess
// or onFail. From High down to Low the frame gets smaller and the bitrate lower.
package com.vincent.videocompressor;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class VideoCompress {

    public interface CompressListener {
        void onStart();

        void onSuccess();

        void onFail();

        void onProgress(float percent);
    }

    /**
     * Returns nothing, unlike the library, whose compress methods return the started task so it
     * can be cancelled.
     */
    public static void compressVideoHigh(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, 1.0, "2000k", listener);
    }

    public static void compressVideoMedium(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, 0.75, "1000k", listener);
    }

    public static void compressVideoLow(String srcPath, String destPath, CompressListener listener) {
        compress(srcPath, destPath, 0.5, "500k", listener);
    }

    private static void compress(String srcPath, String destPath, double scale, String bitrate,
                                 CompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        listener.onStart();
        new Thread(() -> {
            boolean ok;
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(srcPath);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = duration == null ? 0 : Long.parseLong(duration);
                retriever.release();
                Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-i", srcPath,
                        "-vf", "scale=trunc(iw*" + scale + "/2)*2:-2", "-b:v", bitrate,
                        "-progress", "pipe:1", "-nostats", destPath)
                        .redirectError(ProcessBuilder.Redirect.DISCARD).start();
                BufferedReader progress = new BufferedReader(new InputStreamReader(ffmpeg.getInputStream()));
                for (String line; (line = progress.readLine()) != null; ) {
                    if (durationMs > 0 && line.matches("out_time_us=\\d+")) {
                        float percent = Math.min(100f, Long.parseLong(line.substring(12)) / 10f / durationMs);
                        main.post(() -> listener.onProgress(percent));
                    }
                }
                ok = ffmpeg.waitFor() == 0;
            } catch (IOException | InterruptedException | RuntimeException e) {
                ok = false;
            }
            boolean success = ok;
            main.post(() -> {
                if (success) {
                    listener.onProgress(100);
                    listener.onSuccess();
                } else {
                    listener.onFail();
                }
            });
        }).start();
    }
}
