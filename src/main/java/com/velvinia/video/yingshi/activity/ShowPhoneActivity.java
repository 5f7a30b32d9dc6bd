/*
 * Shows one kind of device information as text under a title, chosen by the int extra "type" set
 * by start: 0 CPU, 1 storage usage, 2 device details, 3 RAM. init fills the two banner ad
 * containers, adds a back button, then sets the title and text for the type. The text is set to
 * the device details first, so a type outside 0 to 3 keeps that text and the title is left
 * unchanged.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.util.DeviceInfoUtils;
import com.velvinia.video.yingshi.util.SDCardUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

public class ShowPhoneActivity extends AdActivity {
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, ShowPhoneActivity.class);
        intent.putExtra("type", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.activity_show;
    }

    @BindView(com.velvinia.video.yingshi.R.id.title)
    TextView title;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    @Override
    protected void init() {
        title.setText(DeviceInfoUtils.getDeviceAllInfo(activity));

        // The second banner container is fetched with findViewById because it has no bound field.
        showSecondPageAd_TwoBanner(bannerView, findViewById(com.velvinia.video.yingshi.R.id.bannerView2));

        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        int type = getIntent().getIntExtra("type", 0);
        switch (type) {
            case 0:
                topbar.setTitle("CPU信息");
                title.setText(DeviceInfoUtils.getCpuInfo());
                break;
            case 1:

                topbar.setTitle("内存信息");
                // Each SDCardUtils call gets 0 as its second argument; the first value is followed
                // by a percent sign, while the other two are shown as returned.
                title.setText(
                        "已用" + SDCardUtils.getStorageInfo3(mContext, 0) + "%\n" +
                                "总内存：" + SDCardUtils.getStorageInfo1(mContext, 0) + "\n" +
                                "已用内存：" + SDCardUtils.getStorageInfo2(mContext, 0));
                break;
            case 2:
                topbar.setTitle("设备信息");
                title.setText(
                        DeviceInfoUtils.getDeviceAllInfo(activity));
                break;
            case 3:
                topbar.setTitle("运行内存信息");
                title.setText(
                        SDCardUtils.getRAMInfos(activity));
                break;

        }


    }
}
