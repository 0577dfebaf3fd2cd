/*
 * Application class that sets up process-wide services. The constructor registers the social-share
 * platform keys. onCreate then starts the share API, stores a static context and main-thread
 * handler, sets the image download path, and configures the update checker, a Picasso instance on
 * HTTP/1.1, the pretty logger and a crash handler. MultiDex is installed in attachBaseContext,
 * which runs before onCreate. The static fields are state shared with the rest of the app; style
 * stays null until LaunchActivity fills it after Pdu.init.
 */
package cn.net.garrotix.study;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.net.garrotix.study.pdu.utils.CrashHandler;
import cn.net.garrotix.study.pdu.utils.Style;
import cn.net.garrotix.study.pdu.widget.Alert;
import cn.net.garrotix.study.units.startup.page.StartupActivity;
import cn.net.garrotix.study.units.startup_first.page.StartupFirstActivity;
import cn.net.garrotix.study.utils.CommonUtil;
import cn.net.garrotix.study.utils.LogUtil;

import com.jakewharton.picasso.OkHttp3Downloader;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.squareup.leakcanary.RefWatcher;
import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.beta.upgrade.UpgradeListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import java.util.Collections;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class SkbApp extends MultiDexApplication {
    /**
     * Starts at -1, below any valid list position.
     */
    public static int area3_lastPosition = -1;
    public static Style style;

    public static RefWatcher refWatcher;
    /**
     * Assigned in onCreate, so getmContext returns null before the application has been created.
     */
    private static Context mContext;

    public static Context getmContext() {
        return mContext;
    }

    public static String imageDownPath;//图片下载保存地址
    /**
     * Created in onCreate on the main thread, so it posts work to the main looper.
     */
    public static Handler mainHandler;

    public SkbApp() {
        // Keys are registered here in the constructor, so they are set before onCreate calls
        // UMShareAPI.get.
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_SECRET);
        PlatformConfig.setSinaWeibo(BuildConfig.SINA_APPID, BuildConfig.SINA_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        UMShareAPI.get(this);
        mContext = this;
        mainHandler=new Handler();
        imageDownPath=CommonUtil.setImageDownPath();

        initBugly();


        //配置图片加载
        configPicasso();

        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                        .showThreadInfo(false)
                        .tag("SKB2")
                        .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));

        CrashHandler.getInstance().init(this);

    }




    private void initBugly() {
        // The upgrade check has no start delay and does not run automatically; results of any
        // check reach the listener below.
        Beta.initDelay = 0;
        Beta.autoCheckUpgrade =false;
        Beta.largeIconId = R.mipmap.ic_launcher;
        Beta.smallIconId = R.mipmap.ic_launcher;
        // Downloaded update packages are saved to the public Downloads folder.
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.enableHotfix = false;
        // Upgrade prompts are allowed only on the two startup screens.
        Beta.canShowUpgradeActs.add(StartupActivity.class);
        Beta.canShowUpgradeActs.add(StartupFirstActivity.class);

        Beta.upgradeListener = new UpgradeListener() {
            @Override
            public void onUpgrade(int ret, UpgradeInfo strategy, boolean isManual, boolean isSilence) {
                // A non-null strategy means an update was found. The download starts at once
                // without asking the user, and an alert reports that it is in progress.
                if (strategy != null) {
                    LogUtil.e("strategy.apkUrl=" + strategy.apkUrl);
                    Beta.startDownload();
                    Alert.open("正在下载更新，请稍候");
                } else {
                    Alert.open("没有更新");
                }
            }
        };
    }

    private void configPicasso() {
        //加载在线图片配置
            OkHttpClient client = new OkHttpClient.Builder()
                    .protocols(Collections.singletonList(Protocol.HTTP_1_1))
                    .build();

            Picasso picasso = new Picasso.Builder(this)
                    .downloader(new OkHttp3Downloader(client))
                    .build();

            // Picasso accepts a singleton only before its default instance has been created, so
            // this has to stay early in onCreate.
            Picasso.setSingletonInstance(picasso);
       
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so the secondary dex files load before any setup
        // code uses their classes.
        MultiDex.install(this);
    }
}
