/*
 * Plays one audio file passed in by intent, with a play/pause button, a seek bar and elapsed and
 * total time labels. playAudio packs the title and path into the intent. init shows a loading
 * indicator and wires the back and play/pause buttons, then playOrPause builds the MediaPlayer
 * from those extras. When preparation finishes, playback starts, the seek bar's maximum is set to
 * the duration in milliseconds, and a background thread keeps copying the playback position into
 * the bar, whose change listener refreshes the time labels. The flags isThreadRun and isPause are
 * shared by that thread, the button handler and onDestroy, which ends the loop and releases the
 * player.
 */
package com.velvinia.video.yingshi.activity.function;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class PlayerActivity extends AdActivity {

    @BindView(com.velvinia.video.yingshi.R.id.img)
    ImageView imgSong;

    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(com.velvinia.video.yingshi.R.id.seekbar)
    SeekBar seekBar;

    @BindView(com.velvinia.video.yingshi.R.id.progress)
    TextView proTime;

    @BindView(com.velvinia.video.yingshi.R.id.total)
    TextView totalTime;

    @BindView(com.velvinia.video.yingshi.R.id.playorpause)
    ImageButton playOrPause;

    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    /**
     * Set when the user pauses via the button; the handler starts playback again whenever this is
     * true or the player reports it is not playing.
     */
    private boolean isPause = false;
    /**
     * Keeps MyThread's loop running; it becomes true only in the prepared callback and false in
     * onDestroy. Volatile, because MyThread reads what the UI thread writes.
     */
    private volatile boolean isThreadRun = false;
    /** The running MyThread, which onDestroy waits for before it releases the player. */
    private MyThread myThread;

    //把歌名和歌曲文件的路径传过来就行了
    public static void playAudio(Context context, String title, String path) {
        // The extras "title" and "url" are the keys playOrPause reads back, so both sides must
        // change together.
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", path);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.activity_player;
    }

    @Override
    protected void init() {
        showLoading("正在加载..");
        //设置topbar
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // finish only schedules closing, so the player is stopped here straight away;
                // onDestroy later releases it.
                player.stop();
            }
        });

        //设置控件的监听器
        setListener();
        //设置播放音乐的资源
        playOrPause();
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                //获取总时间
                int total = player.getDuration() / 1000;//以秒为单位

                // Progress changes come both from MyThread and from the user dragging; either way
                // the labels are read from the player rather than the progress argument and
                // converted from milliseconds to seconds, e.g. 83500 ms shows as 01:23.
                int current = player.getCurrentPosition();//获取当前播放的位置
                //设置当前播放时间
                proTime.setText(calculateTime(current / 1000));
                //设置总时间
                totalTime.setText(calculateTime(total));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeking happens only when the finger is lifted; the bar's progress is already in
            // milliseconds, the unit seekTo takes, because its max was set to the duration.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //获取当前播放的位置
                int progress = seekBar.getProgress();
                //设置音乐播放器跳转到响应位置
                player.seekTo(progress);
            }
        });
        showSecondPageAd_TwoBanner(bannerView, findViewById(com.velvinia.video.yingshi.R.id.bannerView2));
    }

    private void setListener() {
        OnClickListener listener = new OnClickListener();
        playOrPause.setOnClickListener(listener);
    }

    private class OnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case com.velvinia.video.yingshi.R.id.playorpause:
                    // Covers both the first tap after preparing and resuming after a pause;
                    // otherwise the tap pauses and swaps the icon back to play.
                    if (!player.isPlaying() || isPause) {
                        //媒体播放器没有正在播放或者处于暂停状态
                        player.start();
                        isPause = false;
                        playOrPause.setImageResource(com.velvinia.video.yingshi.R.mipmap.ic_pause_audio);
                    } else {
                        player.pause();
                        isPause = true;
                        playOrPause.setImageResource(com.velvinia.video.yingshi.R.mipmap.ic_play_audio);
                    }
                    break;
            }
        }
    }

    /**
     * Created in playOrPause; the listeners above reference it and expect it to exist by the time
     * they run.
     */
    private MediaPlayer player;
    private String url, title;

    /**
     * 开启一个线程，用来根据音乐播放的情况来更改进度条
     */
    class MyThread extends Thread {
        @Override
        public void run() {
            super.run();
            //当前进度小于最大进度时持续更新
            while (isThreadRun && seekBar.getProgress() < seekBar.getMax()) {
                // Each pass copies the player's position in milliseconds into the bar, which
                // triggers onProgressChanged to redraw the time labels.
                int progress = player.getCurrentPosition();
                seekBar.setProgress(progress);
            }
        }
    }

    private void playOrPause() {
        // Both extras are written by playAudio under these same keys.
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        topBar.setTitle(title);
        //创建MediaPlayer对象加载音乐
        player = new MediaPlayer();
        //设置音乐播放的类型
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            player.reset();
            //设置音源
            player.setDataSource(this, Uri.parse(url));
            player.prepareAsync();//准备
            //播放准备完成的监听器，在这个监听里面开启进度条的线程
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // Runs once preparation completes. It starts playback and sets the bar's max to
                // the duration in milliseconds so progress and seekTo share units. It then hides
                // the loading indicator and only after that starts the update thread, because the
                // position means something only once the player is prepared.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    //准备成功，开始播放音乐
                    player.start();
                    playOrPause.setImageResource(com.velvinia.video.yingshi.R.mipmap.ic_pause_audio);
                    //获取音乐的总时间
                    int total = player.getDuration();
                    //根据音乐的总时间来设置进度条的最大值
                    seekBar.setMax(total);
                    hideLoading();
                    isThreadRun = true;
                    //因为音频播放开始是异部进行的，所以给控件赋值也要在有音频播放的情况下进行，开启一个线程来完成
                    myThread = new MyThread();
                    myThread.start();
                }
            });
            //循环播放
            player.setLooping(true);
        } catch (Exception e) {
            // Any exception while setting up the source is printed; the loading indicator goes
            // and the user is told.
            e.printStackTrace();
            hideLoading();
            showErrorTip(topBar, "播放失败！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared first, and MyThread waited for, so it leaves its loop before the player it
        // polls is released.
        isThreadRun = false;
        if (myThread != null) {
            try {
                myThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (player.isPlaying()) {
            player.stop();
        }
        player.release();//释放占用的资源
    }

    /**
     * 根据秒数换算成时间格式字符串
     *
     * @return 返回一个时间格式的字符串
     */
    public String calculateTime(int time) {
        // Formats whole seconds as mm:ss, zero-padding each part to two digits; e.g. 125 gives
        // minute 2 and second 5, so "02:05", and 600 gives "10:00".
        if (time >= 60) {
            //时间满一分钟就要算一下
            int minute = time / 60;//计算得到分钟数
            int second = time % 60;//计算得到秒数
            if (minute >= 0 && minute < 10) {
                //分钟只有一位数
                if (second >= 0 && second < 10) {
                    //秒数是一位
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                //分钟不是一位数
                if (second >= 0 && second < 10) {
                    //秒数是一位
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            //时间小于一分钟，分钟数就是00
            if (time >= 0 && time < 10) {
                // Under a minute the minutes are fixed at 00, e.g. 7 gives "00:07" and 45 gives
                // "00:45".
                return "00:0" + time;
            } else {
                return "00:" + time;
            }
        }
        return null;
    }

}
