/*
 * Robolectric tests for the tools opened with tapInTab(1, …): phone info, battery, large-file
 * cleanup and Wi-Fi. Each test first fakes system state through shadows, such as the build model,
 * memory info, a sticky battery broadcast, files on external storage or a Wi-Fi connection. It
 * then taps a menu item, checks which activity class the returned intent names, opens that intent
 * with open and reads the screen's views. Results that arrive later are polled with await, which
 * takes a condition and a limit in milliseconds.
 */
package com.velvinia.video.yingshi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvinia.video.yingshi.activity.GetBatteryInfo;
import com.velvinia.video.yingshi.activity.LargeFileCleanupActivity;
import com.velvinia.video.yingshi.activity.ShowPhoneActivity;
import com.velvinia.video.yingshi.activity.WifijsActivity;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

public class Tab2Test extends AppTestBase {

    /**
     * Reads a view's text as a String; a missing id or a view that is not a TextView makes the
     * cast or the call throw and fails the test.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void phoneInfoShowsDeviceCpuAndMemoryOfThisDevice() throws Exception {
        ShadowBuild.setModel("Model T9");
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1 GiB available, so the screen should report 3 GiB used; the assertion
        // checks only the leading digit, so any unit or decimals after it pass.
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        memory.availMem = 1024L * 1024 * 1024;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);

        Intent device = tapInTab(1, R.id.menu1);
        assertEquals(ShowPhoneActivity.class.getName(), device.getComponent().getClassName());
        assertTrue(text(open(device), R.id.title).contains("设备型号：Model T9"));
        String cpu = text(open(tapInTab(1, R.id.menu3)), R.id.title);
        assertTrue(cpu.contains("CPU 核心数：" + Runtime.getRuntime().availableProcessors()));
        String ram = text(open(tapInTab(1, R.id.menu5)), R.id.title);
        // ram is passed as the failure message so that a mismatch shows the whole text.
        assertTrue(ram, ram.contains("总运行内存：4") && ram.contains("已用运行内存：3"));
    }

    @Test
    public void batteryShowsTheBroadcastAndUptimeTicks() throws Exception {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3900).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion")
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_AC);
        // Sent as sticky so that a receiver registered later, when the screen opens, still gets
        // this intent at once.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        Intent intent = tapInTab(1, R.id.menu2);
        assertEquals(GetBatteryInfo.class.getName(), intent.getComponent().getClassName());
        GetBatteryInfo info = open(intent);
        // Level 57 of scale 100 shows as "57%".
        assertEquals("57%", text(info, R.id.level_BatteryInfo));
        assertEquals("3900mV", text(info, R.id.voltage_BatteryInfo));
        // The temperature extra is in tenths of a degree: 315 becomes 31.5.
        assertEquals("31.5℃", text(info, R.id.temperature_BatteryInfo));
        assertEquals("Li-ion", text(info, R.id.technology_BatteryInfo));
        assertEquals("充电中", text(info, R.id.status_BatteryInfo));
        assertEquals("良好", text(info, R.id.health_BatteryInfo));
        assertEquals("交流电源", text(info, R.id.plugged_BatteryInfo));
        // Advances the main looper's clock by two hours so that the uptime field, written as hours
        // first, should start with "02:".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertTrue(await(() -> text(info, R.id.runtime_BatteryInfo).startsWith("02:"), 5000));
    }

    /**
     * True while a live thread whose class is GetBatteryInfo's nested TimeThread exists, which is
     * how the test sees whether the timer is running.
     */
    private static boolean timerRuns() {
        return Thread.getAllStackTraces().keySet().stream()
                .anyMatch(t -> t.isAlive() && t.getClass().getName().endsWith("GetBatteryInfo$TimeThread"));
    }

    @Test
    public void batteryTimerStopsWhenLeftAndRunsAgainOnReturn() throws Exception {
        org.robolectric.android.controller.ActivityController<GetBatteryInfo> screen =
                org.robolectric.Robolectric.buildActivity(GetBatteryInfo.class).setup();
        assertTrue(timerRuns());
        screen.pause();
        // The thread ends on its own after pause, so the test waits up to 3 s instead of checking
        // at once.
        assertTrue(await(() -> !timerRuns(), 3000));
        screen.resume();
        // No wait here, so resume must have started a new timer thread before it returns.
        assertTrue(timerRuns());
        screen.pause().stop().destroy();
        assertTrue(await(() -> !timerRuns(), 3000));
    }

