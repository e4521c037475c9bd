/*
 * Robolectric tests of the launch flow: the first start shows the privacy and agreement tabs, and
 * agreeing stores a flag and opens WelcomeActivity; rejecting exits the process. A later start
 * skips the tabs and opens LoginActivity after a delay. WelcomeActivity itself moves on to
 * LoginActivity after two seconds. Each test sets up its own activity, and prefs are written
 * through SharedPrefsUtil, so the flags set before a build decide which path SplashActivity takes.
 */
package com.alvivik.roadconstruction.thrid.ui;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.alvivik.road.construction.lib.ui.util.SharedPrefsUtil;
import com.alvivik.roadconstruction.thrid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.security.Permission;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static final String SP_READ_POLICY = "user_agreement_privacy_policy";

    @Test
    public void firstStartShowsPrivacyAndAgreeGoesOnToWelcome() {
        // setup() drives the activity through create, start and resume, so the views are laid out
        // and the click handlers are live.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TabLayout tabs = splash.findViewById(R.id.layout_tab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("隐私条款", tabs.getTabAt(0).getText().toString());
        assertEquals("用户协议", tabs.getTabAt(1).getText().toString());

        splash.findViewById(R.id.text_agreement_policy).performClick();

        // The default false means this passes only if agreeing wrote the flag as true.
        assertTrue(SharedPrefsUtil.getValue(splash, SP_READ_POLICY, false));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void rejectClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        // Turns System.exit into a SecurityException so the JVM running the tests survives the
        // reject click.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            splash.findViewById(R.id.text_reject_policy).performClick();
            fail("the app should exit");
        } catch (SecurityException expected) {
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Checked after the exception, so finish() must have run before System.exit was reached.
        assertTrue(splash.isFinishing());
        assertFalse(SharedPrefsUtil.getValue(splash, SP_READ_POLICY, false));
    }

    @Test
    public void secondStartSkipsPrivacyAndAfterFirstInstallGoesToLogin() {
        // Both flags are set before the build to act as a second start after the first install.
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), SP_READ_POLICY, true);
        SharedPrefsUtil.putValue(RuntimeEnvironment.getApplication(), SplashActivity.SP_IS_FIRST_INSTALL, false);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        assertNull(splash.findViewById(R.id.layout_tab));
        // Nothing starts at once here; the move to LoginActivity is posted with a delay on the
        // main looper.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Advancing the paused main looper's clock by one second runs the posted move.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0);
    }

    @Test
    public void welcomeWaitsTwoSecondsThenOpensLogin() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The default is true, so false shows WelcomeActivity wrote the first-install flag while
        // being set up.
        assertFalse(SharedPrefsUtil.getValue(welcome, SplashActivity.SP_IS_FIRST_INSTALL, true));
        // 1900 ms and then 200 ms more (2100 ms) bracket a 2000 ms delay: nothing has started
        // before it, and the login screen has started after it.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).getNextStartedActivity());

        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));

        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        View img = welcome.findViewById(R.id.img);
        assertNotNull(img);
    }
}
