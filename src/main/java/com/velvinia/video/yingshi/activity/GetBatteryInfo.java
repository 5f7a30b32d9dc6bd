/*
 * Shows a live battery-status screen with banner ads and a top bar whose back button closes it.
 * InitView registers mBroadcastReceiver for battery-change broadcasts, and each broadcast
 * refreshes the level, scale, voltage, temperature, technology, status, health, plug type and
 * uptime labels. A background TimeThread loops while the static runtime flag is true and sends a
 * REFRESH_TIME message to TimeHandler about once a second, so the uptime label also ticks between
 * broadcasts. onPause calls stopTimeThread and unregisters the receiver, and onResume registers
 * and starts them again. The view fields are
 * filled in by the generated binding class before init runs.
 */
package com.velvinia.video.yingshi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.ad.AdActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * 获取手机电池信息
 */

public class GetBatteryInfo extends AdActivity {

    /**
     * Launches this screen from any Context with a plain explicit intent and no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, GetBatteryInfo.class);
        context.startActivity(intent);
    }

    /**
     * These fields are assigned by GetBatteryInfo_ViewBinding from the ids named in each
     * annotation, and they are null again after unbind.
     */
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.status_BatteryInfo)
    TextView statusBatteryInfo;
    @BindView(R.id.plugged_BatteryInfo)
    TextView pluggedBatteryInfo;
    @BindView(R.id.level_BatteryInfo)
    TextView levelBatteryInfo;
    @BindView(R.id.scale_BatteryInfo)
    TextView scaleBatteryInfo;
    @BindView(R.id.voltage_BatteryInfo)
    TextView voltageBatteryInfo;
    @BindView(R.id.temperature_BatteryInfo)
    TextView temperatureBatteryInfo;
    @BindView(R.id.technology_BatteryInfo)
    TextView technologyBatteryInfo;
    @BindView(R.id.health_BatteryInfo)
    TextView healthBatteryInfo;
    @BindView(R.id.runtime_BatteryInfo)
    TextView runtimeBatteryInfo;
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topbar;


    @Override
    protected int getContentViewId() {
        // This layout must contain every id bound below, since the binding throws if any required
        // view is absent.
        return R.layout.activity_battery;
    }

    @Override
    protected void init() {
        // Ads are set up first, then the receiver and timer start, and only then the title and
        // back button are configured.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
        InitView();
        topbar.setTitle("电池信息");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //
// 获取手机电池信息
//
    private void InitView() {
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
        // battery state to onReceive at once rather than waiting for the next change.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        // 注册广播
        this.registerReceiver(mBroadcastReceiver, filter);
        // timeThread is passed here, and a fresh TimeThread is started only when that argument is
        // null.
        startTimeThread(timeThread);
    }

    // 广播接收器
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Each extra defaults to 0 when missing, and technology may be null.
            if (intent.getAction().equals(Intent.ACTION_BATTERY_CHANGED)) {
                //电池状态
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                //电池健康状态
                int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0);
                //电池电量
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                //电池最大电量
                int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
                //充电类型
                int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
                //电池电压
                int voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0);
                //电池温度
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                //电池技术
                String technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY);
                levelBatteryInfo.setText(level + "%");
                // Scale is the maximum value of level, so the percentage shown for level equals
                // level/scale only when scale is 100.
                scaleBatteryInfo.setText(scale + "%");
                voltageBatteryInfo.setText(voltage + "mV");
                // The temperature extra is in tenths of a degree Celsius, so for example 315
                // becomes 31.5℃.
                temperatureBatteryInfo.setText((float) temperature / 10 + "℃");
                // Concatenating with an empty string turns a null technology into the text "null"
                // instead of throwing.
                technologyBatteryInfo.setText("" + technology);
                // elapsedRealtime is milliseconds since boot, so this shows uptime as hh:mm:ss.
                runtimeBatteryInfo.setText(msToTime(SystemClock.elapsedRealtime()));
                // Any value matching none of the cases, including the default 0, leaves the
                // previous status text unchanged.
                switch (status) {
                    case BatteryManager.BATTERY_STATUS_UNKNOWN:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_UNKNOWN));
                        break;
                    case BatteryManager.BATTERY_STATUS_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_DISCHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_DISCHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_NOT_CHARGING));
                        break;
                    case BatteryManager.BATTERY_STATUS_FULL:
                        statusBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_status_FULL));
                        break;
                }
                // As with status, an unlisted health value leaves the label as it was.
                switch (health) {
                    case BatteryManager.BATTERY_HEALTH_UNKNOWN:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNKOWN));
                        break;
                    case BatteryManager.BATTERY_HEALTH_GOOD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_GOOD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVERHEAT:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_OVERHEAT));
                        break;
                    case BatteryManager.BATTERY_HEALTH_DEAD:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_DEAD));
                        break;
                    case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_VOLTAGE));
                        break;
                    case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
                        healthBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_health_UNSPECIFIED_FAILURE));
                        break;
                }
                // Only AC and USB get a label, and every other plug value, including 0 for none,
                // clears the text.
                switch (plugged) {
                    case BatteryManager.BATTERY_PLUGGED_AC:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_AC));
                        break;
                    case BatteryManager.BATTERY_PLUGGED_USB:
                        pluggedBatteryInfo.setText(getResources().getString(R.string.BatteryInfo_plugged_USB));
                        break;
                    default:
                        pluggedBatteryInfo.setText("");
                        break;
                }
            }
        }
    };

    // 转换时间格式 时:分:秒
    private String msToTime(long ms) {
        // Splits milliseconds into hours, minutes and seconds, zero-pads each part to two digits
        // and joins them with colons.
        String time = "";
        int s = 0; // 秒
        int m = 0; // 分
        int h = 0; // 时

        // For example, 3723000 ms gives s=3723, then h=1, m=3723%3600/60=2 and s=3, so the result
        // is "01:02:03".
        s = (int) (ms / 1000);
        h = s / 3600;
        m = s % 3600 / 60;
        s = s % 60;

        // 秒有两位
        if (s < 10) {
            time = "0" + s;
        } else {
            time = String.valueOf(s);
        }

        // 分有两位
        if (m < 10) {
            time = "0" + m + ":" + time;
        } else {
            time = m + ":" + time;
        }

        // 时有两位
        if (h < 10) {
            // Hours are not wrapped at 24, so 100 hours produces "100:" followed by the minutes
            // and seconds.
            time = "0" + h + ":" + time;
        } else {
            time = h + ":" + time;
        }

        return time;
    }


    //运行时间
    private static boolean runtime = false;
    /**
     * Message code that TimeThread sends and TimeHandler checks, and other message codes are
     * passed to the base handler only.
     */
    private static final int REFRESH_TIME = 1;
    private TimeThread timeThread;

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and may update views posted from TimeThread.
     */
    Handler TimeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (msg.what == REFRESH_TIME) {
                runtimeBatteryInfo.setText(msToTime(SystemClock.elapsedRealtime()));
            }
            super.handleMessage(msg);
        }
    };

    /**
     * runtime is static, so it is shared by every instance of this activity, and setting it true
     * before start keeps the new thread's loop running.
     */
    private void startTimeThread(Thread thread) {
        if (thread == null) {
            runtime = true;
            timeThread = new TimeThread();
            timeThread.start();
        }
    }

    /**
     * Does nothing when thread is null, and otherwise interrupts the given thread, clears runtime
     * and forgets the thread, so the next InitView starts a new one.
     */
    private void stopTimeThread(Thread thread) {
        if (thread != null) {
            thread.interrupt();
            runtime = false;
            timeThread = null;
        }
    }

    class TimeThread extends Thread {
        @Override
        public void run() {
            // runtime is read once per pass, so the loop ends only after the flag turns false and
            // the current sleep finishes.
            while (runtime) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // An interrupted sleep is only logged, and the message below is still sent in
                    // that pass.
                    e.printStackTrace();
                }
                android.os.Message msg = new android.os.Message();
                msg.what = REFRESH_TIME;
                // A new Message is built each pass and handed to TimeHandler so the label is
                // updated on the main thread, not on this worker.
                TimeHandler.sendMessage(msg);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // After a pause the receiver and timer are gone; they start again here.
        if (timeThread == null) InitView();
    }


    @Override
    protected void onPause() {
        // Stops the timer and drops the receiver before the base class pauses.
        stopTimeThread(timeThread);
        this.unregisterReceiver(mBroadcastReceiver);
        super.onPause();
    }

}
