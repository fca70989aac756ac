/*
 * Robolectric tests of the account tab on the main screen. Each test logs in through AppDriver and
 * seeds the stub server through Seed with deposits, tenders or a card. It then builds
 * MainActivity, switches to the account tab and checks the figures, the refresh, the masking eye,
 * the dialogs and the screens that buttons and grid cells start. The controller of each main
 * screen built here is kept in mainScreens, so the @After method can take it down after clearing
 * the session id and idling the main looper.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.sytezo.qiantuhao.activity.AssetsReportActivity;
import com.sytezo.qiantuhao.activity.AuthenticationActivity;
import com.sytezo.qiantuhao.activity.AutoBidActivity;
import com.sytezo.qiantuhao.activity.BankManageActivity;
import com.sytezo.qiantuhao.activity.DrawcashActivity;
import com.sytezo.qiantuhao.activity.FundsRecordActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.MyInfoSettingActivity;
import com.sytezo.qiantuhao.activity.MyInvestmentActivity;
import com.sytezo.qiantuhao.activity.RechargeNewActivity;
import com.sytezo.qiantuhao.activity.RewardActivity;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Seed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /**
     * Holds each controller built by accountTab or eyeUnmasksBeforeTheSummaryHasCome, because
     * logOut must destroy every one of them, including both screens of
     * rechargeAsksForRealNameFirstAndACardNext. mainScreen is only the latest one, which the
     * log-out test pauses and restarts.
     */
    private final List<ActivityController<MainActivity>> mainScreens = new ArrayList<>();
    private ActivityController<MainActivity> mainScreen;

    @After
    public void logOut() {
        AppDriver.settle();
        // SID is static, so clearing it keeps this test's session out of the next test in the same
        // JVM.
        Constants.ONLINE.SID = "";
        // Runs what the settle and the cleared session posted to the main looper before the
        // screens are torn down.
        shadowOf(Looper.getMainLooper()).idle();
        // a main screen left started would take other tests' sticky messages
        for (ActivityController<MainActivity> screen : mainScreens) {
            // Takes the lifecycle down in its normal order. Each screen here ends resumed,
            // including the one the log-out test restarted.
            screen.pause().stop().destroy();
        }
    }

    /** A tap on a view whose handler is bound by ButterKnife, which drops a tap until the looper has run. */
    private static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    /** The main screen on its account tab, once the summary has come. */
    private MainActivity accountTab() {
        // setup() drives the activity through create, start and resume, so its views exist before
        // the tab click.
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        mainScreens.add(mainScreen);
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.main_tab_my_prof).performClick();
        // The grid is null until the account tab's view is inflated, and its adapter is null until
        // then as well. Both checks are needed before the cast.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.myinfo_gridView) != null
                && ((GridView) main.findViewById(R.id.myinfo_gridView)).getAdapter() != null));
        return main;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns null when nothing was started, so assertEquals on a class name fails with a message
     * rather than a NullPointerException.
     */
    private static String started(Activity from) {
        Intent next = AppDriver.nextStarted(from);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void accountSummaryShowsFiguresRefreshesAndOpensItsScreens() {
        // Element 0 of the login result is the user id that the Seed calls below need.
        String uid = AppDriver.login("13600000001", "pass1234", true)[0];
        Seed.deposit(AppDriver.server(), uid, "1000");
        Seed.tender(AppDriver.server(), uid, "4", "300", "36", "3");
        Seed.card(AppDriver.server(), uid, "ICBC", "工商银行", "6222020000001234", "");
        MainActivity main = accountTab();
        // 1036.00 is the 1000 deposit plus the tender's 36, and the same sum is expected in the
        // balance. The 36.00 on its own is expected in R.id.ky.
        assertTrue(AppDriver.waitUntil(() -> text(main, R.id.myinfo_income).equals("1036.00")));
        assertEquals("1036.00", text(main, R.id.my_available_balance));
        assertEquals("36.00", text(main, R.id.ky));

        // 500 more is deposited after the first load, so only a refresh can bring the balance to
        // 1000 + 36 + 500 = 1536.00.
        Seed.deposit(AppDriver.server(), uid, "500");
        ((PullToRefreshBase<?>) main.findViewById(R.id.scrollrefesh)).pull(false);
        assertTrue(AppDriver.waitUntil(() -> text(main, R.id.my_available_balance).equals("1536.00")));

        tap(main, R.id.btn_recharge);
        Intent recharge = AppDriver.nextStarted(main);
        assertEquals(RechargeNewActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge intent carries the seeded card number under "account" in its "bundle"
        // extra. Without a card that bundle is absent, as rechargeAsksForRealNameFirstAndACardNext
        // checks.
        assertEquals("6222020000001234", recharge.getBundleExtra("bundle").getString("account"));
        tap(main, R.id.btn_withdrawals);
        assertEquals(DrawcashActivity.class.getName(), started(main));

        GridView grid = main.findViewById(R.id.myinfo_gridView);
        // The array is in grid order: position i must start screens[i], so reordering the grid's
        // cells means reordering this array.
        Class<?>[] screens = {MyInvestmentActivity.class, FundsRecordActivity.class, RewardActivity.class,
                BankManageActivity.class, AutoBidActivity.class, MyInfoSettingActivity.class};
        for (int i = 0; i < screens.length; i++) {
            grid.performItemClick(null, i, 0);
            assertEquals(screens[i].getName(), started(main));
        }
        tap(main, R.id.rl_header);
        assertEquals(AssetsReportActivity.class.getName(), started(main));
        // Idling lets the fragment that the header's screen switch left pending be attached before
        // it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        // The left nav button of the fragment tagged "tab2" must send the main screen back to its
        // loan list tab.
        main.getSupportFragmentManager().findFragmentByTag("tab2").getView().findViewById(R.id.nav_left_layout).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_loan_list)).isChecked());
    }

    @Test
    public void eyeHidesAndShowsTheAmounts() {
        String uid = AppDriver.login("13600000002", "pass1234", true)[0];
        Seed.deposit(AppDriver.server(), uid, "88");
        MainActivity main = accountTab();
        assertTrue(AppDriver.waitUntil(() -> text(main, R.id.my_available_balance).equals("88.00")));
        // The two arrays are parallel: masks[i] is the view that stands in for amounts[i] while
        // the eye is closed.
        int[] amounts = {R.id.myinfo_income, R.id.my_available_balance, R.id.ky, R.id.twait};
        int[] masks = {R.id.myinfo_income2, R.id.my_available_balance2, R.id.ky2, R.id.twait2};

        // The first tap hides each amount and shows "****" in its mask. The second tap below
        // reverses this.
        tap(main, R.id.btneye);
        for (int i = 0; i < amounts.length; i++) {
            assertFalse(main.findViewById(amounts[i]).isShown());
            assertEquals("****", text(main, masks[i]));
            assertTrue(main.findViewById(masks[i]).isShown());
        }
        tap(main, R.id.btneye);
        for (int i = 0; i < amounts.length; i++) {
            assertTrue(main.findViewById(amounts[i]).isShown());
            assertFalse(main.findViewById(masks[i]).isShown());
        }
        // After unmasking, the balance must still read the loaded 88.00 and must not be reset by
        // the toggle.
        assertTrue(AppDriver.waitUntil(() -> text(main, R.id.my_available_balance).equals("88.00")));
    }

    @Test
    public void eyeUnmasksBeforeTheSummaryHasCome() {
        AppDriver.login("13600000007", "pass1234", true);
        // Stores "open" as true before the screen is built, and there is no wait for the summary.
        // The eye is tapped while no figures have come, and the balance view must still end up
        // shown.
        PreferencesUtils.putBoolean(RuntimeEnvironment.getApplication(), "open", true);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        mainScreens.add(mainScreen);
        MainActivity main = mainScreen.get();
        main.findViewById(R.id.main_tab_my_prof).performClick();
        tap(main, R.id.btneye);
        assertTrue(main.findViewById(R.id.my_available_balance).isShown());
    }

    @Test
    public void rechargeAsksForRealNameFirstAndACardNext() {
        // Passing false here gives the user whom the test calls unverified. That user's recharge
        // must lead to AuthenticationActivity through the dialog.
        AppDriver.login("13600000003", "pass1234", false);
        MainActivity unverified = accountTab();
        tap(unverified, R.id.btn_recharge);
        ShadowDialog.getLatestDialog().findViewById(R.id.authen_confirm).performClick();
        assertEquals(AuthenticationActivity.class.getName(), started(unverified));

        AppDriver.login("13600000004", "pass1234", true);
        MainActivity noCard = accountTab();
        // the real-name check fails, then goes on when tried again
        Runnable restore = Seed.answer(AppDriver.server(), "App/personidInfo", null, new AtomicInteger());
        try {
            tap(noCard, R.id.btn_withdrawals);
            ShadowDialog.getLatestDialog().findViewById(R.id.addbank_confirm).performClick();
            assertTrue(AppDriver.waitUntil(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast())));
            // Besides the toast, the loading indicator must be gone after the failed check.
            assertFalse(AppDriver.loading());
        } finally {
            restore.run();
        }
        tap(noCard, R.id.btn_withdrawals);
        ShadowDialog.getLatestDialog().findViewById(R.id.addbank_confirm).performClick();
        Intent recharge = AppDriver.nextStarted(noCard);
        assertEquals(RechargeNewActivity.class.getName(), recharge.getComponent().getClassName());
        // No card was seeded for this user, so RechargeNewActivity is started without the bundle
        // that holds the account.
        assertNull(recharge.getBundleExtra("bundle"));

        // so does a bank-list answer that has no list at all
        restore = Seed.answer(AppDriver.server(), "App/getMyChannelBankList", Collections.singletonMap("r", 1), new AtomicInteger());
        try {
            tap(noCard, R.id.btn_withdrawals);
            ShadowDialog.getLatestDialog().findViewById(R.id.addbank_confirm).performClick();
            assertEquals(RechargeNewActivity.class.getName(), started(noCard));
        } finally {
            restore.run();
        }
    }

    @Test
    public void assetDetailsShowTheUsersFigures() {
        // investor deposits 10000 and seeds three tenders, and useCoupon is applied to its first
        // coupon. Expected figures: 10267.50 = 10000 + 240 + 27.50, 2240.00 = 2000 + 240, and
        // 1000.00 matches the raising tender's amount.
        Seed.useCoupon(AppDriver.server(), MyInvestmentTest.investor("13600000005"), 0);
        Activity assets = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), AssetsReportActivity.class));
        assertTrue(AppDriver.waitUntil(() -> text(assets, R.id.risenumber_textview).equals("10267.50")));
        assertEquals("7027.50元", text(assets, R.id.tv_ky_account));
        assertEquals("1000.00元", text(assets, R.id.tv_freeze_touzi));
        assertEquals("0.00元", text(assets, R.id.tv_freeze));
        assertEquals("2240.00元", text(assets, R.id.tv_v_nwait_benjinlixi));
        assertEquals("240.00元", text(assets, R.id.tv_v_twait_lixi));
        // 20.00 is the 240 of the repaying tender divided over 12 months.
        assertEquals("the first of its 12 months", "20.00元", text(assets, R.id.tv_v_tcur_lixi));
        assertEquals("27.50元", text(assets, R.id.tv_v_ttot_lixi));
        assertEquals("10.00元", text(assets, R.id.tv_v_ttot_jiangli));
    }

    @Test
    public void afterLogOutTheAccountTabShowsZerosAndWaitsForNothing() {
        Seed.deposit(AppDriver.server(), AppDriver.login("13600000006", "pass1234", true)[0], "5");
        MainActivity main = accountTab();
        assertTrue(AppDriver.waitUntil(() -> text(main, R.id.my_available_balance).equals("5.00")));
        // Pausing and stopping puts the main screen in the background, as when the settings screen
        // is on top during log-out.
        mainScreen.pause().stop();
        // as the settings screen's log-out leaves the app
        PreferencesUtils.putString(main, "sid", "");
        PreferencesUtils.putBoolean(main, "loginState", false);
        Constants.ONLINE.SID = "";
        // The broadcast comes after the stored sid, the login flag and SID are cleared, so the
        // screen reacts with every sign of the session already gone.
        main.sendBroadcast(new Intent("login_out"));
        // On return the home tab must be checked, the balance must read 0.00 instead of the
        // earlier 5.00, and no dialog may be left showing.
        mainScreen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_home)).isChecked());
        assertEquals("0.00", text(main, R.id.my_available_balance));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
