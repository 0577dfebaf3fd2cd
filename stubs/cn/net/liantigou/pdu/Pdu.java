/*
 * Stand-in (working replacement) for the unit runtime cn.net.liantigou.pdu, which no registry serves.
 * It reads the unit table (assets/units.json of the app), opens units and edits JSON paths.
 */
package cn.net.liantigou.pdu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.util.Scanner;

public class Pdu {
    private static final String TAG = "Pdu";
    public static final Cmd cmd = new Cmd();
    public static final Dp dp = new Dp();

    static String appKey;
    static String appVersion;
    static String unitFolderPath;
    static JSONObject unitTable;

    public static void init(Context context, String appKey, String appVersion, String unitFolderPath) {
        Pdu.appKey = appKey;
        Pdu.appVersion = appVersion;
        Pdu.unitFolderPath = unitFolderPath;
        try (InputStream in = context.getAssets().open("units.json")) {
            unitTable = JSON.parseObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        } catch (Exception e) {
            Log.e(TAG, "init: no unit table", e);
        }
    }

    public static class Cmd {
        /** cmdType "openUnit" opens the unit whose number cmdParam names. */
        public void run(Activity activity, String cmdType, String cmdParam) {
            try {
                JSONObject param = JSON.parseObject(cmdParam);
                String unitNo = param.getString("unitNo");
                String page = unitTable.getJSONObject("units").getString(unitNo);
                if (!"openUnit".equals(cmdType) || page == null) {
                    Log.e(TAG, "run: nothing to open for " + cmdType + " " + cmdParam);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("unitNo", unitNo);
                intent.putExtra("cmdParam", cmdParam);
                if ("container".equals(page)) {
                    JSONObject container = unitTable.getJSONObject("container");
                    intent.setClassName(activity, container.getString("page"));
                    intent.putExtra("container_config", container.getJSONArray("config").toJSONString());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    activity.startActivity(intent);
                } else {
                    intent.setClassName(activity, unitFolderPath + "." + page);
                    activity.startActivityForResult(intent, 1);
                }
            } catch (Exception e) {
                Log.e(TAG, "run: can't open " + cmdParam, e);
            }
        }
    }

    public static class Dp {
        /** Sets the dotted path in json to value, making objects on the way; returns the new JSON. */
        public String updateNode(String json, String path, String value) {
            JSONObject root = JSON.parseObject(json);
            JSONObject node = root;
            String[] keys = path.split("\\.");
            for (int i = 0; i < keys.length - 1; i++) {
                JSONObject next = node.getJSONObject(keys[i]);
                if (next == null) {
                    next = new JSONObject();
                    node.put(keys[i], next);
                }
                node = next;
            }
            node.put(keys[keys.length - 1], value);
            return root.toJSONString();
        }
    }
}
