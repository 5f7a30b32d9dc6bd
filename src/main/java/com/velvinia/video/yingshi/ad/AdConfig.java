/*
 * Ad settings for the running process: the app and placement ids that LauncherActivity loads from
 * the server, the on/off switch of each ad type, the ad mode and the Umeng key.
 */
package com.velvinia.video.yingshi.ad;

import android.os.Build;

public class AdConfig {
    public static final String UmengId = "com.aeotdgx.dldb.afsksoew";

    /** All ads off. */
    public static boolean adDisable = false;
    public static boolean isShowSplashAd = true;
    public static boolean Videoshow = true;
    public static boolean Dialogshow = true;
    public static boolean Bannershow = true;
    public static boolean Feedshow = true;
    /** Ad mode, 1 to 5. */
    public static int vacation = 1;

    /** "1" until the server has given the real app id. */
    private static String adAppId = "1";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";
    private static String feedCodeId = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String id) {
        adAppId = id;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String id) {
        splashCodeId = id;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String id) {
        videoCodeId = id;
    }

    public static String getDialogCodeId() {
        return dialogCodeId;
    }

    public static void setDialogCodeId(String id) {
        dialogCodeId = id;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String id) {
        bannerCodeId = id;
    }

    public static String getFeedCodeId() {
        return feedCodeId;
    }

    public static void setFeedCodeId(String id) {
        feedCodeId = id;
    }

    /** Whether this device is a Huawei or Honor one. */
    public static boolean isHuawei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "honor".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
