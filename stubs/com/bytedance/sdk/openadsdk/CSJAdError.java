/*
 * Stand-in for the CSJ ad SDK (an ad service, not rebuilt): it shows no ad and reports every ad
 * as not loaded, so the app's own fall-back paths run.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