    /**
     * Creates or overwrites a file with exactly the given length by setLength, without writing any
     * data.
     */
    private static File sized(File dir, String name, long bytes) throws Exception {
        File f = new File(dir, name);
        try (RandomAccessFile raf = new RandomAccessFile(f, "rw")) {
            raf.setLength(bytes);
        }
        return f;
    }

    /**
     * Depth-first search of the view tree for the first TextView whose text equals text exactly;
     * returns null if none matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void largeFilesListsOnlyVisibleBigFilesAndDeletesTheCheckedOne() throws Exception {
        File root = Environment.getExternalStorageDirectory();
        File movies = new File(root, "Movies");
        movies.mkdirs();
        // 20 MiB = 20,971,520 bytes. With keep at the limit, gone one byte over, small one byte
        // under and the dot-named file at the limit, the test expects two rows: files of at least
        // the limit, found in subfolders too, with hidden names left out.
        long limit = 20 * 1024 * 1024;
        File keep = sized(root, "keep.bin", limit);
        File gone = sized(movies, "gone.bin", limit + 1);
        sized(root, "small.bin", limit - 1);
        sized(root, ".hidden.bin", limit);
        // Granted before the screen opens, since the scan is expected to run as soon as the screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);

        Intent intent = tapInTab(1, R.id.menu4);
        assertEquals(LargeFileCleanupActivity.class.getName(), intent.getComponent().getClassName());
        LargeFileCleanupActivity cleanup = open(intent);
        RecyclerView list = cleanup.findViewById(R.id.recycler_large_file);
        assertTrue(await(() -> list.getAdapter().getItemCount() == 2, 10000));

        cleanup.findViewById(R.id.qib_delete).performClick();
        // Deleting with nothing checked must show a dialog with the "未选择文件！" text rather than
        // delete anything.
        assertTrue(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "未选择文件！") != null);

        // Measure and layout make the RecyclerView bind its rows; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The test does not fix the order of the list, so it picks whichever row holds gone's
        // path.
        int row = cleanup.getLargeFiles().get(0).getPath().equals(gone.getAbsolutePath()) ? 0 : 1;
        ((CheckBox) list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.cb_file)).setChecked(true);
        cleanup.findViewById(R.id.qib_delete).performClick();
        // The confirm dialog appears asynchronously and must name the count of checked files, here
        // 1.
        assertTrue(await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除这1个文件吗？") != null, 5000));
        android.app.Dialog confirm = ShadowDialog.getLatestDialog();
        withText(confirm.getWindow().getDecorView(), "确定").performClick();

        // After deletion only keep's row remains, the file is gone from disk and the delete button
        // is enabled again.
        assertTrue(await(() -> list.getAdapter().getItemCount() == 1, 10000));
        assertFalse(gone.exists());
        assertTrue(keep.exists());
        assertTrue(cleanup.findViewById(R.id.qib_delete).isEnabled());

        // A file that can't be deleted (a folder now stands at its path) keeps its row.
        assertTrue(keep.delete() && keep.mkdir());
        // Layout again, because the adapter's data changed after the deletion and the old view
        // holders no longer match.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        ((CheckBox) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_file)).setChecked(true);
        cleanup.findViewById(R.id.qib_delete).performClick();
        assertTrue(await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定删除这1个文件吗？") != null, 5000));
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        // The failure dialog counts the files that could not be deleted, and the row stays in the
        // list.
        assertTrue(await(() -> withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1个文件删除失败") != null, 10000));
        assertEquals(1, list.getAdapter().getItemCount());
        // Removes the folder left at keep's path.
        keep.delete();
    }

    @Test
    public void wifiShowsTheConnectedNetworkAndFinishes() throws Exception {
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set with quotes, as Android reports it; the screen must show it without
        // them.
        shadowOf(wifi).setSSID("\"HomeNet\"");
        WifiManager manager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(manager).setConnectionInfo(wifi);
        Intent intent = tapInTab(1, R.id.menu6);
        assertEquals(WifijsActivity.class.getName(), intent.getComponent().getClassName());
        WifijsActivity speed = open(intent);
        assertEquals("HomeNet", text(speed, R.id.wifiname));
        // After 2 s of looper time the jsjd view must be visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, speed.findViewById(R.id.jsjd).getVisibility());
        // 9 s more, 11 s in all, must be enough for the toast "加速完成" and for the screen to finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals("加速完成", ShadowToast.getTextOfLatestToast());
        assertTrue(speed.isFinishing());
    }
}
