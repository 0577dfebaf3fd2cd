/*
 * Drives the tab container MainPage with intents made by the real unit runtime. runtimeIntent
 * opens a unit from a throwaway activity and captures the intent, so pages start with the extras
 * the runtime really sends. assertShows checks labels, colours, the one visible fragment and its
 * text. The download tests serve a fixed video locally and seed both preference stores, so
 * starting MainPage resumes or pauses pending downloads depending on the network type.
 */
package cn.net.garrotix.study.container;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.net.garrotix.study.R;
import cn.net.garrotix.study.SkbApp;
import cn.net.garrotix.study.pdu.utils.Style;
import cn.net.garrotix.study.utils.CommonUtil;
import cn.net.liantigou.pdu.Pdu;
import cn.woblog.android.downloader.DownloadService;
import cn.woblog.android.downloader.callback.DownloadManager;
import cn.woblog.android.downloader.domain.DownloadInfo;

@RunWith(RobolectricTestRunner.class)
public class MainPageTest {
    /**
     * The four arrays are parallel, so index i means the same tab in each, from home at 0 to
     * user_center at 4.
     */
    static final String[] UNITS = {"home", "user_course_center", "user_news", "shop_productlist", "user_center"};
    static final String[] LABELS = {"首页", "课程", "消息", "商城", "我的"};
    static final int[] TABS = {R.id.home_buttom_linear1, R.id.home_buttom_linear2, R.id.home_buttom_linear3, R.id.home_buttom_linear4, R.id.home_buttom_linear5};
    static final int[] TEXTS = {R.id.home_buttom_text1, R.id.home_buttom_text2, R.id.home_buttom_text3, R.id.home_buttom_text4, R.id.home_buttom_text5};

