/*
 * Shows text as a short toast through the application context kept by SkbApp, so callers need no
 * activity.
 */
package cn.net.garrotix.study.pdu.widget;

import android.widget.Toast;

import cn.net.garrotix.study.SkbApp;

public class Alert {
    public static void open(String text) {
        Toast.makeText(SkbApp.getmContext(), text, Toast.LENGTH_SHORT).show();
    }
}
