/*
 * Plays one video in a NiceVideoPlayer with a TxVideoPlayerController, under a top bar with a back
 * button and a banner. playVideo puts the title and path into the intent, and init reads them
 * back, configures the player and starts it. onDestroy releases the player through
 * NiceVideoPlayerManager, and back presses leave full screen before closing the screen.
 */
package com.velvinia.video.yingshi.activity.function;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

public class SimplePlayer extends AdActivity {
    @BindView(com.velvinia.video.yingshi.R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    public static void playVideo(Context context, String title, String path) {
        Intent intent = new Intent(context, SimplePlayer.class);
        intent.putExtra("title", title);
        // The path travels under the key "rawId", which initVideoPlayer reads; both keys must stay
        // in step.
        intent.putExtra("rawId", path);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.activity_simple_play;
    }

    @Override
    protected void init() {
        initVideoPlayer();
    }

    private void initVideoPlayer() {
        String title = getIntent().getStringExtra("title");
        String path = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftImageButton(com.velvinia.video.yingshi.R.mipmap.back_white_icon,
                com.velvinia.video.yingshi.R.id.top_bar_right_image).setOnClickListener(v -> finish());
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(path, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();

        showSecondPage_OneBanner(bannerView);
    }

    @Override
    protected void onDestroy() {
        // Releases the player held by the manager before the activity itself is torn down by
        // super.onDestroy.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While in full screen, back only leaves full screen and the activity stays open; a second
        // back press then closes it.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        super.doOnBackPressed();
    }

}
