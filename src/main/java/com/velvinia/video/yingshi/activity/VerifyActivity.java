/*
 * Runs a slider check before the launcher screen: a SeekBar with range 0 to 10000 moves a
 * SlideImageView piece, and releasing the bar decides success or failure. init first initializes
 * Umeng analytics, then loads the image and wires the listeners. The seek listener records when
 * dragging starts and maps progress to a fraction from 0 to 1. The touch listener measures the
 * drag time on release and asks the image view, with 0.1 as argument, whether the position passes.
 * Success resets the AdActivity static fields, opens LauncherActivity and finishes; failure
 * redraws the image and resets the bar.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.ad.AdConfig;
import com.velvinia.video.yingshi.base.BaseActivity;
import com.velvinia.video.yingshi.util.ImageviewUtil;
import com.velvinia.video.yingshi.view.SlideImageView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

public class VerifyActivity extends BaseActivity {
    private int loadCount = 1;

    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.seekBar1)
    SeekBar seekBar;
    @BindView(R.id.slideimga)
    SlideImageView slideImageView;
    @BindView(R.id.resultText)
    TextView resultText;
    @BindView(R.id.flash_view)
    View flashView;
    @BindView(R.id.beian_numb)
    TextView beian_numb;


    /**
     * Length in milliseconds of the flash sweep started by flashShowAnime.
     */
    private final static int flashTime = 800;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Window features have to be requested before any content is added, so this and the
        // fullscreen flags come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    private static final int AD_TIME_OUT = 3500;

    private float timeUsed;
    private long timeStart = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_verify;
    }

    @Override
    protected void init() {
        initUmeng();
        slideImageView.setImageBitmap(
                BitmapFactory.decodeResource(getResources(), ImageviewUtil.getimage()));
        seekBar.setMax(10000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress times 0.0001 yields 0.0 to 1.0; for example progress 2500 moves the
                // piece to 0.25.
                slideImageView.setMove(progress * 0.0001);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                timeStart = System.currentTimeMillis();
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {

            }
        });

        seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Elapsed drag time in seconds, for example 1500 ms between touch start and
                    // release gives 1.5.
                    timeUsed = (System.currentTimeMillis() - timeStart) / 1000f;
                    if (slideImageView.isTrue(0.1)) {
                        flashShowAnime();
                        updateText("验证成功,耗时:" + timeUsed + "秒");
                        // These AdActivity statics are reset on each successful check, before
                        // LauncherActivity opens.
                        AdActivity.lastWatchVideo = 0;
                        AdActivity.lastShowDialog = 0;
                        AdActivity.onlyOneVideo = true;
                        startActivity(new Intent(activity, LauncherActivity.class));
                        finish();
                    } else {
                        reInit();
                        updateText("验证失败");
                    }
                }
                // Returning false lets the SeekBar still handle the touch itself, so dragging
                // keeps working alongside this listener.
                return false;
            }
        });
    }

    private void updateText(final String text) {
        // Posting through runOnUiThread lets this be called from any thread while the TextView is
        // touched only on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                resultText.setText(text);
            }
        });

    }

    /**
     * Prepares a new attempt: redraws the image, puts the bar back to 0, clears the message and
     * hides the flash view.
     */
    private void reInit() {
        slideImageView.setReDraw();
        seekBar.setProgress(0);
        resultText.setText("");
        flashView.setVisibility(View.INVISIBLE);
    }

    private void flashShowAnime() {
        // Slides the view from one of its own widths to the right to one width to the left over
        // flashTime ms, with no vertical movement; the listener hides it again when the sweep
        // ends.
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, -1,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(flashTime);
        flashView.setVisibility(View.VISIBLE);
        flashView.setAnimation(mShowAction);
        mShowAction.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                flashView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * 友盟获取用户数据
     */
    private void initUmeng() {
        //友盟初始化
        UMConfigure.init(this, AdConfig.UmengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }


    /**
     * Passing 0 and 0 right after super.finish removes the closing transition animation.
     */
    @Override
    public void finish() {

        super.finish();
        overridePendingTransition(0, 0);
    }
}
