/*
 * Lists local videos and plays a tapped one in SimplePlayer. init sets up the top bar and list,
 * then checks storage permission. With neither permission granted it shows an empty view whose
 * button asks for access and loads on success; otherwise it loads right away. loadData asks
 * MediaUtils for videos and either fills the adapter or shows a no-videos message. Each tap also
 * sets the tapped model as this activity's result.
 */
package com.velvinia.video.yingshi.activity.function;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.adapter.VideoAdapter;
import com.velvinia.video.yingshi.entity.MediaModel;
import com.velvinia.video.yingshi.util.MediaUtils;
import com.velvinia.video.yingshi.util.MyPermissionsUtils;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class VideoActivity extends AdActivity {

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(com.velvinia.video.yingshi.R.id.list1)
    RecyclerView list1;

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.empty_view)
    QMUIEmptyView empty_view;

    private VideoAdapter videoAdapter;

    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.activity_video;
    }


    @Override
    protected void init() {
        topBar.setTitle("视频播放");
        //设置topbar
        topBar.addLeftBackImageButton().setOnClickListener(v1 -> finish());

        list1.setLayoutManager(new LinearLayoutManager(mContext));
        videoAdapter = new VideoAdapter();
        list1.setAdapter(videoAdapter);
        videoAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaModel model = videoAdapter.getItem(position);
            // The player is started first; the result set below is delivered only when this
            // activity finishes, to a caller that started it for a result.
            SimplePlayer.playVideo(activity, model.getName(), model.getPath());

            Intent intent = new Intent();
            // Putting the model into an extra requires MediaModel to be Serializable or
            // Parcelable.
            intent.putExtra("model", model);
            setResult(RESULT_OK, intent);
        });

        // Loading needs only one of the two permissions, while the button's request asks for
        // MANAGE_EXTERNAL_STORAGE alone.
        if (!XXPermissions.isGranted(this, Permission.MANAGE_EXTERNAL_STORAGE)
                && !XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE)) {
            empty_view.show(false, "", "未授予储存权限，无法获取本地视频", "去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyPermissionsUtils.requestPermissionsTurn(activity,
                            "是否授权存储权限，获取本地视频", () -> loadData(),
                            new String[]{Permission.MANAGE_EXTERNAL_STORAGE});
                }
            });
        } else {
            loadData();
        }
        showSecondPageAd_TwoBanner(bannerView, findViewById(com.velvinia.video.yingshi.R.id.bannerView2));
    }

    private void loadData() {
        // Hidden before the load so the permission prompt disappears once loading starts; an empty
        // result shows the view again with its own message.
        empty_view.hide();
        MediaUtils.loadVideos(activity, list -> {
            if (list.size() > 0) {
                empty_view.hide();
                videoAdapter.setNewInstance(list);
            } else {
                empty_view.show(false, "暂无视频文件", null, null, null);
            }
        });
    }
}
