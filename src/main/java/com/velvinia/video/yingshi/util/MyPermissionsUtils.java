/*
 * Asks for permissions with a reason: when they are held the listener runs at once; otherwise a
 * dialog shows the reason and, on consent, the permissions are requested. A denial says so in a
 * toast.
 */
package com.velvinia.video.yingshi.util;

import android.app.Activity;
import android.widget.Toast;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import java.util.List;

public class MyPermissionsUtils {

    public interface HavePermissionListener {
        void havePermission();
    }

    public static void requestPermissionsTurn(Activity activity, String reason, HavePermissionListener listener, String... permissions) {
        if (XXPermissions.isGranted(activity, permissions)) {
            listener.havePermission();
            return;
        }
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle("提示")
                .setMessage(reason)
                .addAction("取消", (dialog, index) -> dialog.dismiss())
                .addAction("授权", (dialog, index) -> {
                    dialog.dismiss();
                    XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> granted, boolean all) {
                            if (all) listener.havePermission();
                        }

                        @Override
                        public void onDenied(List<String> denied, boolean never) {
                            Toast.makeText(activity, "未授予权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                })
                .show();
    }
}
