/*
 * Device details for the phone-info screen: the device and system, and the processor.
 */
package com.velvinia.video.yingshi.util;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;

public class DeviceInfoUtils {

    /**
     * Builds one text with one labelled line per value from the Build constants and the context's
     * display metrics; the resolution is in pixels as the current display reports it.
     */
    public static String getDeviceAllInfo(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return "设备型号：" + Build.MODEL
                + "\n设备品牌：" + Build.BRAND
                + "\n制造商：" + Build.MANUFACTURER
                + "\n产品名称：" + Build.PRODUCT
                + "\n主板：" + Build.BOARD
                + "\n硬件：" + Build.HARDWARE
                + "\n系统版本：Android " + Build.VERSION.RELEASE
                + "\nSDK 版本：" + Build.VERSION.SDK_INT
                + "\n版本号：" + Build.DISPLAY
                + "\n屏幕分辨率：" + dm.widthPixels + " x " + dm.heightPixels
                + "\n屏幕密度：" + dm.densityDpi + " dpi";
    }

    /**
     * The ABI list, core count and hardware name are always present; a model line is added only
     * when /proc/cpuinfo can be read and has a matching line.
     */
    public static String getCpuInfo() {
        StringBuilder info = new StringBuilder();
        info.append("CPU 架构：").append(String.join(", ", Build.SUPPORTED_ABIS))
                .append("\nCPU 核心数：").append(Runtime.getRuntime().availableProcessors())
                .append("\n硬件：").append(Build.HARDWARE);
        // try-with-resources closes the reader even when reading fails; any exception only leaves
        // out the model line.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Only the first line that starts with one of the three keys is used, so a file
                // listing many cores still gives a single model line.
                if (line.startsWith("model name") || line.startsWith("Hardware") || line.startsWith("Processor")) {
                    // Keeps what follows the first colon, trimmed, so "Hardware\t: abc" gives
                    // "abc"; a line with no colon gives indexOf -1, so the whole line is kept.
                    info.append("\n型号：").append(line.substring(line.indexOf(':') + 1).trim());
                    break;
                }
            }
        } catch (Exception ignored) {
            // not readable on this device
        }
        return info.toString();
    }
}
