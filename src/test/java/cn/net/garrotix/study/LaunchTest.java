/*
 * Robolectric tests of the launch path. Each test grants permissions up front or answers the
 * request by hand. follow then walks the chain of started intents: it builds each next activity
 * from the previous one's intent and taps the button on pages that wait, until MainPage shows. The
 * stored first-start flag decides whether the chain passes StartupFirstActivity, and a partial
 * denial stops the chain at settings.
 */
package cn.net.garrotix.study;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.net.garrotix.study.container.MainPage;
import cn.net.garrotix.study.pdu.utils.Style;
import cn.net.garrotix.study.units.startup.page.StartupActivity;
import cn.net.garrotix.study.units.startup_first.page.StartupFirstActivity;

/**
 * The app's start (see the README): LaunchActivity, the permissions, and the startup units.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void firstStartGoesThroughFirstPageToHome() {
        ActivityController<LaunchActivity> controller = Robolectric.buildActivity(LaunchActivity.class).setup();
        LaunchActivity launch = controller.get();
        // Reads back exactly the permissions that LaunchActivity asked for, so the test grants
        // those and no others.
        String[] asked = shadowOf(launch).getLastRequestedPermission().requestedPermissions;
        // Without this, follow would take the permission screen's intent as the next page.
        shadowOf(launch).clearNextStartedActivities(); // Android's permission screen
        shadowOf(launch.getApplication()).grantPermissions(asked);
        // One granted entry for each requested name, as after a full grant.
        int[] granted = new int[asked.length];
        Arrays.fill(granted, PERMISSION_GRANTED);
        controller.pause(); // the dialog covers the screen, which resumes after the result
        launch.onRequestPermissionsResult(0, asked, granted);
        controller.resume();

        List<Object> screens = follow(launch);
        assertEquals(Arrays.asList(LaunchActivity.class, StartupActivity.class, StartupFirstActivity.class, MainPage.class), screens);
        // follow already took the one intent LaunchActivity started, so any second pending intent
        // would mean a duplicate open.
        assertNull(shadowOf(launch).getNextStartedActivity()); // the startup unit opens once
    }

    @Test
    public void secondStartGoesStraightToHome() {
        // commit writes synchronously, so the flag is set before LaunchActivity starts, and
        // StartupActivity goes straight to home.
        RuntimeEnvironment.getApplication().getSharedPreferences(StartupFirstActivity.PREFS, 0).edit()
                .putBoolean(StartupFirstActivity.FIRST_DONE, true).commit();
        // Granting in advance means no request result has to be sent. A bare LaunchActivity is
        // created only to read its perms list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(new LaunchActivity().perms);

        List<Object> screens = follow(Robolectric.buildActivity(LaunchActivity.class).setup().get());
        assertEquals(Arrays.asList(LaunchActivity.class, StartupActivity.class, MainPage.class), screens);
    }

    @Test
    public void partialDenialOpensSettings() {
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        shadowOf(launch).clearNextStartedActivities(); // Android's permission screen
        // Only the first permission is really granted, matching the result array below in which
        // the other two are denied.
        shadowOf(launch.getApplication()).grantPermissions(launch.perms[0]);
        launch.onRequestPermissionsResult(0, launch.perms, new int[]{PERMISSION_GRANTED, PERMISSION_DENIED, PERMISSION_DENIED});

        // The settings intent points at this app's details page, where the rest can be granted.
        Intent settings = shadowOf(launch).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:cn.net.garrotix.study", settings.getDataString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("访问手机识别码权限"));
        // The launch page finishes itself after sending the user to settings.
        assertTrue(launch.isFinishing());
        assertNull(shadowOf(launch).getNextStartedActivity()); // nothing starts without every permission
    }

    /**
     * Prints each screen and its texts, and opens what it starts (tapping the button of a page that
     * waits for the user) until the main page shows on its home tab.
     */
    static List<Object> follow(Activity screen) {
        List<Object> screens = new ArrayList<>();
        while (true) {
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getWindow().getDecorView(), texts);
            System.out.println("screen: " + screen.getClass().getName() + " texts: " + texts);
            screens.add(screen.getClass());
            // MainPage ends the walk, and its home label in the theme colour shows the home tab is
            // selected.
            if (screen instanceof MainPage) {
                TextView home = screen.findViewById(R.id.home_buttom_text1);
                assertEquals(Style.themeA1, home.getCurrentTextColor());
                return screens;
            }
            // Pages that start their next screen during setup, such as StartupActivity, leave an
            // intent here.
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) {
                // A page that starts nothing must have a single Button as its content view, as
                // StartupFirstActivity does; any other layout fails the cast.
                Button button = (Button) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
                System.out.println("tap: " + button.getText());
                button.performClick();
                next = shadowOf(screen).getNextStartedActivity();
            }
            // Each page is created with the exact intent it was started with, so its extras match
            // a real launch.
            screen = Robolectric.buildActivity(activityClass(next), next).setup().get();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            // A class that cannot be found fails the test as an AssertionError.
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // Collects only visible TextViews, including Buttons, and does not walk into a TextView's
        // children.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
