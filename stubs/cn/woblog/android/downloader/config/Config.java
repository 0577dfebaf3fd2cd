/*
 * Stand-in (working replacement) for the downloader cn.woblog.android.downloader, which no registry
 * serves: the downloader's settings.
 */
package cn.woblog.android.downloader.config;

public class Config {
    private int downloadThread = 2;
    private int connectTimeout = 10 * 1000;
    private int readTimeout = 10 * 1000;

    public int getDownloadThread() {
        return downloadThread;
    }

    /** How many downloads run at a time. */
    public void setDownloadThread(int downloadThread) {
        this.downloadThread = downloadThread;
    }

    /** Kept for callers; this replacement fetches each download over one connection. */
    public void setEachDownloadThread(int eachDownloadThread) {
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public void setConnectTimeout(int connectTimeout) {
        this.connectTimeout = connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }
}
