/*
 * Shows a feed ad in the frame `fl` and turns taps on five image buttons into screen launches that
 * wait until a video ad has been closed. `onClick` records which button was tapped and asks
 * `AdFragment` to show a video ad. When the ad closes, `fragmentAdClose` reads that id and picks
 * the destination. Four destinations first ask for the manage-external-storage permission, and
 * one opens directly.
 */
package com.velvinia.video.yingshi.fragment;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.activity.DetailsShowActivity;
import com.velvinia.video.yingshi.activity.VedioShowActivity;
import com.velvinia.video.yingshi.activity.XiangCeActivity;
import com.velvinia.video.yingshi.activity.function.LocalAudioActivity;
import com.velvinia.video.yingshi.activity.function.VideoActivity;
import com.velvinia.video.yingshi.ad.AdFragment;
import com.velvinia.video.yingshi.util.MyPermissionsUtils;

public class ArticleFrament extends AdFragment {

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.fl)
    FrameLayout fl;
    /**
     * View id of the last tapped button, or -1 before any tap. `onClick` writes it and
     * `fragmentAdClose` reads it, so it carries the choice across the ad.
     */
    private int clickPos = -1;

    @Override
    protected void init() {
        showFeedAd(fl);

    }

    @OnClick({R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6})
    public void onClick(View view) {
        // The id must be stored before the ad starts, because navigation only happens later in the
        // ad-close callback.
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        // The switch is posted to the frame's view queue, so it runs on the UI thread after the
        // ad-close callback has returned.
        fl.post(() -> {
            switch (clickPos) {
                case R.id.iv2:
                    // The activity starts only from `havePermission`, after the permission helper
                    // reports that the storage permission is held. The rationale text is shown to
                    // the user.
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "授权存储权限，用于本地文件扫描", new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            startActivity(new Intent(mActivity, VideoActivity.class));
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    break;
                case R.id.iv3:
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "授权存储权限，用于本地文件扫描", new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            startActivity(new Intent(mActivity, XiangCeActivity.class));
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    break;
                case R.id.iv4:
                    // This path needs no permission and opens its screen at once.
                    VedioShowActivity.Companion.show(mActivity);
                    break;
                case R.id.iv5:
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "授权存储权限，用于本地文件扫描", new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            startActivity(new Intent(mActivity, DetailsShowActivity.class));
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    break;
                case R.id.iv6:
                    MyPermissionsUtils.requestPermissionsTurn(mActivity, "授权存储权限，用于本地文件扫描", new MyPermissionsUtils.HavePermissionListener() {
                        @Override
                        public void havePermission() {
                            startActivity(new Intent(mActivity, LocalAudioActivity.class));
                        }
                    }, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
                    break;
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }
}
