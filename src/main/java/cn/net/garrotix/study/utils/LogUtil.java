/*
 * Forwards error text to the Logger library, so logging goes through one call.
 */
package cn.net.garrotix.study.utils;

import com.orhanobut.logger.Logger;

public class LogUtil {
    public static void e(String text) {
        Logger.e(text);
    }
}
