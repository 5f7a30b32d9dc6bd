/*
 * Editing helpers: the sticker pictures and time labels.
 */
package com.velvinia.video.yingshi.util;

import com.velvinia.video.yingshi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class ThisUtils {
    public static final ArrayList<Integer> stickers = new ArrayList<>(Arrays.asList(
            R.mipmap.sticker_1, R.mipmap.sticker_2, R.mipmap.sticker_3, R.mipmap.sticker_4));

    /** Milliseconds as mm:ss, or hh:mm:ss from an hour on; 75000 gives "01:15". */
    public static String updateTime2(int ms) {
        int seconds = ms / 1000;
        int h = seconds / 3600;
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
