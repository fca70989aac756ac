package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sytezo.qiantuhao.activity.GuideMapActivity;
import com.sytezo.qiantuhao.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The featured loan that the stub server seeds; the home page shows it at the top. */
    private static final String FEATURED_LOAN = "新手专享30天";

    @Test
    public void launcherShowsGuideOnFirstStartThenMainWithServerHomeData() {
        AppDriver.server();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());

        Intent guide = AppDriver.nextStarted(AppDriver.launch(launcher));
        assertEquals(GuideMapActivity.class.getName(), guide.getComponent().getClassName());

        Intent main = AppDriver.nextStarted(AppDriver.launch(launcher));
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());

        Activity home = AppDriver.launch(main);
        TextView title = home.findViewById(R.id.home_title);
        assertTrue(AppDriver.waitUntil(() -> FEATURED_LOAN.contentEquals(title.getText())));
    }
}