    @Before
    public void startRuntime() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_PHONE_STATE");
        Pdu.init(RuntimeEnvironment.getApplication(), "osp.study", "a_1.0.0.5", "cn.net.garrotix.study.units");
        SkbApp.style = Style.getInstance();
    }

    /** The intent with which the unit runtime opens a tab unit. */
    static Intent runtimeIntent(String unitNo) {
        // A bare activity serves only as the caller of openUnit, and its next started intent is
        // the one the runtime built.
        Activity opener = Robolectric.buildActivity(Activity.class).setup().get();
        Pdu.cmd.run(opener, "openUnit", CommonUtil.genClickEventJson(unitNo, null, null));
        return shadowOf(opener).getNextStartedActivity();
    }

    static void assertShows(MainPage page, int tab) {
        // Runs pending main-thread work, such as fragment transactions, before checking.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < TEXTS.length; i++) {
            TextView label = page.findViewById(TEXTS[i]);
            assertEquals(LABELS[i], label.getText().toString());
            // Only the selected tab's label has themeA1, and all others are gray3.
            assertEquals(i == tab ? Style.themeA1 : Style.gray3, label.getCurrentTextColor());
        }
        for (Fragment fragment : page.getSupportFragmentManager().getFragments()) {
            // Every fragment the manager holds is hidden except the one for the selected tab.
            assertEquals(fragment == page.fragments.get(tab), !fragment.isHidden());
        }
        assertTrue(((TextView) page.fragments.get(tab).getView()).getText().toString().startsWith(UNITS[tab]));
    }

    @Test
    public void tabsOpenTheirUnits() {
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class, runtimeIntent("home")).setup();
        MainPage page = controller.get();
        assertShows(page, 0);
        // The order 1, 2, 3, 4, 0 visits every tab and ends by coming back home from another tab.
        for (int tab : new int[]{1, 2, 3, 4, 0}) {
            page.findViewById(TABS[tab]).performClick();
            // A tab click sends an openUnit intent. Feeding it back through newIntent reaches
            // onNewIntent and changeFragment.
            Intent intent = shadowOf(page).getNextStartedActivity();
            String type = JSON.parseObject(intent.getStringExtra("cmdParam")).getJSONObject("options").getJSONObject("constructParam").getString("type");
            // Only the course-center tab, index 1, sends type main in its construct param.
            assertEquals(tab == 1 ? "main" : null, type);
            controller.newIntent(intent);
            assertShows(page, tab);
        }
    }

    @Test
    public void hiddenEntryHidesItsTab() {
        Intent intent = runtimeIntent("home");
        // Edits the runtime's container_config text in place to switch off the user_news entry,
        // which is tab 2.
        intent.putExtra("container_config", intent.getStringExtra("container_config").replace(
                "\"user_news\":{\"display\":true", "\"user_news\":{\"display\":false"));
        MainPage page = Robolectric.buildActivity(MainPage.class, intent).setup().get();
        // Tab 2 is gone while tab 3 stays, so only the switched-off entry is affected.
        assertEquals(View.GONE, page.findViewById(TABS[2]).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(TABS[3]).getVisibility());
    }

    @Test
    public void pushContentOpensItsUnit() {
        Intent intent = runtimeIntent("home");
        // A push payload whose cmd_click opens user_course_center, which MainPage runs while
        // starting.
        intent.putExtra("customContent", "{\"cmd_click\":{\"cmdType\":\"openUnit\",\"param\":{\"unitNo\":\"user_course_center\"}}}");
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class, intent).setup();
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("user_course_center", opened.getStringExtra("unitNo"));
        // The opened unit gets type main, as a click on that tab would give.
        assertTrue(opened.getStringExtra("cmdParam").contains("\"type\":\"main\""));

        // Both unparsable content and a command without its param must start nothing.
        controller.newIntent(new Intent().putExtra("customContent", "not json"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        controller.newIntent(new Intent().putExtra("customContent", "{\"cmd_click\":{\"cmdType\":\"openUnit\"}}"));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void resultsReachTheCourseCenterAndThePassiveCommand() {
        ActivityController<MainPage> controller = Robolectric.buildActivity(MainPage.class, runtimeIntent("home")).setup();
        MainPage page = controller.get();
        // Opens the course-center tab first, so its fragment has a view when the result arrives.
        controller.newIntent(runtimeIntent("user_course_center"));
        // Result code 60 carries a name and keys together with a cmd_click. The later result with
        // code 0 carries only a command that lacks its param.
        page.onActivityResult(1, 60, new Intent().putExtra("name", "会计").putExtra("keys", "k1")
                .putExtra("cmd_click", "{\"cmdType\":\"openUnit\",\"param\":{\"unitNo\":\"user_news\"}}"));
        // The stored command runs on resume, so a pause and resume triggers passivecmd.
        controller.pause().resume();
        // setData reached fragment 1: its text is the unit key followed by the name from the
        // result.
        assertEquals("user_course_center 会计", ((TextView) page.fragments.get(1).getView()).getText().toString());
        assertEquals("user_news", shadowOf(page).getNextStartedActivity().getStringExtra("unitNo"));
        page.onActivityResult(1, 0, new Intent().putExtra("cmd_click", "{\"cmdType\":\"openUnit\"}"));
        controller.pause().resume();
        // A command without a param starts nothing, and the earlier command does not run a second
        // time.
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    @Test
    public void backTwiceFinishes() {
        MainPage page = Robolectric.buildActivity(MainPage.class, runtimeIntent("home")).setup().get();
        // The first back press only warns with a toast, and the second finishes the page.
        page.onBackPressed();
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /**
     * 64 * 1024 = 65536 bytes, filled from Random seeded with 1, so every test serves the same
     * content.
     */
    static final byte[] VIDEO = new byte[64 * 1024];
    /**
     * The server thread adds paths while the test thread reads them, hence a thread-safe list.
     */
    final List<String> fetched = new CopyOnWriteArrayList<>();
    HttpServer server;

    /**
     * Stops the server after each test that started one; a delay of 0 closes it at once.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Cached videos (folder, status) whose downloads stand at status 2 with 100 bytes on disk, served on 127.0.0.1. */
    DownloadManager startWithVideos(boolean wifi, String... videos) throws Exception {
        new Random(1).nextBytes(VIDEO);
        // Port 0 lets the system pick a free port, which is read back below for the download
        // addresses.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            String range = exchange.getRequestHeaders().getFirst("Range");
            // Every non-digit is stripped from the Range header to get the start offset. Example:
            // "bytes=100-" gives 100, so the reply is 206 with the 65436 bytes after the 100
            // already on disk.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
            exchange.sendResponseHeaders(range == null ? 200 : 206, VIDEO.length - from);
            exchange.getResponseBody().write(VIDEO, from, VIDEO.length - from);
            exchange.close();
        });
        server.start();
        Context app = RuntimeEnvironment.getApplication();
        JSONArray cached = new JSONArray();
        // videos holds pairs, a folder name followed by its cache status, so its length must be
        // even.
        for (int i = 0; i < videos.length; i += 2) {
            cached.add(JSON.parseObject("{\"folder\":\"" + videos[i] + "\",\"status\":" + videos[i + 1] + "}"));
            File file = new File(app.getFilesDir(), videos[i]);
            // Each file holds the first 100 bytes of the video, as a partly finished download
            // would.
            Files.write(file.toPath(), Arrays.copyOf(VIDEO, 100));
            // The downloader record is keyed and identified by folder.hashCode(). Its status 2 is
            // the value statusAfterWork waits to leave.
            String record = "{\"id\":" + videos[i].hashCode() + ",\"uri\":\"http://127.0.0.1:" + server.getAddress().getPort()
                    + "/" + videos[i] + "\",\"path\":\"" + file + "\",\"status\":2}";
            app.getSharedPreferences("downloader", 0).edit().putString(String.valueOf(videos[i].hashCode()), record).commit();
        }
        app.getSharedPreferences("cache_video", 0).edit().putString("videos", cached.toJSONString()).commit();
        // Sets the active network, so isWifi answers as the test asks.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, wifi ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        // Building MainPage starts the work on pending downloads; the page itself is not kept.
        Robolectric.buildActivity(MainPage.class, runtimeIntent("home")).setup();
        return DownloadService.getDownloadManager(app);
    }

    static int statusAfterWork(DownloadManager manager, String folder) throws InterruptedException {
        // Polls every 100 ms for up to 100 rounds, about 10 seconds, while the status is still 2,
        // then returns whatever status stands.
        for (int i = 0; i < 100 && manager.getDownloadById(folder.hashCode()).getStatus() == 2; i++) {
            Thread.sleep(100);
        }
        return manager.getDownloadById(folder.hashCode()).getStatus();
    }

    @Test
    public void downloadsResumeOnWifi() throws Exception {
        DownloadManager manager = startWithVideos(true, "v1", "1", "v2", "1");
        for (String folder : new String[]{"v1", "v2"}) {
            // On Wi-Fi both videos finish, and each file holds the full video: the first 100 bytes
            // plus the ranged rest.
            assertEquals(DownloadInfo.STATUS_COMPLETED, statusAfterWork(manager, folder));
            assertArrayEquals(VIDEO, Files.readAllBytes(new File(RuntimeEnvironment.getApplication().getFilesDir(), folder).toPath()));
        }
    }

    @Test
    public void downloadsPauseOnMobileAndOtherVideosStay() throws Exception {
        DownloadManager manager = startWithVideos(false, "v1", "1", "v2", "1", "v3", "3");
        assertEquals(DownloadInfo.STATUS_PAUSED, statusAfterWork(manager, "v1"));
        assertEquals(DownloadInfo.STATUS_PAUSED, statusAfterWork(manager, "v2"));
        // v3 has cache status 3, not 1, so its download record stays at 2.
        assertEquals(2, manager.getDownloadById("v3".hashCode()).getStatus());
        // No request reached the server, so nothing downloaded over mobile data.
        assertTrue(fetched.isEmpty());
    }
}
