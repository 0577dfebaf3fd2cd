/*
 * Any exception from fastjson becomes null, whether from bad syntax or the wrong top-level type,
 * so callers check for null instead of catching.
 */
package cn.net.garrotix.study.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Parses JSON text; bad text gives null.
 */
public class JsonUtil {
    public static JSONObject toJSONObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (Exception e) {
            return null;
        }
    }

    public static JSONArray toJSONArray(String text) {
        try {
            return JSON.parseArray(text);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Binds each element to clazz, and any element that fails to bind makes the whole result null.
     */
    public static <T> List<T> toJSONArray(String text, Class<T> clazz) {
        try {
            return JSON.parseArray(text, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
