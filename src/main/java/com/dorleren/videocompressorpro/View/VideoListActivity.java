/*
 * Lists the paths of the device's videos from the MediaStore and opens the tapped one in
 * CompressorActivity. onCreate first wires the item click. It then either fills the list at once,
 * when the first storage permission is already held, or asks for STORAGE and leaves filling it to
 * onRequestPermissionsResult. ShowVideos is the only place an adapter is set, so until it runs the
 * list has none. Each row's item is the raw path string, which the click handler passes on as the
 * "video" extra.
 */
package com.dorleren.videocompressorpro.View;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorleren.videocompressorpro.R;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends Activity {

    private static final int REQUEST_STORAGE = 1;
    // From Android 13 on, videos are read under READ_MEDIA_VIDEO instead of the storage permissions.
    private static final String[] STORAGE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
            ? new String[]{Manifest.permission.READ_MEDIA_VIDEO}
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    ListView video_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);
        video_list = findViewById(R.id.video_list);
        // Finishes itself after starting the compressor, so this list is not left on the back
        // stack behind it.
        video_list.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(VideoListActivity.this, CompressorActivity.class);
            intent.putExtra("video", (String) parent.getItemAtPosition(position));
            startActivity(intent);
            finish();
        });
        // Only the first entry of STORAGE is checked: READ_MEDIA_VIDEO on Android 13 and later,
        // READ_EXTERNAL_STORAGE before that.
        if (checkSelfPermission(STORAGE[0]) == PackageManager.PERMISSION_GRANTED) {
            ShowVideos();
        } else {
            requestPermissions(STORAGE, REQUEST_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not looked at. A denied or empty result leaves the list without an
        // adapter.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ShowVideos();
        }
    }

    /*List the device's videos by file path*/
    private void ShowVideos() {
        List<String> videos = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA}, null, null, null)) {
            // A null cursor from query simply leaves the list empty.
            while (cursor != null && cursor.moveToNext()) {
                videos.add(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));
            }
        }
        video_list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, videos));
    }
}
