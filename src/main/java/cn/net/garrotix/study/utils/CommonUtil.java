/*
 * Static helpers with no shared state. Each call stands alone and touches only its arguments, the
 * system connectivity service or external storage.
 */
package cn.net.garrotix.study.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.squareup.picasso.Picasso;

import java.io.File;

public class CommonUtil {
    /**
     * The param of an openUnit command: {"unitNo":..,"title":..,"options":{"constructParam":{..}}}.
     */
    public static String genClickEventJson(String unitNo, JSONObject constructParam, String title) {
        JSONObject options = new JSONObject();
        // A null constructParam becomes an empty object, so readers always find
        // options.constructParam. Example: genClickEventJson("home", null, null) gives unitNo
        // home, an empty constructParam and no title key, because fastjson leaves out null values
        // by default.
        options.put("constructParam", constructParam == null ? new JSONObject() : constructParam);
        JSONObject param = new JSONObject();
        param.put("unitNo", unitNo);
        param.put("title", title);
        param.put("options", options);
        return param.toJSONString();
    }

    /** Loads image into imageView; the colour shows where there is no image. */
    public static void bindImgWithNoColor(String image, int color, ImageView imageView) {
        // An empty or null address skips Picasso and paints the colour directly. Otherwise the
        // colour shows as a placeholder until the image loads.
        if (TextUtils.isEmpty(image)) {
            imageView.setImageDrawable(new ColorDrawable(color));
        } else {
            Picasso.with(imageView.getContext()).load(image).placeholder(new ColorDrawable(color)).into(imageView);
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network counts as not Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** Makes the folder for downloaded images and returns its path, ending with a slash. */
    public static String setImageDownPath() {
        File folder = new File(Environment.getExternalStorageDirectory(), "zjt/image/");
        folder.mkdirs();
        // The trailing slash lets callers append a file name directly.
        return folder.getPath() + "/";
    }
}
