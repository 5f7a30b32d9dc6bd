/*
 * Screen sizes in px and dp for the ad requests.
 */
package com.velvinia.video.yingshi.ad;

import android.content.Context;

/**
 * Each value comes from the resources' display metrics; getScreenWidthDp divides the pixel width
 * by the density.
 */
public class UIUtils {
    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return px2dip(context, getScreenWidthInPx(context));
    }

    /**
     * Divides by density, e.g. 1080 px at density 3.0 gives 360 dp.
     */
    public static float px2dip(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().density;
    }
}
