/*
 * Base for unit pages. onCreate registers the page with AtyManager and builds baseUnit from the
 * extras. It then calls the subclass hooks in a fixed order: initData, bindLayout for the layout
 * to inflate, initView with that view, then doBusiness. A later intent with unitNo switches units
 * through changeFragment, and a result carrying cmd_click waits for passivecmd.
 */
package cn.net.garrotix.study.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.fastjson.JSONObject;

import cn.net.garrotix.study.pdu.utils.AtyManager;
import cn.net.garrotix.study.pdu.utils.BaseUnit;
import cn.net.garrotix.study.utils.JsonUtil;
import cn.net.liantigou.pdu.Pdu;

/**
 * A page that the unit runtime opens with the extras "unitNo" and "cmdParam" of its unit.
 */
public abstract class BaseMainActivity extends AppCompatActivity {
    protected BaseUnit baseUnit;
    private String passiveCmd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AtyManager.getInstance().add(this);
        Bundle bundle = getIntent().getExtras();
        // Set before initData runs, so every hook can read baseUnit. An absent extra leaves that
        // field null.
        baseUnit = new BaseUnit(bundle.getString("unitNo"), bundle.getString("cmdParam"));
        initData(bundle);
        View view = getLayoutInflater().inflate(bindLayout(), null);
        setContentView(view);
        initView(savedInstanceState, view);
        doBusiness();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        String unitNo = intent.getStringExtra("unitNo");
        // An intent without unitNo leaves the shown unit unchanged.
        if (unitNo != null) {
            changeFragment(new BaseUnit(unitNo, intent.getStringExtra("cmdParam")));
        }
    }

    /** A unit that this page opened may hand back a command ("cmd_click") to run here. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.hasExtra("cmd_click")) {
            // Only one command is kept. A later result carrying cmd_click replaces it, and a
            // result without it leaves it alone.
            passiveCmd = data.getStringExtra("cmd_click");
        }
    }

    /** Runs, once, the command that is waiting for this page. */
    protected void passivecmd() {
        JSONObject cmd = JsonUtil.toJSONObject(passiveCmd);
        // Cleared before running, so each stored command runs at most once. Text that is absent or
        // does not parse gives null, and then nothing runs.
        passiveCmd = null;
        if (cmd != null) {
            Pdu.cmd.run(this, cmd.getString("cmdType"), cmd.getString("param"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AtyManager.getInstance().remove(this);
    }

    public abstract void initData(Bundle bundle);

    public abstract int bindLayout();

    public abstract void initView(Bundle savedInstanceState, View view);

    public abstract void doBusiness();

    public abstract void reload(String options);

    public abstract void changeFragment(BaseUnit baseUnit);
}
