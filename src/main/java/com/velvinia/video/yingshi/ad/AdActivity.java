/*
 * Base of the screens that show ads. showVideoAd asks for a rewarded video and calls
 * adCloseCallBack when it closes or cannot show; the banner helpers fill the given containers.
 */
package com.velvinia.video.yingshi.ad;

import android.view.ViewGroup;

import com.velvinia.video.yingshi.base.BaseActivity;

public abstract class AdActivity extends BaseActivity {
    /** Time of the last rewarded video, in ms. */
    public static long lastWatchVideo = 0;
    /** Time of the last full-screen video, in ms. */
    public static long lastShowDialog = 0;
    public static boolean onlyOneVideo = true;
    /** Least time between two splash or full-screen ads, in ms. */
    public static int AdDelay = 0;

    public void showVideoAd() {
        AdManager.getInstance().setActivity(this).loadVideoAd(this::adCloseCallBack);
    }

    /** Runs once the video ad has closed, or at once when none can show. */
    protected void adCloseCallBack() {
    }

    public void showSecondPage_OneBanner(ViewGroup bannerView) {
        AdManager.getInstance().setActivity(this).loadBannerAd(bannerView);
    }

    public void showSecondPageAd_TwoBanner(ViewGroup bannerView, ViewGroup bannerView2) {
        showSecondPage_OneBanner(bannerView);
        AdManager.getInstance().setActivity(this).loadFeedAd(bannerView2);
    }
}
