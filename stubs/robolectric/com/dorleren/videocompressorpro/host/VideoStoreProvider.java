// Robolectric stand-in for the phone's MediaStore video provider: a query lists the paths of the
// video files under external storage in the _data column.
package com.dorleren.videocompressorpro.host;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Stream;

/**
 * Lists video-extension files under external storage, sorted by path, in one _data column,
 * ignoring projection, selection and sort order, which the real MediaStore provider honours;
 * writes change nothing.
 */
public class VideoStoreProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Video.Media.DATA});
        try (Stream<Path> files = Files.walk(Environment.getExternalStorageDirectory().toPath())) {
            files.map(Path::toString).filter(path -> path.matches("(?i).*\\.(mp4|3gp|mkv|webm|mov|avi)"))
                    .sorted().forEach(path -> cursor.addRow(new Object[]{path}));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
