/*
 * Tells whether the app runs on an emulator from the build properties (and, when asked, the QEMU
 * system properties), on a worker thread.
 */
package com.velvinia.video.yingshi.util;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.lang.reflect.Method;

public class EmulatorDetector {
    /**
     * Markers compared with lowercased build values; one match anywhere counts as an emulator, so
     * a short marker also matches any value that merely starts with it.
     */
    private static final String[] MARKS = {"generic", "unknown", "emulator", "goldfish", "ranchu", "sdk_gphone",
            "google_sdk", "genymotion", "vbox86", "nox", "andy"};
    private boolean debug;
    /**
     * On by default, so the QEMU property is checked unless setCheckQumeProps(false) is called.
     */
    private boolean checkQemuProps = true;

    public interface OnEmulatorDetectorListener {
        void onResult(boolean isEmulator);
    }

    private EmulatorDetector() {
    }

    /**
     * The context is not used; each call returns a fresh detector with debug off and the QEMU
     * check on.
     */
    public static EmulatorDetector with(Context context) {
        return new EmulatorDetector();
    }

    public EmulatorDetector setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public EmulatorDetector setCheckQumeProps(boolean check) {
        checkQemuProps = check;
        return this;
    }

    /**
     * Runs the checks on a new thread and calls the listener on that same thread, not the main
     * thread, so UI work in onResult has to be posted.
     */
    public void detect(OnEmulatorDetectorListener listener) {
        new Thread(() -> {
            // Short-circuits: the property lookup is skipped once the build check matches or when
            // the QEMU check is off; a null property counts as no emulator.
            boolean emulator = checkBuild() || checkQemuProps && "1".equals(systemProperty("ro.kernel.qemu"));
            if (debug) Log.d("EmulatorDetector", "emulator: " + emulator);
            listener.onResult(emulator);
        }).start();
    }

    private static boolean checkBuild() {
        String[] values = {Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.BRAND, Build.DEVICE,
                Build.PRODUCT, Build.HARDWARE};
        for (String value : values) {
            if (value == null) continue;
            String v = value.toLowerCase();
            for (String mark : MARKS) {
                // A marker matches at the start, after a slash or as the whole value, e.g. a
                // fingerprint "x/sdk_gphone_x86/..." matches through "/sdk_gphone".
                if (v.startsWith(mark) || v.contains("/" + mark) || v.equals(mark)) return true;
            }
        }
        return false;
    }

    private static String systemProperty(String key) {
        try {
            // Calls the hidden SystemProperties.get(String) by reflection; any failure gives null.
            Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Only for display or logging; detect does not use it.
     */
    public static String getDeviceInfo() {
        return "Build.PRODUCT: " + Build.PRODUCT + "\nBuild.MANUFACTURER: " + Build.MANUFACTURER
                + "\nBuild.BRAND: " + Build.BRAND + "\nBuild.DEVICE: " + Build.DEVICE + "\nBuild.MODEL: " + Build.MODEL
                + "\nBuild.HARDWARE: " + Build.HARDWARE + "\nBuild.FINGERPRINT: " + Build.FINGERPRINT;
    }
}
