/*
 * Stand-in (working replacement) for the downloader cn.woblog.android.downloader, which no registry
 * serves. Records last across restarts as JSON in SharedPreferences; resume fetches the rest of the
 * file over HTTP (Range) on a worker thread, pause stops it.
 */
package cn.woblog.android.downloader.callback;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import cn.woblog.android.downloader.config.Config;
import cn.woblog.android.downloader.domain.DownloadInfo;

public class DownloadManager {
    private final SharedPreferences store;
    private final Map<Integer, DownloadInfo> running = new ConcurrentHashMap<>();
    private Config config;
    private ExecutorService executor;

    public DownloadManager(Context context, Config config) {
        store = context.getSharedPreferences("downloader", Context.MODE_PRIVATE);
        setConfig(config);
    }

    public synchronized void setConfig(Config config) {
        this.config = config;
        if (executor != null) {
            executor.shutdown(); // its queued downloads still run
        }
        executor = Executors.newFixedThreadPool(config.getDownloadThread());
    }

    public DownloadInfo getDownloadById(int id) {
        DownloadInfo info = running.get(id);
        if (info != null) {
            return info;
        }
        String record = store.getString(String.valueOf(id), null);
        return record == null ? null : JSON.parseObject(record, DownloadInfo.class);
    }

    public synchronized void resume(final DownloadInfo info) {
        running.put(info.id, info);
        save(info, DownloadInfo.STATUS_DOWNLOADING);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        });
    }

    public void pause(DownloadInfo info) {
        save(info, DownloadInfo.STATUS_PAUSED);
    }

    private void download(DownloadInfo info) {
        File file = new File(info.path);
        HttpURLConnection conn = null;
        try {
            file.getParentFile().mkdirs();
            conn = (HttpURLConnection) new URL(info.uri).openConnection();
            conn.setConnectTimeout(config.getConnectTimeout());
            conn.setReadTimeout(config.getReadTimeout());
            conn.setRequestProperty("Range", "bytes=" + file.length() + "-");
            boolean append = conn.getResponseCode() == HttpURLConnection.HTTP_PARTIAL;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file, append)) {
                byte[] buffer = new byte[8192];
                int n;
                while (info.status == DownloadInfo.STATUS_DOWNLOADING && (n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            if (info.status == DownloadInfo.STATUS_DOWNLOADING) {
                save(info, DownloadInfo.STATUS_COMPLETED);
            }
        } catch (IOException e) {
            save(info, DownloadInfo.STATUS_ERROR);
        } finally {
            running.remove(info.id);
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void save(DownloadInfo info, int status) {
        info.status = status;
        store.edit().putString(String.valueOf(info.id), JSON.toJSONString(info)).commit();
    }
}
