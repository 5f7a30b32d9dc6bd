/*
 * Storage and memory figures for the phone-info screen. The storage helpers take a type: 0 is the
 * internal data storage, any other the external storage.
 */
package com.velvinia.video.yingshi.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

public class SDCardUtils {

    private static StatFs stat(int type) {
        File dir = type == 0 ? Environment.getDataDirectory() : Environment.getExternalStorageDirectory();
        return new StatFs(dir.getPath());
    }

    /** Total size. */
    public static String getStorageInfo1(Context context, int type) {
        return FileUtils.convertFileSize(stat(type).getTotalBytes());
    }

    /** Used size. */
    public static String getStorageInfo2(Context context, int type) {
        StatFs fs = stat(type);
        return FileUtils.convertFileSize(fs.getTotalBytes() - fs.getAvailableBytes());
    }

    /** Used share in whole percent. */
    public static int getStorageInfo3(Context context, int type) {
        StatFs fs = stat(type);
        long total = fs.getTotalBytes();
        return total == 0 ? 0 : (int) ((total - fs.getAvailableBytes()) * 100 / total);
    }

    public static String getRAMInfos(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return "总运行内存：" + FileUtils.convertFileSize(info.totalMem)
                + "\n可用运行内存：" + FileUtils.convertFileSize(info.availMem)
                + "\n已用运行内存：" + FileUtils.convertFileSize(info.totalMem - info.availMem)
                + "\n低内存状态：" + (info.lowMemory ? "是" : "否");
    }
}
