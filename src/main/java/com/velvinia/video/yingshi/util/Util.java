/*
 * Network helpers.
 */
package com.velvinia.video.yingshi.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class Util {
    /** Name of the connected Wi-Fi network, without quotes; "未连接WiFi" when there is none. */
    public static String getCurrentSsid(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String ssid = info == null ? null : info.getSSID();
        if (ssid == null || ssid.isEmpty() || WifiManager.UNKNOWN_SSID.equals(ssid)) return "未连接WiFi";
        return ssid.replace("\"", "");
    }
}
