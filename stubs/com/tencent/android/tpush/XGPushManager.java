/*
 * Stand-in for the Tencent push SDK (not served). There is no push server here, so a registration
 * always fails through its callback, and activity reports are dropped.
 */
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public class XGPushManager {
    /**
     * Tencent's SDK instead registers and passes the device token to onSuccess.
     */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        callback.onFail(null, -1, "no push service in this build");
    }

    public static void onActivityStoped(Activity activity) {
    }
}
