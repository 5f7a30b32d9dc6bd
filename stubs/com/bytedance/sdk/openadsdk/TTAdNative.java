/*
 * Stand-in for the CSJ ad SDK (an ad service, not rebuilt): it shows no ad and reports every ad
 * as not loaded, so the app's own fall-back paths run.
 */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

public class TTAdNative {
    public static final int NO_AD = 20001;

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    /** The listener of the rewarded, full-screen, banner and feed requests. */
    public interface AdListener {
        void onError(int code, String message);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        handler.post(() -> listener.onSplashLoadFail(new CSJAdError(NO_AD, "no ad")));
    }

    public void loadRewardVideoAd(AdSlot slot, AdListener listener) {
        fail(listener);
    }

    public void loadFullScreenVideoAd(AdSlot slot, AdListener listener) {
        fail(listener);
    }

    public void loadBannerExpressAd(AdSlot slot, AdListener listener) {
        fail(listener);
    }

    public void loadNativeExpressAd(AdSlot slot, AdListener listener) {
        fail(listener);
    }

    private void fail(AdListener listener) {
        handler.post(() -> listener.onError(NO_AD, "no ad"));
    }
}
