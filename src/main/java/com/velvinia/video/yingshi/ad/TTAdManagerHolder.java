/*
 * Starts the ad SDK with the app id from AdConfig and keeps the user's personalised-recommendation
 * choice, which the SDK is given at start.
 */
package com.velvinia.video.yingshi.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velvinia.video.yingshi.App;
import com.velvinia.video.yingshi.R;

public class TTAdManagerHolder {
    private static final String PREFS = "ad_notice";
    private static final String KEY = "personalised";

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(TTAdSdk.Callback callback) {
        Context context = App.getContext();
        TTAdSdk.init(context, new TTAdConfig.Builder()
                .appId(AdConfig.getAdAppId())
                .appName(context.getString(R.string.app_name))
                .personalised(getNoticeState())
                .build());
        TTAdSdk.start(callback);
    }

    /** Whether personalised recommendation is on; it is on until the user turns it off. */
    public static boolean getNoticeState() {
        return App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, true);
    }

    public static void updateNotice(boolean on) {
        App.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, on).apply();
    }
}
