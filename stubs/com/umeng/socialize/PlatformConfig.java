/*
 * Stand-in for the Umeng share SDK (not served): it takes each platform's keys and shares nothing.
 */
package com.umeng.socialize;

public class PlatformConfig {
    /**
     * Keys are dropped here; Umeng stores them for later sharing.
     */
    public static void setWeixin(String appId, String secret) {
    }

    public static void setSinaWeibo(String appKey, String secret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
