/*
 * Copies every file of the -Dvideos folder into Robolectric's external storage, grants storage,
 * starts VideoListActivity and prints each listed path, one per line. An unset property or a path
 * that is not a folder ends in an exception before anything starts.
 */
package com.dorleren.videocompressorpro.View;

import android.os.Environment;
import android.widget.ListView;

import com.dorleren.videocompressorpro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Starts the app under Robolectric with the videos of the folder named by -Dvideos, and prints its list. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        for (File video : new File(System.getProperty("videos")).listFiles()) {
            // Files.copy without options throws if a file of that name is already in storage.
            Files.copy(video.toPath(), new File(Environment.getExternalStorageDirectory(), video.getName()).toPath());
        }
        Device.grantStorage();
        VideoListActivity activity = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.video_list);
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println(list.getItemAtPosition(i));
        }
    }
}
