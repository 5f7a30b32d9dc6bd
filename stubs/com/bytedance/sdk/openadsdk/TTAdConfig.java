/*
 * Stand-in for the CSJ ad SDK (an ad service, not rebuilt): it shows no ad and reports every ad
 * as not loaded, so the app's own fall-back paths run.
 */
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;
    private String appName;
    private boolean personalised = true;

    public String getAppId() {
        return appId;
    }

    public boolean isPersonalised() {
        return personalised;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder personalised(boolean on) {
            config.personalised = on;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
