/*
 * Checks the application's start-up effects from the outside: objects and folders it creates, the
 * upgrade hooks it gives Bugly, and the crash handler chain. Statics are cleared by TestSkbApp
 * before SkbApp.onCreate, so each test sees what this start made.
 */
package cn.net.garrotix.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.squareup.picasso.Picasso;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.UpgradeInfo;
import com.tencent.bugly.proguard.u;
import com.tencent.bugly.proguard.v;
import com.tencent.bugly.proguard.y;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import cn.net.garrotix.study.units.startup.page.StartupActivity;

@RunWith(RobolectricTestRunner.class)
public class SkbAppTest {
    @Test
    public void appIsSetUp() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof SkbApp);
        // TestSkbApp cleared this field first, so a non-null value shows the app installed a
        // Picasso instance.
        assertNotNull(ReflectionHelpers.getStaticField(Picasso.class, "singleton"));
        assertTrue(new File(SkbApp.imageDownPath).isDirectory());
        // StartupActivity must be among the activities that Bugly may show upgrade screens over.
        assertTrue(Beta.canShowUpgradeActs.contains(StartupActivity.class));
        assertNotNull(Beta.upgradeListener);
    }

    @Test
    public void upgradeListenerTellsWhatHappens() {
        y strategy = new y(); // Bugly's own upgrade strategy record
        strategy.e = new v();
        strategy.f = new u();
        strategy.l = new java.util.HashMap<>();
        // A non-null UpgradeInfo and then a null one cover the listener's two branches, each
        // checked by the toast it leaves.
        Beta.upgradeListener.onUpgrade(0, new UpgradeInfo(strategy), false, false);
        assertEquals("正在下载更新，请稍候", ShadowToast.getTextOfLatestToast());
        Beta.upgradeListener.onUpgrade(0, null, false, false);
        assertEquals("没有更新", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void crashIsRecordedAndHandedOn() throws Exception {
        IllegalStateException crash = new IllegalStateException("boom");
        // The thrown exception reaches the default handler that CrashHandler replaced. join waits
        // until that handler has run on the thread.
        Thread thread = new Thread(() -> {
            throw crash;
        });
        thread.start();
        thread.join();
        String record = new String(Files.readAllBytes(new File(SkbApp.getmContext().getFilesDir(), "crash.log").toPath()), "UTF-8");
        assertTrue(record.contains("IllegalStateException: boom"));
        // Shows the crash was passed on to the handler that TestSkbApp installed before
        // CrashHandler saved it.
        assertTrue(TestSkbApp.earlierHandlerGot.contains(crash));
    }

    @Test
    public void weiboShareCallbackCloses() {
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get().isFinishing());
    }
}
