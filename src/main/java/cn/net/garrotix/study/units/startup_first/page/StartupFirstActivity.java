/*
 * Builds its whole screen in code as one button, and only a tap moves on. PREFS and FIRST_DONE are
 * public because StartupActivity and the tests use the same key.
 */
package cn.net.garrotix.study.units.startup_first.page;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import cn.net.garrotix.study.Config;
import cn.net.garrotix.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * Unit startup_first: the first-start page. Its button records that the first start is done and
 * opens home.
 */
public class StartupFirstActivity extends AppCompatActivity {
    public static final String PREFS = "startup";
    public static final String FIRST_DONE = "first_start_done";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Button start = new Button(this);
        start.setText("开始学习");
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is stored before home opens, so later starts skip this page. apply
                // updates the in-memory preferences at once and writes to disk in the background.
                getSharedPreferences(PREFS, MODE_PRIVATE).edit().putBoolean(FIRST_DONE, true).apply();
                Pdu.cmd.run(StartupFirstActivity.this, "openUnit", CommonUtil.genClickEventJson(Config.HOME, null, null));
                finish();
            }
        });
        setContentView(start);
    }
}
