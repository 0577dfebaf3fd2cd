/*
 * Hosts the app's five-tab main screen: a bottom bar of five button groups and a frame that shows
 * one of five fragments at a time. The tab labels, icons and visibility come from a JSON string in
 * the launch bundle, which bindData2Activity applies before opening the first tab through
 * changeFragment. Bar taps and push payloads are not switched here directly but sent as commands
 * to Pdu.cmd.run. changeFragment maps a unit key to an index, and switchFragment hides the old
 * fragment, shows the new one and recolours the bar. Startup also registers for XG push and
 * resumes or pauses cached video downloads depending on Wi-Fi.
 */
package cn.net.garrotix.study.container;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.net.liantigou.pdu.Pdu;
import cn.net.garrotix.study.R;
import cn.net.garrotix.study.SkbApp;
import cn.net.garrotix.study.pdu.utils.AtyManager;
import cn.net.garrotix.study.pdu.utils.BaseUnit;
import cn.net.garrotix.study.pdu.utils.BaseUnitFragment;
import cn.net.garrotix.study.pdu.utils.Style;
import cn.net.garrotix.study.pdu.widget.Alert;
import cn.net.garrotix.study.ui.base.BaseMainActivity;
import cn.net.garrotix.study.units.download_downloading.model.DownLoadingBean;
import cn.net.garrotix.study.units.download_my.util.CacheVideoUtil;
import cn.net.garrotix.study.units.home.page.HomeFragment;
import cn.net.garrotix.study.units.shop_productlist.page.ShopProductFragment;
import cn.net.garrotix.study.units.user_center.page.UserCenterFragment;
import cn.net.garrotix.study.units.user_course_center.page.UserCourseCenterFragment;
import cn.net.garrotix.study.units.user_news.page.UserNewsFragment;
import cn.net.garrotix.study.utils.CommonUtil;
import cn.net.garrotix.study.utils.JsonUtil;
import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.config.Config;
import cn.woblog.android.downloader.domain.DownloadInfo;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MainPage
        extends BaseMainActivity {
    @BindView(R.id.main_fragment_container)
    FrameLayout flMainContainer;
    @BindView(R.id.activity_main)
    LinearLayout activityMain;

    private static final String TAG = "MainPage";

    @BindView(R.id.home_buttom_image1)
    ImageView homeButtomImage1;
    @BindView(R.id.home_buttom_image2)
    ImageView homeButtomImage2;
    @BindView(R.id.home_buttom_image3)
    ImageView homeButtomImage3;
    @BindView(R.id.home_buttom_image4)
    ImageView homeButtomImage4;
    @BindView(R.id.home_buttom_image5)
    ImageView homeButtomImage5;
    @BindView(R.id.home_buttom_text1)
    TextView homeButtomText1;
    @BindView(R.id.home_buttom_text2)
    TextView homeButtomText2;
    @BindView(R.id.home_buttom_text3)
    TextView homeButtomText3;
    @BindView(R.id.home_buttom_text4)
    TextView homeButtomText4;
    @BindView(R.id.home_buttom_text5)
    TextView homeButtomText5;

    @BindView(R.id.buttom_msg_text)
    TextView buttomMsgText;
    @BindView(R.id.home_buttom_linear1)
    LinearLayout homeButtomLinear1;
    @BindView(R.id.home_buttom_linear2)
    LinearLayout homeButtomLinear2;
    @BindView(R.id.home_buttom_linear3)
    LinearLayout homeButtomLinear3;
    @BindView(R.id.home_buttom_linear4)
    LinearLayout homeButtomLinear4;
    @BindView(R.id.home_buttom_linear5)
    LinearLayout homeButtomLinear5;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.main_bottome_switcher_container)
    LinearLayout mainBottomeSwitcherContainer;


    /**
     * Icon names per tab after SkbApp.style.iconStr resolution: the plain field holds the idle
     * icon (config icon1) and the _active field the selected icon (icon2). A tab whose idle icon
     * stays null or empty is hidden once the config has parsed.
     */
    private String nav1;
    private String nav1_active;
    private String nav2;
    private String nav2_active;
    private String nav3;
    private String nav3_active;
    private String nav4;
    private String nav4_active;
    private String nav5;
    private String nav5_active;

    /**
     * Raw JSON array describing the bottom tabs, read from the launch bundle in initData and
     * parsed in bindData2Activity.
     */
    private String container_config;



    /**
     * List order fixes the tab indexes 0 to 4 and must match the index tables in changeFragment
     * and setMainBottomImg and the linear1 to linear5 views.
     */
    ArrayList<BaseUnitFragment> fragments = new ArrayList<>();


    @Override
    public void initData(Bundle bundle) {
        container_config = bundle.getString("container_config");
        // The launch intent may carry a push payload; the same handler runs again from onNewIntent
        // when the activity is already open.
        setPushActivity(getIntent());
        isDownVideo();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(final Bundle savedInstanceState, View view) {

        ButterKnife.bind(this, view);
        initXG();
        initDownLoadConfig();
        activityMain.setBackgroundColor(Style.white1);
        bottomLine.setBackgroundColor(Style.gray3);
        mainBottomeSwitcherContainer.setBackgroundColor(Style.gray6);

        fragments.add(new HomeFragment());
        fragments.add(new UserCourseCenterFragment());
        fragments.add(new UserNewsFragment());
        fragments.add(new ShopProductFragment());
        fragments.add(new UserCenterFragment());

        // Must run after the fragments list is filled, because it ends with changeFragment, which
        // indexes into that list.
        bindData2Activity(container_config);
        setListener();
        // 获取设备clientcode
        TelephonyManager TelephonyMgr = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        String clientcode;
        if (TelephonyMgr.getDeviceId() != null) {
            clientcode = TelephonyMgr.getDeviceId();
        } else {
            // Falls back to the secure ANDROID_ID setting only when the telephony device ID is
            // null.
            clientcode = Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(clientcode)) {
            flMainContainer.postDelayed(new Runnable() {
                public void run() {
                }
            }, 1000);
        }
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Registers this device with XG push; both callbacks only log the result and token, so a
     * failed registration does not stop startup.
     */
    private void initXG() {

//初始化信鸽
        XGPushManager.registerPush(getApplicationContext(),
                new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.w("TPush", "+++ register push sucess. token:" + data
                                + "flag" + flag);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.w("TPush", "+++ register push fail. token:" + data
                                + ", errCode:" + errCode + ",msg:" + msg);
                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads whichever tab is showing each time the activity returns to the foreground, which
        // relies on a tab having already been shown so that currentTabIndex is no longer -1.
        fragments.get(currentTabIndex).reload("");
        passivecmd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the newest push payload rather
        // than the launch one.
        setIntent(intent);
        setPushActivity(intent);
    }

    /**
     * Expects an extra "customContent" holding JSON such as
     * {"cmd_click":{"cmdType":...,"param":...}}; missing text, unparsable JSON or a missing
     * cmd_click object each end the method without running anything.
     */
    private void setPushActivity(Intent intent) {
        String content = intent.getStringExtra("customContent");
        Log.e("TAG", "onNewIntent: " + content);
        if (!TextUtils.isEmpty(content)) {
            JSONObject obj = JsonUtil.toJSONObject(content);
            if (obj != null) {
                JSONObject cmdClickJsonObj = obj.getJSONObject("cmd_click");
                if (cmdClickJsonObj != null) {
                    String cmdType = cmdClickJsonObj.getString("cmdType");
                    String cmdParam = cmdClickJsonObj.getString("param");
                    // A param mentioning user_course_center gets options.constructParam.type set
                    // to "main", the same adjustment the bottom-bar tap for that tab makes.
                    if (cmdParam != null && cmdParam.contains("user_course_center")) {
                        cmdParam = Pdu.dp.updateNode(cmdParam, "options.constructParam.type", "main");
                    }
                    Pdu.cmd.run(this, cmdType, cmdParam);
                }
            }
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Informs the push SDK that this activity has stopped, mirroring each onPause.
        XGPushManager.onActivityStoped(this);
    }

    // xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx业务xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx
    private void bindData2Activity(String container_config) {

        // 绑定数据
        JSONArray containerJsonArr = JsonUtil.toJSONArray(container_config);
        JSONObject navJsonObj;
        // If the config fails to parse, the whole block is skipped, so no tab gets a label or icon
        // and none is hidden by the emptiness checks below.
        if (containerJsonArr != null) {
            for (int i = 0; i < containerJsonArr.size(); i++) {
                navJsonObj = containerJsonArr.getJSONObject(i);
                // Each array element is an object whose keys name a tab and whose values hold that
                // tab's settings, e.g.
                // {"home":{"label":...,"icon1":...,"icon2":...,"display":true}}.
                for (Map.Entry<String, Object> next : navJsonObj.entrySet()) {
                    String key = next.getKey();
                    Object value = next.getValue();

                    // Entries whose value is not a JSON object are ignored.
                    if (value instanceof JSONObject) {
                        JSONObject itemJsonObj = (JSONObject) value;
                        String label = itemJsonObj.getString("label");
                        String icon1 = itemJsonObj.getString("icon1");
                        String icon2 = itemJsonObj.getString("icon2");
                        boolean display = itemJsonObj.getBoolean("display");
                        icon1 = SkbApp.style.iconStr(icon1);
                        icon2 = SkbApp.style.iconStr(icon2);

                        // Only the five known tab keys are applied; any other key is silently
                        // skipped.
                        switch (key) {
                            case "home":
                                nav1 = icon1;
                                nav1_active = icon2;
                                homeButtomText1.setText(label);

                                homeButtomText1.setTextSize(SkbApp.style.fontsize(22, false));
                                // display false hides the whole button group while still storing
                                // its icons.
                                if (!display) {
                                    homeButtomLinear1.setVisibility(View.GONE);
                                }
                                break;
                            case "user_course_center":
                                nav2 = icon1;
                                nav2_active = icon2;
                                homeButtomText2.setText(label);

                                homeButtomText2.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear2.setVisibility(View.GONE);
                                }
                                break;
                            case "user_news":
                                nav3 = icon1;
                                nav3_active = icon2;
                                homeButtomText3.setText(label);

                                homeButtomText3.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear3.setVisibility(View.GONE);
                                }
                                break;
                            case "shop_productlist":
                                nav4 = icon1;
                                nav4_active = icon2;
                                homeButtomText4.setText(label);

                                homeButtomText4.setTextSize(SkbApp.style.fontsize(22, false));
                                if (!display) {
                                    homeButtomLinear4.setVisibility(View.GONE);
                                }
                                break;
                            case "user_center":
                                nav5 = icon1;
                                nav5_active = icon2;
                                homeButtomText5.setText(label);

                                homeButtomText5.setTextSize(SkbApp.style.fontsize(22, false));

                                if (!display) {
                                    homeButtomLinear5.setVisibility(View.GONE);
                                }
                                break;
                        }
                    }
                }
            }


            // Tabs never named in the config keep null icons and are hidden here; e.g. a config
            // with only "home" and "user_center" entries leaves groups 2, 3 and 4 gone. An icon
            // that iconStr resolves to an empty string hides its tab the same way.
            if (TextUtils.isEmpty(nav1)) {
                homeButtomLinear1.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav2)) {
                homeButtomLinear2.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav3)) {
                homeButtomLinear3.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav4)) {
                homeButtomLinear4.setVisibility(View.GONE);
            }
            if (TextUtils.isEmpty(nav5)) {
                homeButtomLinear5.setVisibility(View.GONE);
            }
        }
        // Opens the tab for the inherited baseUnit field, which sets currentTabIndex and colours
        // the bar for the first time.
        changeFragment(baseUnit);
    }

    /**
     * Selected tab gets its active icon and text in Style.themeA1; the other four get idle icons
     * and Style.gray3. Any index outside 0 to 4 leaves the bar unchanged.
     */
    private void setMainBottomImg(int index) {
        switch (index) {
            case 0:
                CommonUtil.bindImgWithNoColor(nav1_active, Style.themeA1, homeButtomImage1);
                CommonUtil.bindImgWithNoColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithNoColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithNoColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithNoColor(nav5, Style.gray3, homeButtomImage5);

                homeButtomText1.setTextColor(Style.themeA1);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);

                break;
            case 1:
                CommonUtil.bindImgWithNoColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithNoColor(nav2_active, Style.themeA1, homeButtomImage2);
                CommonUtil.bindImgWithNoColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithNoColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithNoColor(nav5, Style.gray3, homeButtomImage5);

                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.themeA1);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 2:
                CommonUtil.bindImgWithNoColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithNoColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithNoColor(nav3_active, Style.themeA1, homeButtomImage3);
                CommonUtil.bindImgWithNoColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithNoColor(nav5, Style.gray3, homeButtomImage5);

                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.themeA1);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 3:
                CommonUtil.bindImgWithNoColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithNoColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithNoColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithNoColor(nav4_active, Style.themeA1, homeButtomImage4);
                CommonUtil.bindImgWithNoColor(nav5, Style.gray3, homeButtomImage5);

                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.themeA1);
                homeButtomText5.setTextColor(Style.gray3);
                break;
            case 4:
                CommonUtil.bindImgWithNoColor(nav1, Style.gray3, homeButtomImage1);
                CommonUtil.bindImgWithNoColor(nav2, Style.gray3, homeButtomImage2);
                CommonUtil.bindImgWithNoColor(nav3, Style.gray3, homeButtomImage3);
                CommonUtil.bindImgWithNoColor(nav4, Style.gray3, homeButtomImage4);
                CommonUtil.bindImgWithNoColor(nav5_active, Style.themeA1, homeButtomImage5);

                homeButtomText1.setTextColor(Style.gray3);
                homeButtomText2.setTextColor(Style.gray3);
                homeButtomText3.setTextColor(Style.gray3);
                homeButtomText4.setTextColor(Style.gray3);
                homeButtomText5.setTextColor(Style.themeA1);
                break;
        }
    }


    @Override
    public void reload(String options) {

    }

    @Override
    public void changeFragment(BaseUnit baseUnit) {
        this.baseUnit = baseUnit;

        int fragment_index;
        // Unit keys use the same names as the config keys; an unknown key falls back to the home
        // tab at index 0.
        switch (baseUnit.unitKey) {
            case "home":
                fragment_index = 0;
                break;
            case "user_course_center":
                fragment_index = 1;
                break;
            case "user_news":
                fragment_index = 2;
                break;
            case "shop_productlist":
                fragment_index = 3;
                break;
            case "user_center":
                fragment_index = 4;
                break;
            default:
                fragment_index = 0;
                break;
        }

        // The fragment receives the unit before it is shown, so switchFragment's setData call and
        // later reloads see the new unit.
        fragments.get(fragment_index).setBaseUnit(baseUnit);
        switchFragment(fragment_index);
    }

    private void setListener() {
        // Every direct child of the switcher container gets the same listener; a child whose id is
        // not one of the five button groups falls through the switch and does nothing.
        final int childCount = mainBottomeSwitcherContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = mainBottomeSwitcherContainer.getChildAt(i);
            childAt.setOnClickListener(onClickListener);
        }

    }

    /**
     * Each tap builds a click-event JSON for that tab's unit key and runs it as an "openUnit"
     * command, so tab changes go through Pdu.cmd.run instead of calling switchFragment here. param
     * is overwritten on every tap.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        private String param = "";
        private String cmdType = "openUnit";

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.home_buttom_linear1:
                    param = CommonUtil.genClickEventJson("home", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);

                    break;

                case R.id.home_buttom_linear2:

                    param = CommonUtil.genClickEventJson("user_course_center", null, "");
                    // The course-centre tab alone is opened with constructParam.type "main".
                    param = Pdu.dp.updateNode(param, "options.constructParam.type", "main");
                    Pdu.cmd.run(MainPage.this, cmdType, param);

                    break;

                case R.id.home_buttom_linear3:

                    param = CommonUtil.genClickEventJson("user_news", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);

                    break;

                case R.id.home_buttom_linear4:

                    param = CommonUtil.genClickEventJson("shop_productlist", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);

                    break;

                case R.id.home_buttom_linear5:

                    param = CommonUtil.genClickEventJson("user_center", null, "");
                    Pdu.cmd.run(MainPage.this, cmdType, param);

                    break;

            }
        }
    };


    /**
     * Index of the visible fragment; -1 means none has been shown yet, which switchFragment uses
     * to skip hiding a previous tab.
     */
    int currentTabIndex = -1;

    private void switchFragment(int index) {
        // Selecting the tab already shown does nothing, so it is not re-added and setData is not
        // called again.
        if (index != currentTabIndex) {
            setMainBottomImg(index);
            FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
            if (currentTabIndex != -1) {
                trx.hide(fragments.get(currentTabIndex));
            }
            // Fragments are added to the container lazily on first selection and afterwards only
            // hidden and shown, so each keeps its view and state across tab switches.
            if (!fragments.get(index).isAdded()) {
                trx.add(R.id.main_fragment_container, fragments.get(index));
            }
            trx.show(fragments.get(index)).commit();
            currentTabIndex = index;
            // Clears the fragment's name and keys on every switch; onActivityResult can later fill
            // them for tab 1.
            fragments.get(currentTabIndex).setData("", "");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the download service with this activity, which pauses nothing else itself.
        Intent downloadSvr = new Intent(this, DownloadService.class);
        stopService(downloadSvr);
    }

    /**
     * Time of the last back press that showed the exit prompt; 0 at start, so the first press
     * always prompts.
     */
    long startTime = 0;

    @Override
    public void onBackPressed() {
        long endTime = System.currentTimeMillis();
        // Two presses within 2000 ms close every tracked activity; e.g. presses at 10,000 ms and
        // 11,500 ms differ by 1,500 and exit, while a gap of 2,500 only shows the prompt again and
        // restarts the window.
        if (endTime - startTime < 2000) {
            AtyManager.getInstance().finishAllActivity();
        } else {
            startTime = System.currentTimeMillis();
            Alert.open("再按一次退出");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == cn.net.garrotix.study.Config.UNIT_REQUEST_CODE) {
            switch (resultCode) {
                // Result code 60 forwards the returned "name" and "keys" extras only when the
                // course-centre tab (index 1) is showing; other codes and tabs are ignored.
                case 60:
                    if (currentTabIndex == 1) {
                        fragments.get(currentTabIndex).setData(data.getStringExtra("name"), data.getStringExtra("keys"));
                    }
                    break;
            }
        }
    }

    private DownloadManager downloadManager;

    private DownloadInfo downloadInfo;

    /**
     * Configures the shared download manager: one download at a time, one thread per download,
     * 10-second connect and read timeouts. Any exception is logged and startup continues.
     */
    private void initDownLoadConfig() {
        try {
            // 创建配置
            Config config = new Config();
            //同时下载个数
            config.setDownloadThread(1);
            //单个任务下载线程数
            config.setEachDownloadThread(1);
            //连接超时时间
            config.setConnectTimeout(10 * 1000);
            //读取超时时间
            config.setReadTimeout(10 * 1000);

            DownloadService.getDownloadManager(getApplicationContext(), config);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "initDownLoadConfig: " + e.toString());
        }
    }

    private void isDownVideo() {
        // Fetches cached video records with status 1; an empty array skips all download handling.
        JSONArray array = CacheVideoUtil.getInstance().getVideoStatus(1);
        if (array.size() > 0) {
            downloadManager = DownloadService.getDownloadManager(getApplicationContext());
            List<DownLoadingBean> list = JsonUtil.toJSONArray(array.toJSONString(), DownLoadingBean.class);
            for (int i = 0; i < list.size(); i++) {
                // Download tasks are looked up by the hash code of each record's folder string.
                downloadInfo = downloadManager.getDownloadById(list.get(i).folder.hashCode());
                // On Wi-Fi, items currently downloading are resumed; on any other network they are
                // paused, so downloads only continue over Wi-Fi.
                if (CommonUtil.isWifi(this)) {
                    if (downloadInfo.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                        downloadManager.resume(downloadInfo);
                    }
                } else {
                    if (downloadInfo.getStatus() == DownloadInfo.STATUS_DOWNLOADING) {
                        downloadManager.pause(downloadInfo);
                    }
                }
                try {
                    // Waits 10 ms between items on the calling thread, so long lists delay startup
                    // proportionally.
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
