/*
 * Reparses the stored array on every call, so results always reflect the latest write.
 */
package cn.net.garrotix.study.units.download_my.util;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import cn.net.garrotix.study.SkbApp;

/**
 * The app's record of cached videos: one JSON array in SharedPreferences "cache_video" under
 * "videos", each record with at least "folder" and "status" (1 = downloading).
 */
public class CacheVideoUtil {
    private static final CacheVideoUtil instance = new CacheVideoUtil();

    public static CacheVideoUtil getInstance() {
        return instance;
    }

    public JSONArray getVideoStatus(int status) {
        // A missing key falls back to an empty array, which gives an empty result.
        String videos = SkbApp.getmContext().getSharedPreferences("cache_video", Context.MODE_PRIVATE).getString("videos", "[]");
        JSONArray result = new JSONArray();
        for (Object video : JSON.parseArray(videos)) {
            // getIntValue reads a missing status as 0. Example: for records v1 with status 1 and
            // v3 with status 3, getVideoStatus(1) returns only v1.
            if (((JSONObject) video).getIntValue("status") == status) {
                result.add(video);
            }
        }
        return result;
    }
}
