/*
 * The picture of the slide check.
 */
package com.velvinia.video.yingshi.util;

import com.velvinia.video.yingshi.R;

public class ImageviewUtil {
    public static int getimage() {
        return R.mipmap.ic_launcher;
    }
}
