/*
 * Splash activity that, on a fresh launch, fetches ad settings from the server, stores them in the
 * shared AdConfig and AdActivity statics, and then either shows a CSJ splash ad or opens
 * MainActivity. Control runs through a chain of callbacks. init picks queryAdMethod or
 * initAdConfig, and both of these continue to showMain to read the on/off switch for each ad type.
 * showMain then calls showMain1 to start the ad SDK, which leads to detectEmulator and
 * loadSplashAd. Each network step retries on error while loadCount allows, then carries on with
 * the config it already has. The paths that reach the main screen go through goToMainActivity.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.velvinia.video.yingshi.App;
import com.velvinia.video.yingshi.MainActivity;
import com.velvinia.video.yingshi.R;
import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.ad.AdConfig;
import com.velvinia.video.yingshi.ad.TTAdManagerHolder;
import com.velvinia.video.yingshi.ad.UIUtils;
import com.velvinia.video.yingshi.base.BaseActivity;
import com.velvinia.video.yingshi.entity.AdConfigModel;
import com.velvinia.video.yingshi.entity.CancelModel;
import com.velvinia.video.yingshi.util.EmulatorDetector;
import com.velvinia.video.yingshi.util.SharedPreferencesUtils;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.ResourceObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    /**
     * Timeout in milliseconds passed to the SDK's loadSplashAd call, so the splash request is
     * given 3.5 s.
     */
    private static final int AD_TIME_OUT = 3500;
    private static final int flashTime = 800;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;
    @BindView(R.id.beian_numb)
    TextView beian_numb;
    /**
     * Attempt counter shared by queryAdMethod, initAdConfig and showMain. Starting at 1, an error
     * retries while the count is 1 or 2, so errors at 1 and 2 retry and the third error (count 3)
     * moves on: at most three tries. It is never reset, so retries spent on the config request
     * leave fewer for showMain.
     */
    private int loadCount = 1;
    private long timeStart = 0;
    private float timeUsed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added to the window, so this and
        // the fullscreen flag come before super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void init() {
        // Analytics starts before the brought-to-front check, so it also runs on the launch that
        // finishes at once.
        initUmeng();
        //从后台被带到前台时直接结束
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here skips the config requests and the splash ad, and leaves the task's
            // existing screens as they are.
            finish();
            return;
        }

        // These are statics, so values left from an earlier run in the same process would
        // otherwise carry over into this launch.
        AdActivity.lastWatchVideo = 0;
        AdActivity.lastShowDialog = 0;
        AdActivity.onlyOneVideo = true;


        // An app id of "1" or an empty splash code id sends the flow to queryAdMethod, which loads
        // the ad ids with a fixed key. Otherwise initAdConfig looks up the settings keyed by the
        // stored app id.
        if ("1".equals(AdConfig.getAdAppId())||TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            queryAdMethod();
        }else {
            initAdConfig();
        }

    }

    private void initUmeng() {
        // Starts Umeng analytics with this build's channel string, and the next line lets it
        // record pages automatically.
        UMConfigure.init(this, AdConfig.UmengId, getString( R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the splash closes with no exit animation.
        overridePendingTransition(0, 0);
    }
    /**
     * Asks the server for the on/off switches of each ad type for this channel, then moves on to
     * showMain1. On a 200 code, each entry is matched by sName ("1" splash, "2" video, "3" dialog,
     * "4" banner, "5" feed). isOpen "1" turns that type on, any other value turns it off, and
     * unknown names are ignored. Any other code disables all ads instead.
     */
    private void showMain() {
        // RxLife.toMain delivers the result on the main thread and ends the subscription with this
        // activity's lifecycle.
        RxHttp.get("api/vip/queryCloseSwitch")
                .add("channel", App.getContext().getString(R.string.channel))
                .asClass(CancelModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<CancelModel>() {
                    @Override
                    public void onNext(@NonNull CancelModel cancelModel) {
                        if (cancelModel.getCode()==200){
                            // Later entries overwrite earlier ones with the same sName, and the
                            // splash switch replaces the isShowSplashAd value chosen by the config
                            // request.
                            for (CancelModel.ObjDTO s : cancelModel.getObj()) {
                                switch (s.getSName()){
                                    case "1":
                                        AdConfig.isShowSplashAd=s.getIsOpen().equals("1");
                                        break;
                                    case "2":
                                        AdConfig.Videoshow=s.getIsOpen().equals("1");
                                        break;
                                    case "3":
                                        AdConfig.Dialogshow=s.getIsOpen().equals("1");
                                        break;
                                    case "4":
                                        AdConfig.Bannershow=s.getIsOpen().equals("1");
                                        break;
                                    case "5":
                                        AdConfig.Feedshow=s.getIsOpen().equals("1");
                                        break;
                                }
                            }
                        }else {
                            AdConfig.adDisable=true;
                        }
                        showMain1();
                    }
                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Once retries are used up, the flow continues with whatever flags the
                        // config step already set.
                        if (loadCount > 2) {
                            showMain1();
                        } else {
                            loadCount++;
                            showMain();
                        }

                    }
                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Waits 500 ms, then decides whether to start the ad SDK. With ads enabled,
     * TTAdManagerHolder.init runs. On success it goes to the emulator check when the splash is on,
     * or straight to MainActivity when it is off. An init failure sets adDisable and opens
     * MainActivity. With ads disabled, MainActivity opens directly.
     */
    private void showMain1() {
        // An empty splash code id forces adDisable, so the SDK is never started without one.
        if (TextUtils.isEmpty(AdConfig.getSplashCodeId())) {
            AdConfig.adDisable = true;
        }
        // The Handler is created here on the main thread, so the delayed block also runs there.
        new Handler().postDelayed(() -> {
            if (!AdConfig.adDisable) {
                Log.i("广告TAG", "开始初始化");
                TTAdManagerHolder.init(new TTAdSdk.Callback() {
                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        if (AdConfig.isShowSplashAd) {
                            //判断是不是模拟器
                            detectEmulator();
                        } else {
                            // Opening MainActivity is moved to the UI thread, whatever thread the
                            // SDK uses for this callback.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    goToMainActivity();
                                }
                            });
                        }
                    }
                    @Override
                    public void fail(int code, String msg) {
                        Log.i("广告TAG", "初始化失败");
                        AdConfig.adDisable = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                goToMainActivity();
                            }
                        });
                    }
                });
            } else {
                goToMainActivity();
            }

        }, 500L);

    }

    /**
     * Loads the ad ids and ad settings with a fixed config key, writes them into AdConfig and
     * AdActivity, and then continues to showMain. With code 200 and a non-null map, the app id and
     * each placement's code id come from the map keys shown, and closeAd 1 disables ads. The mode,
     * the interval and the splash flag are derived as below.
     */
    private void queryAdMethod() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", "com.aeotdgx.dldb.afsksoew")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                //广告ID
                                AdConfig.setAdAppId(obj.get("appName"));
                                // A key missing from the map passes null to its setter.
                                AdConfig.setSplashCodeId(obj.get("huawei"));   //开屏广告
                                AdConfig.setVideoCodeId(obj.get("vivo"));     //激励视频
                                AdConfig.setDialogCodeId(obj.get("xiaomi"));   //插屏广告
                                AdConfig.setBannerCodeId(obj.get("oppo"));    //Banner
                                AdConfig.setFeedCodeId(obj.get("three"));     //原生

                                //关闭广告
                                if (adConfigModel.getCloseAd() == 1) {   //1.关闭广告
                                    AdConfig.adDisable = true;
                                }
                                //广告模式
                                AdConfig.vacation =adConfigModel.getVacation();
                                // The server's vacation value is the default. An adMode of "1" to
                                // "5" replaces it with that number, and any other or missing
                                // adMode keeps the default. E.g. vacation 2 with adMode "4" gives
                                // 4.
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation=5;
                                }

                                //广告间隔
                                String adDelay = obj.get("adDelay");
                                // adDelay is in minutes and is stored in milliseconds: "5" gives 5
                                // × 60 × 1000 = 300000. A non-integer value is logged and leaves
                                // AdDelay unchanged, and values above 35791 minutes overflow int.
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The splash is off only when AdConfig.isHuawei() is true and
                                // either a "zol" entry is present or the mode is 3. Every other
                                // case turns it on, e.g. mode 3 on a device where isHuawei() is
                                // false gives true.
                                if (!TextUtils.isEmpty(obj.get("zol")) || AdConfig.vacation == 3) {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                } else {
                                    AdConfig.isShowSplashAd = true;
                                }
                            } else {
                                // Without a map, adDisable is set from closeAd alone, so it also
                                // becomes false when closeAd is not 1.
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        // Runs after any successful response, whatever its code.
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            queryAdMethod();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Applies the same settings rules as queryAdMethod, but keys the request by the stored app id
     * and leaves the ad ids untouched. It also adds a channel check, then continues to showMain.
     */
    private void initAdConfig() {
        RxHttp.postForm("api/queryConfigByKey")
                .add("key", AdConfig.getAdAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<AdConfigModel>() {
                    @Override
                    public void onNext(@NonNull AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == 200) {
                            Map<String, String> obj = adConfigModel.getObj();
                            if (obj != null) {
                                //判断渠道状态
                                if ("0".equals(obj.get("status")) && "1.1".equalsIgnoreCase(obj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisable = true;
                                }

                                //关闭广告
                                if (adConfigModel.getCloseAd() == 1) {   //1.关闭广告
                                    AdConfig.adDisable = true;
                                }
                                //广告模式
                                AdConfig.vacation =adConfigModel.getVacation();
                                String adMode = obj.get("adMode");
                                if ("1".equals(adMode)) {
                                    AdConfig.vacation = 1;
                                } else if ("2".equals(adMode)) {
                                    AdConfig.vacation = 2;
                                } else if ("3".equals(adMode)) {
                                    AdConfig.vacation = 3;
                                } else if ("4".equals(adMode)) {
                                    AdConfig.vacation = 4;
                                } else if ("5".equals(adMode)) {
                                    AdConfig.vacation=5;
                                }

                                //广告间隔
                                String adDelay = obj.get("adDelay");
                                if (!TextUtils.isEmpty(adDelay)) {
                                    try {
                                        AdActivity.AdDelay = Integer.parseInt(adDelay) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (!TextUtils.isEmpty(obj.get("zol")) || AdConfig.vacation == 3) {
                                    if (AdConfig.isHuawei()) {
                                        AdConfig.isShowSplashAd = false;
                                    } else {
                                        AdConfig.isShowSplashAd = true;
                                    }
                                } else {
                                    AdConfig.isShowSplashAd = true;
                                }

                            } else {
                                AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                            }
                        } else {
                            AdConfig.adDisable = adConfigModel.getCloseAd() == 1;
                        }
                        showMain();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (loadCount > 2) {
                            showMain();
                        } else {
                            loadCount++;
                            // Retries count against the same loadCount as showMain's.
                            initAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows a splash ad only when at least AdDelay ms have passed since the time read through
     * getsplan from the "adsp" preferences, and ads are still enabled. Otherwise it opens
     * MainActivity. E.g. with AdDelay 300000 and a stored time 200000 ms ago, the ad is skipped.
     * setsplan is called before the request, so it runs whether or not the ad later loads.
     */
    private void loadSplashAd() {

        SharedPreferencesUtils sp = new SharedPreferencesUtils(activity, "adsp");
        long now = System.currentTimeMillis();
        if (now - sp.getsplan() >= AdActivity.AdDelay && !AdConfig.adDisable) {
            //距上次开屏广告已超过广告间隔
            sp.setsplan();

            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(dm);

            // The express view size goes to the SDK in dp and the image size in px. The dp height
            // is converted from the px height with px2dip.
            int screenWidthInPx = UIUtils.getScreenWidthInPx(this);
            int screenHeightInPx = UIUtils.getScreenHeight(this);
            float screenWidthInDp = UIUtils.getScreenWidthDp(this);
            float screenHeightInDp = UIUtils.px2dip(this, screenHeightInPx);

            //创建TTAdNative对象
            TTAdNative mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

            //创建开屏广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(AdConfig.getSplashCodeId())
                    .setExpressViewAcceptedSize(screenWidthInDp, screenHeightInDp)
                    .setImageAcceptedSize(screenWidthInPx, screenHeightInPx)
                    .build();
            //请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {

                @Override
                public void onSplashLoadFail(CSJAdError error) {
                    goToMainActivity();
                }

                @Override
                public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                    if (csjSplashAd == null) {
                        return;
                    }

                    // The container is made visible before the ad view is attached to it.
                    mSplashContainer.setVisibility(View.VISIBLE);
                    //把SplashView 添加到ViewGroup中
                    csjSplashAd.showSplashView(mSplashContainer);

                    //设置SplashView的交互监听器
                    csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                            Log.d("广告TAG", "onAdClicked");
                        }

                        // Every close, whatever closetype says, leads to MainActivity.
                        @Override
                        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closetype) {
                            goToMainActivity();
                        }
                    });


                }

                // Left empty because the ad is shown only from onSplashRenderSuccess.
                @Override
                public void onSplashLoadSuccess(CSJSplashAd timeoutType) {

                }

                @Override
                public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError error) {
                    goToMainActivity();
                }
            }, AD_TIME_OUT);

        } else {
            // Opens MainActivity on the UI thread, as the SDK callbacks above do.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            });
        }
    }

    /**
     * Starts MainActivity, removes any splash ad view from the container, then finishes this
     * activity with no exit animation. The removal is skipped if the container field is null.
     */
    final void goToMainActivity() {
        startActivity(new Intent(LauncherActivity.this, MainActivity.class));
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        finish();
    }

    /**
     * Runs EmulatorDetector with debug off and setCheckQumeProps false. It then returns to the UI
     * thread, where an emulator result sets adDisable and opens MainActivity, and any other result loads the splash ad;
     * device info is logged in both cases.
     */
    final void detectEmulator() {
        EmulatorDetector.with(this)
                .setDebug(false)
                .setCheckQumeProps(false)
                .detect(new EmulatorDetector.OnEmulatorDetectorListener() {
                    @Override
                    public void onResult(boolean isEmulator) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (isEmulator) {
                                    AdConfig.adDisable = true;
                                    Log.i("8989", "run: "+EmulatorDetector.getDeviceInfo());
                                    goToMainActivity();
                                } else {
                                    loadSplashAd();
                                    Log.i("8989", "run: "+EmulatorDetector.getDeviceInfo());
                                }
                            }
                        });
                    }
                });

    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_launcher;
    }

}
