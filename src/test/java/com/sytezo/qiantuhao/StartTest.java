package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.sytezo.qiantuhao.activity.GuideMapActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.WelcomeActivity;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the app from its launcher under Robolectric against the stub server through AppDriver and
 * checks where each start leads: the guide on the first start, the main page with the server's
 * featured loan on the next, a toast when the token request is refused, and one move to the main
 * page after the splash's sid refresh. Each test starts the stub server before launching anything.
 * The tests change static and stored state (ProjectConfig.secret, Constants.ONLINE.SID, the
 * preference "sid") and set back what they change.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The featured loan that the stub server seeds; the home page shows it at the top. */
    private static final String FEATURED_LOAN = "新手专享30天";

    /**
     * JUnit runs this after every test, also after a failed assertion, so AppDriver.settle always
     * gets its turn.
     */
    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void launcherShowsGuideOnFirstStartThenMainWithServerHomeData() {
        AppDriver.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        // The same launcher intent is launched twice; the test expects the first start to lead to
        // the guide and the second, with what the first start left behind, to lead to
        // MainActivity.
        Intent guide = AppDriver.nextStarted(AppDriver.launch(launcher));
        assertEquals(GuideMapActivity.class.getName(), guide.getComponent().getClassName());

        Intent main = AppDriver.nextStarted(AppDriver.launch(launcher));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity home = AppDriver.launch(main);
        TextView title = home.findViewById(R.id.home_title);
        // The home data arrives from the server after launch, so the title is polled;
        // contentEquals compares the CharSequence that getText returns.
        assertTrue(AppDriver.waitUntil(() -> FEATURED_LOAN.contentEquals(title.getText())));
    }

    @Test
    public void splashTellsOfARefusedTokenRequest() {
        AppDriver.server();
        String secret = ProjectConfig.secret;
        ProjectConfig.secret = "not-the-app-secret"; // the server refuses the token request
        try {
            Context app = RuntimeEnvironment.getApplication();
            AppDriver.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
            assertTrue(AppDriver.waitUntil(() -> "获取数据失败,请检查网络".equals(ShadowToast.getTextOfLatestToast())));
        } finally {
            // Restored in finally, so a failed wait still leaves the real secret for later code.
            ProjectConfig.secret = secret;
        }
    }

    /** After its sid refresh the splash leaves once, also when its ad was looked at, and not after back. */
    @Test
    public void splashLeavesOnceAfterTheAdAndNotAfterBack() {
        AppDriver.server();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // With no session the first launch has to get one, which is the start that keeps a token.
        Constants.ONLINE.SID = "";
        AppDriver.nextStarted(AppDriver.launch(launcher)); // the first start, which keeps a token
        PreferencesUtils.putString(app, "FLASH_ADV_URL", "http://localhost/ad"); // as the home page keeps it

        // Its ad looked at before the splash's requests are answered (they are, when the main looper runs).
        ActivityController<WelcomeActivity> splash = loggedOutStart(launcher).create().start().postCreate(null).resume();
        // The click starts the ad page; receiveResult then hands RESULT_OK back for that intent,
        // as if the user came back from the ad, which also takes that intent off the queue.
        splash.get().findViewById(R.id.flash).performClick();
        shadowOf(splash.get()).receiveResult(shadowOf(splash.get()).getNextStartedActivity(), Activity.RESULT_OK, null);
        splash.visible();
        assertTrue(AppDriver.waitUntil(() -> !PreferencesUtils.getString(app, "sid").isEmpty()));
        // Moves the main looper 4 seconds ahead so steps the splash posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(MainActivity.class.getName(), shadowOf(splash.get()).getNextStartedActivity().getComponent().getClassName());
        // Once the MainActivity intent is taken, none other is queued: the splash left once.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());

        // setup runs create, start, postCreate, resume and visible in one call.
        splash = loggedOutStart(launcher).setup();
        assertTrue(AppDriver.waitUntil(() -> !PreferencesUtils.getString(app, "sid").isEmpty()));
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // The splash was backed out of and destroyed before this delay ran out, so nothing may be
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    /** The splash of a start with no session, as after a log-out. */
    private static ActivityController<WelcomeActivity> loggedOutStart(Intent launcher) {
        // The in-memory SID and the stored "sid" are both blanked, since the splash could find a
        // session in either.
        Constants.ONLINE.SID = "";
        PreferencesUtils.putString(RuntimeEnvironment.getApplication(), "sid", "");
        return Robolectric.buildActivity(WelcomeActivity.class, launcher);
    }
}
