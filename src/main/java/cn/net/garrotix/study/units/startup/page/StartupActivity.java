/*
 * Reads the first-start flag written by StartupFirstActivity and asks the unit runtime to open the
 * matching unit with an empty construct param and no title. It then finishes at once, so this page
 * never stays behind the next one.
 */
package cn.net.garrotix.study.units.startup.page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import cn.net.garrotix.study.Config;
import cn.net.garrotix.study.units.startup_first.page.StartupFirstActivity;
import cn.net.garrotix.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * Unit startup: opens startup_first on the very first start of the app, else home, and closes.
 */
public class StartupActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing flag counts as false, so a fresh install goes to startup_first.
        boolean firstDone = getSharedPreferences(StartupFirstActivity.PREFS, MODE_PRIVATE)
                .getBoolean(StartupFirstActivity.FIRST_DONE, false);
        String unitNo = firstDone ? Config.HOME : Config.STARTUP_FIRST;
        Pdu.cmd.run(this, "openUnit", CommonUtil.genClickEventJson(unitNo, null, null));
        finish();
    }
}
