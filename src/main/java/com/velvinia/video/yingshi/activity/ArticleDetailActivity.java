/*
 * Shows an article's HTML body in a web view under a title bar. showDetail starts the activity
 * with a DataModel stored under the "model" extra. init reads the title and content from that
 * model. The content is cleaned with Jsoup on a background thread: images are stretched to full
 * width and links lose their href. The result is then posted back to the UI thread and loaded into
 * the web view. A banner ad is shown below.
 */
package com.velvinia.video.yingshi.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.velvinia.video.yingshi.ad.AdActivity;
import com.velvinia.video.yingshi.entity.DataModel;
import com.velvinia.video.yingshi.view.ProgressWebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.R;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(com.aeotdgx.dldb.afsksoew.R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;
    @BindView(com.velvinia.video.yingshi.R.id.webView)
    ProgressWebView webView;


    /**
     * DataModel is passed as a Serializable extra, and its key must match the one init reads.
     */
    public static void showDetail(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return com.velvinia.video.yingshi.R.layout.web_ui;
    }

    @Override
    protected void init() {
        // The activity has to be started through showDetail. Without the "model" extra this cast
        // gives null, and the next line throws.
        DataModel dataModel = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(dataModel.getTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> {
            finish();
        });
        getArticle(dataModel.getContent());
        showSecondPage_OneBanner(bannerView);
    }

    private void getArticle(final String contentStr) {
        showLoading("加载中...");
        // Parsing is done off the main thread. The loading indicator shown just before is hidden
        // when the posted block runs.
        Thread parseThread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document doc = Jsoup.parse(contentStr);
                    Elements images = doc.getElementsByTag("img");
                    for (Element image : images) {
                        // The inline style is removed first, because inline CSS would otherwise
                        // override the width and height attributes set on the next line.
                        image.removeAttr("style");
                        image.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = doc.getElementsByTag("a");
                    for (Element a : as) {
                        // Links keep their text but have nowhere to go once the href is removed.
                        a.removeAttr("href");
                    }
                    String s = doc.toString();
                    // The WebView and the loading state can only be touched on the UI thread, so
                    // the result is posted through the top bar's message queue.
                    topBar.post(() -> {
                        hideLoading();
                        webView.loadDataWithBaseURL(null, s, "text/html", "utf-8", null);
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        parseThread.start();

    }
}
