/*
 * Checks VideoListActivity against the host provider. With storage granted it must list the stored
 * videos in path order and open the tapped one. Without the grant it must ask for READ_MEDIA_VIDEO
 * and list the videos only once a granted result is delivered.
 */
package com.dorleren.videocompressorpro.View;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.ListView;

import com.dorleren.videocompressorpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoListActivityTest {

    @Test
    public void listsTheStoredVideosAndOpensTheTappedOne() throws Exception {
        File first = Device.video("first.mp4", "320x240");
        File second = Device.video("second.mp4", "320x240");
        Device.grantStorage();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.video_list);
        assertEquals(2, list.getCount());
        // first.mp4 sorts before second.mp4, so position 0 is first and the tapped position 1 is
        // second.
        assertEquals(first.getPath(), list.getItemAtPosition(0));

        list.performItemClick(null, 1, 1);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CompressorActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(second.getPath(), started.getStringExtra("video"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void asksForStorageAndListsOnceGranted() throws Exception {
        Device.video("only.mp4", "320x240");
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        // This holds only on Android 13 and later, where STORAGE is just READ_MEDIA_VIDEO.
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_VIDEO}, asked);
        ListView list = activity.findViewById(R.id.video_list);
        // Before the grant ShowVideos has not run, so the list has no adapter at all rather than
        // an empty one.
        assertEquals(null, list.getAdapter());

        Device.grantStorage();
        // The provider is registered only now, and the result is delivered by hand, since nothing
        // answers the request on its own.
        activity.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, list.getCount());
    }
}
