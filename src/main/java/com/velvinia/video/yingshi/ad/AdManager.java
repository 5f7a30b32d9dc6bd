/*
 * Requests the ads of the current activity from the ad SDK: rewarded and full-screen videos,
 * banners and feed ads. A placement that is switched off or has no id is not requested; a failed
 * request leaves its container hidden and runs the close step, so the app carries on.
 */
package com.velvinia.video.yingshi.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private Activity activity;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public AdManager setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    private TTAdNative adNative() {
        return TTAdManagerHolder.get().createAdNative(activity);
    }

    private static AdSlot slot(String codeId) {
        return new AdSlot.Builder().setCodeId(codeId).build();
    }

    /** Full-screen video, shown at most once per AdDelay unless force is set. */
    public void loadFullVideoAd(boolean force) {
        long now = System.currentTimeMillis();
        if (AdConfig.adDisable || !AdConfig.Dialogshow || TextUtils.isEmpty(AdConfig.getDialogCodeId())
                || !force && now - AdActivity.lastShowDialog < AdActivity.AdDelay) {
            return;
        }
        adNative().loadFullScreenVideoAd(slot(AdConfig.getDialogCodeId()), (code, message) -> {
        });
    }

    /** Rewarded video; onClose runs when the ad closes or cannot show. */
    public void loadVideoAd(Runnable onClose) {
        if (AdConfig.adDisable || !AdConfig.Videoshow || TextUtils.isEmpty(AdConfig.getVideoCodeId())) {
            onClose.run();
            return;
        }
        adNative().loadRewardVideoAd(slot(AdConfig.getVideoCodeId()), (code, message) -> onClose.run());
    }

    public void loadBannerAd(ViewGroup container) {
        loadInto(container, AdConfig.Bannershow, AdConfig.getBannerCodeId(), true);
    }

    public void loadFeedAd(ViewGroup container) {
        loadInto(container, AdConfig.Feedshow, AdConfig.getFeedCodeId(), false);
    }

    private void loadInto(ViewGroup container, boolean on, String codeId, boolean banner) {
        if (container == null) return;
        container.removeAllViews();
        container.setVisibility(View.GONE);
        if (AdConfig.adDisable || !on || TextUtils.isEmpty(codeId)) return;
        TTAdNative.AdListener failed = (code, message) -> container.setVisibility(View.GONE);
        if (banner) adNative().loadBannerExpressAd(slot(codeId), failed);
        else adNative().loadNativeExpressAd(slot(codeId), failed);
    }
}
