/*
 * Drives the settings tab and the screens it opens through Robolectric, on top of AppTestBase's
 * stub server and media store. Each test starts MainActivity, taps a settings row or calls a
 * screen's launcher, then rebuilds the started activity from the captured intent with open. The
 * tests check the picture preview, the feedback submit, the about screen and the policy pages,
 * which come from the server or from the app's assets when the server is stopped. The
 * personalised-ads toggle test checks that its state outlives the activity, since it builds
 * MainActivity afresh each time it reads the toggle.
 */
package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.velvinia.video.yingshi.activity.AboutUsActivity;
import com.velvinia.video.yingshi.activity.FeedbackActivity;
import com.velvinia.video.yingshi.activity.PreviewPicActivity;
import com.velvinia.video.yingshi.activity.PrivacyActivity;
import com.velvinia.video.yingshi.ad.TTAdManagerHolder;
import com.velvinia.video.yingshi.fragment.SettingFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {
    /**
     * Gives each test an empty directory that is deleted afterwards.
     */
    @Rule public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void previewShowsThePictureAtThePath() throws Exception {
        File picture = new File(dir.getRoot(), "red.png");
        // Needs an ffmpeg executable on the PATH. Its lavfi colour source writes one 64×48 red
        // frame as the PNG.
        Process p = new ProcessBuilder("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "color=red:s=64x48",
                "-frames:v", "1", picture.getPath()).start();
        // A non-zero exit status means no picture was written, so the test stops here.
        assertEquals(0, p.waitFor());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreviewPicActivity.show(main, picture.getPath());
        // show only starts the screen from main; open builds the PreviewPicActivity from the
        // captured intent.
        PreviewPicActivity preview = open(shadowOf(main).getNextStartedActivity());
        ImageView view = preview.findViewById(R.id.pv_preview);
        // The image is set asynchronously, so the main looper is idled for up to 5 s until a
        // drawable appears.
        assertTrue(await(() -> view.getDrawable() != null, 5000));
        Drawable shown = view.getDrawable();
        // Compares the aspect ratio by cross-multiplying, so a scaled drawable still passes. For
        // example, 128×96 gives 64 × 96 = 48 × 128 = 6144.
        assertEquals(64 * shown.getIntrinsicHeight(), 48 * shown.getIntrinsicWidth());
        assertFalse(preview.isFinishing());
    }

    @Test
    public void feedbackSubmitTipsClearsAndCloses() throws Exception {
        // Tab 3 is the settings page, as the SettingFragment cast in toggle relies on.
        Intent intent = tapInTab(3, R.id.feedback);
        assertEquals(FeedbackActivity.class.getName(), intent.getComponent().getClassName());
        FeedbackActivity feedback = open(intent);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("导出太慢");
        feedback.findViewById(R.id.btnSubmit).performClick();
        java.util.ArrayList<View> tip = new java.util.ArrayList<>();
        // Searches the latest dialog's views for the success tip text; an empty list means no such
        // tip was shown.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(tip, "提交成功", View.FIND_VIEWS_WITH_TEXT);
        assertFalse(tip.isEmpty());
        // The submit clears the text field as well as showing the tip.
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutShowsTheIconAndVersion() throws Exception {
        Intent intent = tapInTab(3, R.id.layoutAbout);
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        AboutUsActivity about = open(intent);
        assertEquals("V1.1", ((TextView) about.findViewById(R.id.tv_app_version)).getText().toString());
        ImageView icon = about.findViewById(R.id.iv_about_us);
        // The icon may load asynchronously, so the test waits for a drawable.
        assertTrue(await(() -> icon.getDrawable() != null, 5000));
    }

    /**
     * Taps a settings row, expects it to open PrivacyActivity, and returns the first URL its
     * WebView loads. It waits up to 10 s because the URL may depend on a server request.
     */
    private static String pageOf(int viewId) throws Exception {
        Intent intent = tapInTab(3, viewId);
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = open(intent);
        WebView web = privacy.findViewById(R.id.webView);
        assertTrue(await(() -> shadowOf(web).getLastLoadedUrl() != null, 10000));
        return shadowOf(web).getLastLoadedUrl();
    }

    /**
     * Reads the whole response body from the stub server and decodes it as UTF-8.
     */
    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    @Test
    public void policyPagesAreTheServedOnes() throws Exception {
        String policy = pageOf(R.id.layoutPrivacy);
        // Passes the URL as the failure message. The prefix comes from the yingshi.server system
        // property.
        assertTrue(policy, policy.startsWith(System.getProperty("yingshi.server")));
        assertTrue(fetch(policy).contains("<h2>隐私政策</h2>"));
        String user = pageOf(R.id.policy);
        assertTrue(fetch(user).contains("<h2>用户协议</h2>"));
    }

    @Test
    public void policyPagesFallBackToTheAppsOwnWithTheServerDown() throws Exception {
        // Stops the shared server. The finally block starts a fresh one, so later tests and the
        // class's stopServer still find a running server.
        server.stop();
        try {
            assertEquals("file:///android_asset/privacy_policy.html", pageOf(R.id.layoutPrivacy));
            assertEquals("file:///android_asset/user_agreement.html", pageOf(R.id.policy));
            // Checks that the fallback page really ships in the app's assets.
            assertNotNull(RuntimeEnvironment.getApplication().getAssets().open("user_agreement.html"));
        } finally {
            startServer();
        }
    }

    /**
     * Builds a new MainActivity on every call, so a second call shows the toggle as restored from
     * stored state rather than from the old view.
     */
    private static ImageView toggle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(3);
        SettingFragment settings = (SettingFragment) ((androidx.fragment.app.FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(3);
        return settings.getView().findViewById(R.id.qib_user_notice);
    }

    @Test
    public void personalisedToggleFlipsIconToastAndState() throws Exception {
        ImageView toggle = toggle();
        // channel "vivo" is among those that show the toggle and its label
        assertEquals(View.VISIBLE, toggle.getVisibility());
        assertEquals(View.VISIBLE, ((View) toggle.getParent()).findViewById(R.id.tv_user_notice).getVisibility());
        // Personalised recommendations start switched on.
        assertTrue(TTAdManagerHolder.getNoticeState());
        toggle.performClick();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertFalse(TTAdManagerHolder.getNoticeState());
        // A fresh screen must show the closed icon, which proves the off state was stored.
        toggle = toggle();
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        toggle.performClick();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertTrue(TTAdManagerHolder.getNoticeState());
        // After the second tap the same view changes its icon in place.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
    }
}
