package com.velvinia.video.yingshi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.velvinia.video.yingshi.activity.StartActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command (mvn -q test -Dtest=StartApp): starts StartActivity as the launcher
 * would, with the stubs/ server running, agrees to the privacy dialog and follows every activity
 * that is started, printing each one reached.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent intent = Intent.makeMainActivity(new android.content.ComponentName(
                "com.aeotdgx.dldb.afsksoew", StartActivity.class.getName()));
        Class<? extends Activity> type = StartActivity.class;
        while (true) {
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("reached: " + type.getName());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_privacy_agree) != null) {
                System.out.println("privacy dialog: agree");
                dialog.findViewById(R.id.btn_privacy_agree).performClick();
            }
            intent = awaitStarted(activity, 30000);
            if (intent == null || intent.getComponent() == null) break;
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (type == MainActivity.class) {
                Robolectric.buildActivity(type, intent).setup();
                System.out.println("reached: " + type.getName());
                break;
            }
        }
    }
}
