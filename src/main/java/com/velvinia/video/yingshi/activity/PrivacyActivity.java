/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the int extra
 * "type" that showRule puts in the launch Intent. init configures the WebView, picks the title and
 * the request for that type, and adds a back button. Each request posts to api/getPolicyInfo with
 * a fixed umengid and the channel id. On a 200 code it loads ApiConfig.pageHost plus the returned
 * page path; on any other code or an error it loads a bundled asset page. After each page finishes
 * loading, the page's setCompany and textModify JavaScript functions receive the app's company and
 * app name strings.
 */
package com.velvinia.video.yingshi.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.aeotdgx.dldb.afsksoew.R;
import com.velvinia.video.yingshi.base.BaseActivity;
import com.velvinia.video.yingshi.entity.ApiConfig;
import com.velvinia.video.yingshi.entity.ChannelIdConfig;
import com.velvinia.video.yingshi.entity.PolicyInfoModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.annotations.NonNull;
import io.reactivex.rxjava3.observers.ResourceObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {

    @BindView(com.velvinia.video.yingshi.R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    /**
     * Values for the "type" extra read in init; any value other than ShowPolicy falls into the
     * user agreement branch.
     */
    public static final int ShowPolicy = 0;
    public static final int ShowUserAgreement = 1;

    /**
     * Starts this activity from any Context; pass ShowPolicy or ShowUserAgreement, since every
     * other value also shows the user agreement.
     */
    public static void showRule(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.privacy_ui;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void init() {
        // A missing extra defaults to 0, which equals ShowPolicy, so a launch without the extra
        // shows the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        WebSettings settings = webView.getSettings();
        // 设置WebView支持JS

        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        // The client is set before either request starts, so onPageFinished runs for the remote
        // page and for the asset fallback alike.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String companyname = getString(com.velvinia.video.yingshi.R.string.companyname);//修改页面中的xxx公司
                String app_name = getString(com.velvinia.video.yingshi.R.string.app_name);//修改隐私政策中的xxx公司/应用
                // Both names are inserted between single quotes as the argument of a JavaScript
                // call on the loaded page; the returned values are ignored by the empty callbacks.
                webView.evaluateJavascript("setCompany('" + companyname + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
                webView.evaluateJavascript("textModify('" + app_name + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {

                    }
                });
            }
        });
        // ShowUserAgreement shares its branch with default, so unknown type values load the user
        // agreement too.
        switch (type) {
            case ShowPolicy:
                topBar.setTitle("隐私政策");
                getPolicyInfo();
                break;
            case ShowUserAgreement:
            default:
                topBar.setTitle("用户协议");

                getUserRule();
                break;
        }

        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    /**
     * Fetches the user agreement page location; it differs from getPolicyInfo only in the umengid
     * value and in the asset file used as fallback.
     */
    private void getUserRule() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo").add("umengid", "com.aeotdgx.dldb.afsksoew.UserRule")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(@NonNull PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        // Only code 200 uses the server path, appended directly to
                        // ApiConfig.pageHost; any other code loads the bundled agreement page.
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(ApiConfig.pageHost + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        // A network or parse failure also falls back to the bundled page, so the
                        // screen still shows an agreement text.
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        // onComplete is not called after an error
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext for a normal response and hides the loading indicator
                        // shown at the start of the request.
                        System.out.println("onComplete");

                        hideLoading();
                    }
                });
    }


    /**
     * Same request as getUserRule but with the other umengid; its fallback is privacy_policy.html.
     */
    private void getPolicyInfo() {
        showLoading("加载中...");
        RxHttp.postForm("api/getPolicyInfo").add("umengid", "com.aeotdgx.dldb.afsksoew")
                .add("channelId", ChannelIdConfig.getValue())
                .asClass(PolicyInfoModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new ResourceObserver<PolicyInfoModel>() {

                    @Override
                    public void onNext(@NonNull PolicyInfoModel policyInfoModel) {
                        System.out.println("onNext: " + policyInfoModel);
                        if (policyInfoModel.getCode() == 200) {
                            webView.loadUrl(ApiConfig.pageHost + policyInfoModel.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        // onComplete is not called after an error
                        hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");

                        hideLoading();
                    }
                });

    }
}
