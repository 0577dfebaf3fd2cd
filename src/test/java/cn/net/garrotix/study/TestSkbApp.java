/*
 * Runs before SkbApp.onCreate in tests. It clears the Picasso singleton and the download manager
 * so the app builds them again. It also removes logger adapters left by an earlier test.
 */
package cn.net.garrotix.study;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;

import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import cn.woblog.android.downloader.DownloadService;

/**
 * Robolectric makes a new application for each test while statics live on: reset them first.
 */
public class TestSkbApp extends SkbApp {
    /** What reached the handler that the platform had set before the app started. */
    static final List<Throwable> earlierHandlerGot = new ArrayList<>();

    @Override
    public void onCreate() {
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
        ReflectionHelpers.setStaticField(DownloadService.class, "downloadManager", null);
        Logger.clearLogAdapters();
        // Installed just before super.onCreate, so it is the earlier handler that CrashHandler
        // hands crashes to, as SkbAppTest checks.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> earlierHandlerGot.add(e));
        super.onCreate();
    }
}
