/*
 * File helpers: folders, unique file names, deletion and readable sizes.
 */
package com.velvinia.video.yingshi.util;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class FileUtils {

    public static void createFolder(String path) {
        File file = new File(path);
        if (!file.isDirectory()) file.mkdirs();
    }

    /** The current time to the millisecond and a random number, e.g. 20261224_180102_123_4711. */
    public static String getRandomFileName() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date()) + "_" + new Random().nextInt(10000);
    }

    public static boolean delFile(String path) {
        if (path == null) return false;
        File file = new File(path);
        return file.isFile() && file.delete();
    }

    /** 1024-based sizes, e.g. 20971520 gives "20.0 MB". */
    public static String convertFileSize(long size) {
        long kb = 1024;
        long mb = kb * 1024;
        long gb = mb * 1024;
        if (size >= gb) return String.format(Locale.US, "%.1f GB", (float) size / gb);
        if (size >= mb) return String.format(Locale.US, "%.1f MB", (float) size / mb);
        if (size >= kb) return String.format(Locale.US, "%.1f KB", (float) size / kb);
        return size + " B";
    }
}
