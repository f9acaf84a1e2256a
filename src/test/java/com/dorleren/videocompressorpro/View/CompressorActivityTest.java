/*
 * Drives CompressorActivity under Robolectric with short clips made by Device.video. The tests
 * cover showing and playing the input, choosing a quality from the output_options popup,
 * compressing, playing and sharing the result, and leaving for VideoListActivity. Each test opens
 * the activity through open, which passes the file path as the "video" extra, as VideoListActivity
 * does. The converter posts its callbacks to the main looper from another thread, so tests wait
 * through Device.awaitToast rather than expecting a result right after the click. Outputs are
 * found through the video_location text.
 */
package com.dorleren.videocompressorpro.View;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import com.dorleren.videocompressorpro.R;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CompressorActivityTest {

    /**
     * setup runs create, start and resume, so the views exist and onCreate's handling of the input
     * has run before a test looks at them.
     */
    private static CompressorActivity open(File video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CompressorActivity.class)
                .putExtra("video", video.getPath());
        return Robolectric.buildActivity(CompressorActivity.class, intent).setup().get();
    }

    private static String text(CompressorActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps output_options and returns the popup's list of items. */
    private static ListView popup(CompressorActivity activity) {
        activity.findViewById(R.id.output_options).performClick();
        // The popup is taken as the application's latest popup window, and its content view is
        // cast to ListView, so the cast fails if output_options shows anything else.
        return (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Chooses the quality at the popup's position, taps convert and returns the closing toast. */
    private static String compress(CompressorActivity activity, int position) throws InterruptedException {
        // Position and id are passed alike. For a 320x240 input, position 2 gives a 320x240
        // output, 1 gives 240x180 and 0 gives 160x120.
        popup(activity).performItemClick(null, position, position);
        activity.findViewById(R.id.convert).performClick();
        // Waits for either closing toast, so a failed run returns "Compressing Fail" instead of
        // timing out.
        return Device.awaitToast("Compressing Done", "Compressing Fail");
    }

    /**
     * Plain text under an .mp4 name, so the file looks like a video by name but cannot be read as
     * one.
     */
    private static File notVideo() throws Exception {
        File notVideo = new File(Environment.getExternalStorageDirectory(), "notes.mp4");
        Files.writeString(notVideo.toPath(), "not a video");
        return notVideo;
    }

    /** The output file that video_location names. */
    private static File output(CompressorActivity activity) {
        // Cuts off as many characters as "Output:-\n" has without checking them, so any other
        // prefix gives a wrong path.
        return new File(text(activity, R.id.video_location).substring("Output:-\n".length()));
    }

    private static String playing(CompressorActivity activity) {
        // The shadow reports the path last set on the VideoView, which is the clip currently
        // loaded.
        return shadowOf((VideoView) activity.findViewById(R.id.vv_video)).getVideoPath();
    }

    @Test
    public void showsAndPlaysTheInput() throws Exception {
        File video = Device.video("input.mp4", "320x240");
        CompressorActivity activity = open(video);
        // The one-second clip from Device.video shows as 00:01. The match stops at the space after
        // the size because more text may follow it.
        assertTrue(text(activity, R.id.input_info).startsWith("Resolution: 320 x 240\nDuration: 00:01\nSize: "
                + Formatter.formatShortFileSize(activity, video.length()) + " "));
        assertEquals(video.getPath(), playing(activity));
    }

    @Test
    public void aFileThatIsNoVideoIsBad() throws Exception {
        CompressorActivity activity = open(notVideo());
        assertEquals(activity.getString(R.string.bad_video), ShadowToast.getTextOfLatestToast());
        // A file the retriever cannot read gets the bad_video toast and leaves input_info empty.
        assertEquals("", text(activity, R.id.input_info));
    }

    @Test
    public void qualityPopupShowsTheChoice() throws Exception {
        CompressorActivity activity = open(Device.video("input.mp4", "320x240"));
        ListView items = popup(activity);
        assertEquals(3, items.getCount());
        assertEquals("Medium", items.getItemAtPosition(1).toString());
        items.performItemClick(null, 1, 1);
        assertEquals("Medium", text(activity, R.id.resolutiontext));
    }

    @Test
    public void convertWithoutAChoiceWritesNothing() throws Exception {
        CompressorActivity activity = open(Device.video("input.mp4", "320x240"));
        activity.findViewById(R.id.convert).performClick();
        assertEquals("Select Resolution To Compress", ShadowToast.getTextOfLatestToast());
        // The output folder must already exist here, since list() on a missing folder gives null
        // and this line would throw.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Video Compressor Pro").list().length);
    }

    @Test
    public void compressesEachQualityIntoStorage() throws Exception {
        CompressorActivity activity = open(Device.video("input.mp4", "320x240"));
        // Each quality scales the width and keeps the aspect: 320 stays 320, 3/4 of it is 240 with
        // height 180, and half is 160 with height 120.
        assertEquals("Compressing Done", compress(activity, 2));
        assertTrue(text(activity, R.id.output_info).startsWith("Resolution: 320 x 240"));
        assertEquals("Compressing Done", compress(activity, 1));
        assertTrue(text(activity, R.id.output_info).startsWith("Resolution: 240 x 180"));

        popup(activity).performItemClick(null, 0, 0);
        activity.findViewById(R.id.convert).performClick();
        // The dialog is taken right after the click, before the looper has run any callback, so it
        // is still showing. After the done toast it must be dismissed with progress at 100.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Compressing Done", Device.awaitToast("Compressing Done", "Compressing Fail"));
        assertFalse(dialog.isShowing());
        assertEquals(100, dialog.getProgress());
        assertTrue(text(activity, R.id.output_info).startsWith("Resolution: 160 x 120"));
        File output = output(activity);
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Video Compressor Pro"), output.getParentFile());
        // The name pattern is the prefix, eight digits, an underscore, six digits and .mp4, and
        // the file must really exist.
        assertTrue(output.getName().matches("VID_COMPRESSOR_PRO_\\d{8}_\\d{6}\\.mp4") && output.isFile());
        assertTrue(text(activity, R.id.output_info).contains(
                "Size: " + Formatter.formatShortFileSize(activity, output.length()) + " "));
        // The last broadcast must be a media-scan request for exactly the output file's Uri.
        List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent scan = broadcasts.get(broadcasts.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(output), scan.getData());
    }

    @Test
    public void aFailedCompressionToasts() throws Exception {
        // The text-only file makes the converter fail, which must end in the fail toast rather
        // than a crash or a hang.
        assertEquals("Compressing Fail", compress(open(notVideo()), 0));
    }

    @Test
    public void playsTheOutputOnceThereIsOne() throws Exception {
        File video = Device.video("input.mp4", "320x240");
        CompressorActivity activity = open(video);
        activity.findViewById(R.id.output_play).performClick();
        // Before any compression output_play only toasts and loads nothing.
        assertEquals("Compress video to Play", ShadowToast.getTextOfLatestToast());

        compress(activity, 0);
        activity.findViewById(R.id.output_play).performClick();
        // After a compression output_play loads the output into the VideoView, and input_play
        // switches it back to the input.
        assertEquals(output(activity).getPath(), playing(activity));
        activity.findViewById(R.id.input_play).performClick();
        assertEquals(video.getPath(), playing(activity));
    }

    @Test
    public void sharesTheOutputOnceThereIsOne() throws Exception {
        CompressorActivity activity = open(Device.video("input.mp4", "320x240"));
        activity.findViewById(R.id.output_share).performClick();
        assertEquals("Compress video to Share", ShadowToast.getTextOfLatestToast());

        compress(activity, 0);
        activity.findViewById(R.id.output_share).performClick();
        // The share is wrapped in a chooser. The inner ACTION_SEND carries the output as a file
        // Uri in EXTRA_STREAM.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        assertEquals("Share", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Share", share.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals(Uri.fromFile(output(activity)), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void inputOptionsAndBackLeadToTheList() throws Exception {
        File video = Device.video("input.mp4", "320x240");
        CompressorActivity options = open(video);
        options.findViewById(R.id.input_options).performClick();
        assertEquals(VideoListActivity.class.getName(),
                shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        assertTrue(options.isFinishing());

        // A second activity is opened because the first one has already finished through
        // input_options.
        CompressorActivity back = open(video);
        back.onBackPressed();
        assertEquals(VideoListActivity.class.getName(),
                shadowOf(back).getNextStartedActivity().getComponent().getClassName());
        assertTrue(back.isFinishing());
    }

    @Test
    public void theBannerIsTheAdsStandIn() throws Exception {
        // Only checks that the adView id inflates to the ads SDK's AdView class.
        assertTrue(open(Device.video("input.mp4", "320x240")).findViewById(R.id.adView) instanceof AdView);
    }
}
