/*
 * Sets up the whole process and hands out storage paths to the rest of the app. attachBaseContext
 * installs MultiDex. onCreate then stores the instance and a main-thread Handler in static fields
 * and starts the permission, swipe-back, HTTP, LitePal database and Umeng analytics libraries. The
 * other methods build directory paths under the external cache or the public media folders. Most
 * of them create the directory before returning its path.
 */
package com.velvinia.video.yingshi;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import androidx.multidex.MultiDex;

import com.velvinia.video.yingshi.ad.AdConfig;
import com.velvinia.video.yingshi.util.FileUtils;
import com.velvinia.video.yingshi.util.RxHttpManager;
import com.hjq.permissions.XXPermissions;
import com.qmuiteam.qmui.arch.QMUISwipeBackActivityManager;
import com.umeng.commonsdk.UMConfigure;

import java.io.File;

import org.litepal.LitePal;

public class App extends Application {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This must run in attachBaseContext, before onCreate, so that classes split into
        // secondary dex files can load once the libraries start.
        MultiDex.install(App.this);
    }

    private static App context;
    public static Handler handler;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getContext() and handler are static and are only assigned here, so anything reading them
        // before onCreate runs gets null.
        context = this;
        //传入主线程的looper以获取主线程的handler
        handler = new Handler(context.getMainLooper());
        XXPermissions.setScopedStorage(true);
        QMUISwipeBackActivityManager.init(this);
        RxHttpManager.init(this);
        LitePal.initialize(this);
        // preInit gets the Umeng key from AdConfig and the distribution channel from the channel
        // string resource.
        UMConfigure.preInit(this, AdConfig.UmengId, getString(R.string.channel));
    }

    public String getCachePath() {
        // This is the base for both getCacheTempPath and getDatabasePath, so those paths sit
        // inside the app's external cache directory.
        return getExternalCacheDir().getAbsolutePath();
    }

    /**
     * 用于临时存放一些文件
     *
     * @return path
     */
    public String getCacheTempPath() {
        File file = new File(getCachePath() + "/temp");
        // The directory is only created when nothing exists at that path. Callers get the absolute
        // path either way.
        if (!file.exists()) {
            file.mkdirs();
        } else if (file.isFile()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    /**
     * 数据库存放的路径
     *
     * @return path
     */
    public String getDatabasePath() {
        // Only the path string is built here, for example <externalCache>/databases. No directory
        // is created.
        return getCachePath() + "/databases";
    }

    /**
     * @return abspath
     */
    public String getImgPath() {
        // The result is the public Pictures folder plus a subfolder named by the app_name
        // resource.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    public String getImgScanPath() {
        // This is the same Pictures/<app_name> folder as getImgPath with a /scan subfolder added.
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name) + "/scan";
        FileUtils.createFolder(path);
        return path;
    }

    public String getVideoPath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MOVIES).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    /**
     * @return abspath
     */
    public String getAudioPath() {
        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_MUSIC).getAbsolutePath() + "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

    public File getHuaweiThemeFile() {
        //主题文件存放路径：/Huawei/Themes
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Huawei/Themes");
        if (!file.exists()) {
            file.mkdirs();
        } else if (file.isFile()) {
            file.mkdirs();
        }
        return file;
    }

    public String getDownloadPath() {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() +
                "/" + getText(R.string.app_name);
        FileUtils.createFolder(path);
        return path;
    }

}
