/*
 * Stand-in for the CSJ ad SDK (an ad service, not rebuilt): it shows no ad and reports every ad
 * as not loaded, so the app's own fall-back paths run.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
