/*
 * Stand-in (working replacement) for the downloader cn.woblog.android.downloader, which no registry
 * serves: one download's record, kept as JSON by DownloadManager.
 */
package cn.woblog.android.downloader.domain;

public class DownloadInfo {
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_PAUSED = 3;
    public static final int STATUS_COMPLETED = 4;
    public static final int STATUS_ERROR = 5;

    public int id;
    public String uri;
    public String path;
    public volatile int status;

    public int getStatus() {
        return status;
    }
}
