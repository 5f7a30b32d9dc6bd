/*
 * One preferences file: the time of the last splash ad, and whether the privacy terms were agreed.
 */
package com.velvinia.video.yingshi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    private final SharedPreferences sp;

    public SharedPreferencesUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Time of the last splash ad in ms, 0 before the first. */
    public long getsplan() {
        return sp.getLong("splan", 0);
    }

    /** Stores now as the time of the last splash ad. */
    public void setsplan() {
        sp.edit().putLong("splan", System.currentTimeMillis()).apply();
    }

    public boolean isAgreed() {
        return sp.getBoolean("agreed", false);
    }

    public void setAgreed() {
        sp.edit().putBoolean("agreed", true).apply();
    }
}
