/*
 * Drives the gesture lock through real screens against the stub server. One test logs a user in,
 * switches the lock on in settings and draws a pattern twice in the editor. It then follows the
 * launcher intent to the verify screen and unlocks, then puts the process in the background for
 * over a minute and expects the verify screen again on return. The other test presets a saved
 * pattern and draws a wrong one five times, then checks the tries left, the move to login and the
 * stored count. Patterns are drawn as touch events at the centres of the pad's points.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytezo.qiantuhao.activity.GestureEditActivity;
import com.sytezo.qiantuhao.activity.GestureVerifyActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.MyInfoSettingActivity;
import com.sytezo.qiantuhao.activity.RegisterActivity;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import static com.sytezo.qiantuhao.AccountTest.click;
import static com.sytezo.qiantuhao.AccountTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gesture lock: set in settings, asked on launch and on return, counted down when wrong. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.sytezo.qiantuhao.activity") // their clock is the main looper's
public class GestureLockTest {

    /**
     * The test's application; preferences written through it are the ones the activities read.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void forgetSession() {
        // Settling comes first so that any answer still under way arrives while this test's
        // session id is set.
        AppDriver.settle();
        // The session id is a static shared by the tests in this sandbox, so it is cleared for the
        // next test's login to set again.
        Constants.ONLINE.SID = "";
    }

    @Test
    public void gestureSetInSettingsUnlocksOnLaunchAndOnReturnFromBackground() {
        AppDriver.login("13800000006", "pass06", false);
        PreferencesUtils.putString(app, "guideindex", "1");
        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        // The switch starts the editor, but Robolectric opens nothing itself: its intent is taken
        // and launched.
        click(settings, R.id.on_off);
        Activity edit = AppDriver.launch(next(settings, GestureEditActivity.class));
        // The first drawing is recorded and the second confirms it; only after both does the
        // editor finish and save the pattern under "shoushi".
        draw(edit, "1478");
        draw(edit, "1478");
        assertTrue(edit.isFinishing());
        assertEquals("1478", PreferencesUtils.getString(app, "shoushi"));

        // With a pattern saved, the activity that the splash starts must be the verify screen.
        Activity verify = AppDriver.launch(next(launch(), GestureVerifyActivity.class));
        draw(verify, "1478");
        assertEquals("解锁成功", ShadowToast.getTextOfLatestToast());
        Intent main = next(verify, MainActivity.class);

        // Built through a controller so that the screen can be paused, stopped, restarted and
        // resumed by hand.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        // The app's own process is reported at background importance, so on stop the app sees
        // itself as having left the foreground.
        ActivityManager.RunningAppProcessInfo background = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        background.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND;
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(background));
        controller.pause().stop();
        // More than a minute passes on the main looper's clock, which the activities' clock
        // follows under this config.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        controller.restart().resume();
        Intent ask = next(controller.get(), GestureVerifyActivity.class);
        assertEquals("1", ask.getStringExtra("isneedhide"));
    }

    @Test
    public void fiveWrongPatternsCountDownAndSendTheUserToLogIn() {
        AppDriver.login("13800000016", "pass16", false);
        PreferencesUtils.putString(app, "guideindex", "1");
        // Switched on in settings, the editor left before a pattern was drawn twice: no count yet.
        PreferencesUtils.putBoolean(app, "checked", true);
        PreferencesUtils.putString(app, "shoushi", "1478");

        Activity verify = AppDriver.launch(next(launch(), GestureVerifyActivity.class));
        TextView tip = verify.findViewById(R.id.text_phone_number_ss);
        // Each wrong pattern lowers the tries left shown in the tip: 4, 3, 2, then 1.
        for (int left = 4; left > 0; left--) {
            draw(verify, "3698");
            assertEquals("图案错误,还可以再输入" + left + "次", tip.getText().toString());
        }
        // The fifth wrong pattern ends the tries: a toast asks for a new login and the login
        // screen starts.
        draw(verify, "3698");
        assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
        next(verify, RegisterActivity.class);
        assertEquals("5", PreferencesUtils.getString(app, "cishu"));
    }

    /** Launches the app as its icon does; returns the splash. */
    private Activity launch() {
        // The same intent that the launcher sends for this package, so the splash comes first.
        return AppDriver.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Draws the pattern through the points (1-9, row by row) on the screen's gesture pad. */
    private static void draw(Activity activity, String code) {
        // Two seconds pass first, so that anything the screen delays after the previous pattern
        // has run before this one starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Children 0 to 8 of the pad are the points in row order, and child 9 is the view that
        // takes the touches.
        ViewGroup pad = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.gesture_container_ss)).getChildAt(0);
        View line = pad.getChildAt(9);
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < code.length(); i++) {
            // The digit maps to a child index; "1478" touches children 0, 3, 6 and 7.
            View point = pad.getChildAt(code.charAt(i) - '1');
            // A point with no width has not been laid out, and its centre would be meaningless.
            assertTrue(point.getWidth() > 0);
            float x = (point.getLeft() + point.getRight()) / 2f;
            float y = (point.getTop() + point.getBottom()) / 2f;
            // Down on the first point, then a move onto the centre of each further point.
            line.dispatchTouchEvent(MotionEvent.obtain(now, now, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == code.length() - 1) {
                // Lifting on the last point ends the pattern, and the screen then checks it.
                line.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }
}
