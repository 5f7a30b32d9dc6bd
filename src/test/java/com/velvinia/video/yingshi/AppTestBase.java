package com.velvinia.video.yingshi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.Fragment;

import java.nio.file.Paths;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/** Runs the tests with the stubs/ server on the port that -Dyingshi.server names. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(18089, Paths.get(StubServer.DEFAULT_DATA));
        server.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The device's media store: rows that a test puts on the device, per kind ("video", "audio"). */
    public static class FakeMediaStore extends ContentProvider {
        static final String[] COLUMNS = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DISPLAY_NAME,
                MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE, MediaStore.MediaColumns.DURATION,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT};
        static final List<Object[]> rows = new ArrayList<>();
        static final List<String> kinds = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(COLUMNS);
            for (int i = 0; i < rows.size(); i++) {
                if (uri.getPath().contains("/" + kinds.get(i) + "/")) cursor.addRow(rows.get(i));
            }
            return cursor;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** Puts a media file on the device's media store, with storage access granted. */
    protected static void addMedia(String kind, File file, long durationMs, int width, int height) {
        if (FakeMediaStore.rows.isEmpty()) Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        FakeMediaStore.kinds.add(kind);
        FakeMediaStore.rows.add(new Object[]{FakeMediaStore.rows.size() + 1, file.getName(), file.getAbsolutePath(),
                file.length(), durationMs, width, height});
    }

    /** As on a device, there is a shared external storage (the storage-manager check reads it). */
    @org.junit.Before
    public void externalStorage() {
        org.robolectric.shadows.ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Lets the main looper run what a tap posted (ButterKnife's click debounce re-enables there), as a device would. */
    @org.junit.After
    public void clearMedia() {
        shadowOf(Looper.getMainLooper()).idle();
        FakeMediaStore.rows.clear();
        FakeMediaStore.kinds.clear();
    }

    /** Starts MainActivity as LauncherActivity does, taps a view in a tab and returns the screen it starts. */
    protected static Intent tapInTab(int tab, int viewId) throws InterruptedException {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.viewPager.setCurrentItem(tab);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) main.viewPager.getAdapter()).getItem(tab);
        View view = page.getView().findViewById(viewId);
        view.performClick();
        return awaitStarted(main, 10000);
    }

    /** Opens the screen that an intent names, as the system does. */
    protected static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper (and lets worker threads work) until the activity starts another one. */
    protected static Intent awaitStarted(Activity activity, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return null;
    }

    /** Runs the main looper until the condition holds. */
    protected static boolean await(java.util.function.BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        while (System.currentTimeMillis() < end) {
            if (condition.getAsBoolean()) return true;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return condition.getAsBoolean();
    }
}
