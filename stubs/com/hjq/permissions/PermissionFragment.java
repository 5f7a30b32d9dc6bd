/*
 * Stand-in for XXPermissions (not served from a registry this build reaches), on the Android
 * permission APIs: runtime permissions through requestPermissions, all-files access through its
 * settings screen, both from a headless fragment that hands the outcome to the callback.
 */
package com.hjq.permissions;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionFragment extends Fragment {
    private static final int RUNTIME = 1;
    private static final int SPECIAL = 2;
    private List<String> permissions;
    private OnPermissionCallback callback;
    private boolean requested;

    static void request(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "permissions").commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (permissions == null || requested) return;
        requested = true;
        List<String> denied = XXPermissions.denied(requireContext(), permissions);
        if (denied.contains(Permission.MANAGE_EXTERNAL_STORAGE)) {
            startActivityForResult(XXPermissions.settingsIntent(requireContext(), denied), SPECIAL);
        } else {
            requestPermissions(denied.toArray(new String[0]), RUNTIME);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] names, int[] results) {
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        finish();
    }

    private void finish() {
        if (callback == null) return;
        List<String> denied = XXPermissions.denied(requireContext(), permissions);
        List<String> granted = new ArrayList<>(permissions);
        granted.removeAll(denied);
        OnPermissionCallback result = callback;
        callback = null;
        if (!granted.isEmpty()) result.onGranted(granted, denied.isEmpty());
        // never is always false in this stub; XXPermissions sets it when a permission is
        // permanently denied, so a caller here never sees that case.
        if (!denied.isEmpty()) result.onDenied(denied, false);
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
