/*
 * Reads the device's pictures, videos and audio from the media store on a worker thread and hands
 * the list to the callback on the main thread, newest first. refreshSystemMedia adds a new file
 * to the media store.
 */
package com.velvinia.video.yingshi.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.velvinia.video.yingshi.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> list);
    }

    public static void loadVideos(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaModel.FLAG_VIDEO, null, callback);
    }

    public static void loadAudios(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaModel.FLAG_AUDIO, null, callback);
    }

    /** Only the audio files under folder. */
    public static void loadAudios(Context context, String folder, LoadMediaCallback callback) {
        // The folder is matched as a path prefix, so files in its subfolders are included too.
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaModel.FLAG_AUDIO, folder, callback);
    }

    public static void loadPictures(Context context, LoadMediaCallback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaModel.FLAG_PICTURE, null, callback);
    }

    /**
     * Passes no completion callback, so the file may not be in the media store yet when this
     * returns.
     */
    public static void refreshSystemMedia(Context context, String path) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
    }

    /**
     * Uses the application context so the worker thread holds no activity; the callback always
     * runs on the main looper, with an empty list when the query fails.
     */
    private static void load(Context context, Uri uri, int flag, String folder, LoadMediaCallback callback) {
        Context app = context.getApplicationContext();
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaModel> list = query(app, uri, flag, folder);
            main.post(() -> callback.callback(list));
        }).start();
    }

    /**
     * Runs on the calling thread. Rows are read in DATE_ADDED descending order; a null cursor
     * gives an empty list, and an exception partway keeps the rows read before it.
     */
    static ArrayList<MediaModel> query(Context context, Uri uri, int flag, String folder) {
        ArrayList<MediaModel> list = new ArrayList<>();
        // For folder "/sdcard/Music" the pattern "/sdcard/Music/%" matches "/sdcard/Music/a.mp3"
        // and "/sdcard/Music/sub/b.mp3" but not "/sdcard/Music2/c.mp3".
        String selection = folder == null ? null : MediaStore.MediaColumns.DATA + " LIKE ?";
        String[] args = folder == null ? null : new String[]{folder + "/%"};
        // A null projection returns every column, which lets the getters below look columns up by
        // name.
        try (Cursor cursor = context.getContentResolver().query(uri, null, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            if (cursor == null) return list;
            while (cursor.moveToNext()) {
                MediaModel model = new MediaModel();
                model.setFlag(flag);
                model.setId(getLong(cursor, MediaStore.MediaColumns._ID));
                model.setName(getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME));
                model.setPath(getString(cursor, MediaStore.MediaColumns.DATA));
                model.setSize(FileUtils.convertFileSize(getLong(cursor, MediaStore.MediaColumns.SIZE)));
                // Width, height and duration fall back to 0 when the column is missing or null for
                // this media type.
                model.setWidth((int) getLong(cursor, MediaStore.MediaColumns.WIDTH));
                model.setHeight((int) getLong(cursor, MediaStore.MediaColumns.HEIGHT));
                long duration = getLong(cursor, MediaStore.MediaColumns.DURATION);
                model.setDurationV(duration);
                // The duration is cast to int for the label, e.g. 75000 ms gives "01:15"; the long
                // value is kept unchanged in durationV.
                model.setDuration(ThisUtils.updateTime2((int) duration));
                list.add(model);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // Null when the cursor has no such column.
        return index < 0 ? null : cursor.getString(index);
    }

    private static long getLong(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        // 0 when the column is missing or its value is null.
        return index < 0 || cursor.isNull(index) ? 0 : cursor.getLong(index);
    }
}
