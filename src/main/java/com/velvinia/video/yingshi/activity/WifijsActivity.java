/*
 * Shows an animated network speed-up screen that closes itself. init fills both banner ad
 * containers, sets the title and back button, starts a continuous rotation on js and the
 * rotate_anim resource on zq, and shows the SSID returned by Util.getCurrentSsid. Runnables posted
 * on js reveal jsjd, jsyh and jsql at 1, 4 and 7 seconds. At 10 seconds the last one stops both
 * animations, toasts a completion message and finishes. onDestroy removes all four runnables so
 * none of them runs after the screen is gone.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import cc.shinichi.library.tool.ui.ToastUtil;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.util.Util;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class WifijsActivity extends AdActivity {
    @BindView(com.velvinia.video.yingshi.R.id.js)
    ImageView js;
    @BindView(com.velvinia.video.yingshi.R.id.zq)
    ImageView zq;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(com.velvinia.video.yingshi.R.id.wifiname)
    TextView wifiname;
    @BindView(com.velvinia.video.yingshi.R.id.jsjd)
    TextView jsjd;
    @BindView(com.velvinia.video.yingshi.R.id.cl)
    ConstraintLayout cl;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(com.velvinia.video.yingshi.R.id.jssx)
    TextView jssx;
    @BindView(com.velvinia.video.yingshi.R.id.jsyh)
    TextView jsyh;
    @BindView(com.velvinia.video.yingshi.R.id.jsql)
    TextView jsql;

    public static void show(Context context, int type) {
        Intent intent = new Intent(context, WifijsActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Kept in fields so onDestroy can remove exactly the instances that were posted on js.
     */
    Runnable finishTask;//结束页面
    Runnable showJsjdTask;
    Runnable showJsyhTask;
    Runnable showJsqlTask;

    @Override
    protected void init() {
        showSecondPageAd_TwoBanner(bannerView, findViewById(com.velvinia.video.yingshi.R.id.bannerView2));
        topbar.setTitle("网络加速");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One full turn about the view's centre every 1000 ms, repeated without end at constant
        // speed; fillAfter keeps the last frame after the animation is cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());

        js.startAnimation(rotateAnimation);

        Animation wifiAnimation = AnimationUtils.loadAnimation(activity, com.velvinia.video.yingshi.R.anim.rotate_anim);
        zq.startAnimation(wifiAnimation);

        finishTask = new Runnable() {
            @Override
            public void run() {
                js.clearAnimation();
                zq.clearAnimation();
                ToastUtil.getInstance()._short(activity, "加速完成");
                finish();
            }
        };
        // All delays count from this point in init: 1000, 4000, 7000 and 10000 ms for the four
        // tasks.
        js.postDelayed(finishTask, 10000);

        showJsjdTask = () -> jsjd.setVisibility(View.VISIBLE);
        js.postDelayed(showJsjdTask, 1000);
        showJsyhTask = () -> jsyh.setVisibility(View.VISIBLE);
        js.postDelayed(showJsyhTask, 4000);
        showJsqlTask = () -> jsql.setVisibility(View.VISIBLE);
        js.postDelayed(showJsqlTask, 7000);

        wifiname.setText(Util.getCurrentSsid(activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending runnables keeps a later visibility change or finish from running on
        // a destroyed screen.
        js.removeCallbacks(finishTask);
        js.removeCallbacks(showJsjdTask);
        js.removeCallbacks(showJsyhTask);
        js.removeCallbacks(showJsqlTask);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.activity_wifijs;
    }
}
