/*
 * Stand-in (working replacement) for the downloader cn.woblog.android.downloader, which no registry
 * serves: the service that holds the one DownloadManager.
 */
package cn.woblog.android.downloader;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.Config;

public class DownloadService extends Service {
    private static DownloadManager downloadManager;

    public static synchronized DownloadManager getDownloadManager(Context context, Config config) {
        if (downloadManager == null) {
            downloadManager = new DownloadManager(context.getApplicationContext(), config);
        } else {
            downloadManager.setConfig(config);
        }
        return downloadManager;
    }

    public static synchronized DownloadManager getDownloadManager(Context context) {
        return downloadManager != null ? downloadManager : getDownloadManager(context, new Config());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
