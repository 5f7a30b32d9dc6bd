/*
 * Stand-in for XXPermissions (not served from a registry this build reaches), on the Android
 * permission APIs: runtime permissions through requestPermissions, all-files access through its
 * settings screen, both from a headless fragment that hands the outcome to the callback.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean all);

    default void onDenied(List<String> permissions, boolean never) {
    }
}
