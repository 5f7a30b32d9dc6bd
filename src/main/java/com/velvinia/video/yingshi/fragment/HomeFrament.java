/*
 * Home screen that plays local media after a video ad. Each tap stores the view id and shows the
 * ad. When the ad closes, the video buttons open a picker screen with request code 5, the audio
 * button opens one with code 6, and `start` plays media. A successful pick arrives through
 * `onMyActivityResult`. That method stores the model, shows its image and name, and copies the
 * request code into `startPos`. `start` then replays the pick as video (5) or as audio (6). With
 * no pick yet (0), it scans videos and plays the first one found.
 */
package com.velvinia.video.yingshi.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.activity.function.LocalAudioActivity;
import com.velvinia.video.yingshi.activity.function.PlayerActivity;
import com.velvinia.video.yingshi.activity.function.SimplePlayer;
import com.velvinia.video.yingshi.activity.function.VideoActivity;
import com.velvinia.video.yingshi.ad.AdFragment;
import com.velvinia.video.yingshi.entity.MediaModel;
import com.velvinia.video.yingshi.util.MediaUtils;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;

public class HomeFrament extends AdFragment {


    @BindView(R.id.img)
    QMUIRadiusImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.start)
    ImageView start;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.fl)
    FrameLayout fl;


    private Intent intent;
    /**
     * 0 means nothing has been picked yet. Otherwise it holds the request code of the last
     * successful pick: 5 for video, 6 for audio.
     */
    private int startPos = 0;
    /**
     * The media item shown in the header and played by `start`. It is set by the video scan or by
     * `onMyActivityResult`.
     */
    private MediaModel firstModel;
    private ActivityResultLauncher<PickerMediaParameter> pickerMedia;
    /**
     * Id of the last tapped view, with -1 meaning no tap yet. It bridges `onClick` and the
     * ad-close callback.
     */
    private int clickPos = -1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Activity-result launchers must be registered before the fragment is created, and
        // `onAttach` runs early enough for that.
        pickerMedia = registerForActivityResult(new PickerMediaContract(), result -> {
            if (result.isPicker()){
                result.getRequestCode();
            }
        });

    }

    @Override
    protected void init() {
        showFeedAd(fl);
    }

    @OnClick({R.id.video, R.id.iv_audio, R.id.iv_video, R.id.start})
    public void onClick(View view) {
        clickPos = view.getId();
        showVideoAd();
    }

    @Override
    protected void fragmentAdClose() {
        img.post(new Runnable() {
            @Override
            public void run() {
                // Guards against the ad closing when no button was tapped.
                if (clickPos == -1)
                    return;
                switch (clickPos) {
                    case R.id.video:
                    case R.id.iv_video:
                        // Code 5 is the value that `onMyActivityResult` later stores in `startPos`
                        // for video.
                        intent = new Intent(mContext, VideoActivity.class);
                        startActivityForResult(intent, 5);
                        break;
                    case R.id.iv_audio:
                        intent = new Intent(mContext, LocalAudioActivity.class);
                        startActivityForResult(intent, 6);
                        break;
                    case R.id.start:
                        switch (startPos) {
                            case 0:
                                // No pick yet: the device's videos are loaded, the first entry is
                                // shown and played, and an empty list only shows a toast.
                                MediaUtils.loadVideos(mActivity, list -> {
                                    if (list.size() > 0) {
                                        firstModel = list.get(0);
                                        Glide.with(mActivity).load(firstModel.getPath()).into(img);
                                        title.setText(firstModel.getName());
                                        SimplePlayer.playVideo(mContext, firstModel.getName(), firstModel.getPath());
                                    } else {
                                        Toast.makeText(mActivity, "暂无视频文件", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            case 5:
                                // Relies on `firstModel` having been set by `onMyActivityResult`
                                // in the same pick that set `startPos` to 5.
                                SimplePlayer.playVideo(mContext, firstModel.getName(), firstModel.getPath());
                                break;
                            case 6:
                                PlayerActivity.playAudio(mContext, firstModel.getName(), firstModel.getPath());
                                break;
                        }
                        break;
                }
            }
        });
    }

    public void onMyActivityResult(int requestCode, int resultCode, Intent data) {

        // Only an OK result that carries data changes state. For example, a pick returned from the
        // audio screen (code 6) sets `startPos` to 6, so the next `start` plays it as audio.
        if (resultCode == Activity.RESULT_OK && data != null) {
            firstModel = data.getParcelableExtra("model");
            Glide.with(mActivity).load(firstModel.getPath())
                    .placeholder(R.mipmap.icon_adudio).into(img);
            title.setText(firstModel.getName());
            startPos = requestCode;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }


}
