/*
 * Follows the app's start path from StartActivity's privacy dialog through LauncherActivity to
 * MainActivity, using the stub server started by AppTestBase. The first test agrees to the dialog
 * and checks that the launcher reads the ad ids from the server's data file. The other tests cover
 * disagreeing, an agreement already stored in preferences, an emulator build that disables ads,
 * and a stopped server, which must still end in MainActivity. Each launcher test waits with
 * awaitStarted, which idles the main looper until the next activity intent appears or the timeout
 * passes.
 */
package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.velvinia.video.yingshi.activity.LauncherActivity;
import com.velvinia.video.yingshi.activity.StartActivity;
import com.velvinia.video.yingshi.ad.AdConfig;
import com.velvinia.video.yingshi.util.SharedPreferencesUtils;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

public class StartFlowTest extends AppTestBase {

    @Test
    public void firstStartAsksAndAgreeOpensLauncherThenMain() throws Exception {
        // No agreement is stored in preferences here, so StartActivity shows the privacy dialog.
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_privacy_agree).performClick();
        Intent launcher = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcher.getComponent().getClassName());
        assertTrue(start.isFinishing());

        LauncherActivity launch = Robolectric.buildActivity(LauncherActivity.class, launcher).setup().get();
        // Allows 20 s, because the launcher waits on worker threads before starting the next
        // screen.
        Intent main = awaitStarted(launch, 20000);
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The ids come from the server's data file
        JsonObject obj = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(StubServer.DEFAULT_DATA)), "UTF-8"))
                .getAsJsonObject().getAsJsonObject("configs").getAsJsonObject("com.aeotdgx.dldb.afsksoew").getAsJsonObject("obj");
        // Both ids are read from the same data file the stub server serves, so changing that file
        // does not break the test.
        assertEquals(obj.get("huawei").getAsString(), AdConfig.getSplashCodeId());
        assertEquals(obj.get("appName").getAsString(), AdConfig.getAdAppId());
        // The dialog flag must be false once the flow reaches MainActivity.
        assertFalse(AdConfig.Dialogshow);

        // Four tabs over the pager
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        QMUITabSegment tabs = mainActivity.findViewById(R.id.tabs);
        // The tab bar and the pager must agree on four pages.
        assertEquals(4, tabs.getTabCount());
        assertEquals(4, mainActivity.viewPager.getAdapter().getCount());
    }

    @Test
    public void disagreeClosesTheApp() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_privacy_disagree).performClick();
        assertTrue(start.isFinishing());
        // Disagreeing finishes the screen and starts no other activity.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void agreedOnceSkipsTheDialog() {
        // Stores the agreement in the privacy preferences, as an earlier run would have left it.
        new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "privacy").setAgreed();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onAnEmulatorTheAdsGoAndMainOpens() throws Exception {
        // Sets a generic emulator build fingerprint, and the test expects ads to be disabled.
        org.robolectric.shadows.ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:15/AP/1:user/release-keys");
        try {
            LauncherActivity launch = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent main = awaitStarted(launch, 20000);
            assertNotNull(main);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertTrue(AdConfig.adDisable);
        } finally {
            // adDisable is a static field, so it is reset here to keep later tests in the same JVM
            // from seeing ads disabled.
            AdConfig.adDisable = false;
        }
    }

    @Test
    public void serverDownStillEndsInMain() throws Exception {
        // Stops the server before the launcher starts. The 30 s wait covers the failed requests,
        // and finally starts a fresh server.
        server.stop();
        try {
            LauncherActivity launch = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent main = awaitStarted(launch, 30000);
            assertNotNull(main);
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        } finally {
            startServer();
        }
    }
}
