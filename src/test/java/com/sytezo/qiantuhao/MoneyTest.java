/*
 * Robolectric tests for the recharge, hosted-account opening, withdrawal, 转可提, card, record and
 * auto-bid screens, run against the stub server reached through AppDriver.server() and filled by
 * Seed with cards and balances. ProjectConfig.isPayType is a static setting that picks the payment
 * flow, so it is saved before each test and restored after it, once AppDriver.settle has run.
 * Results that cross activities are handed back by hand with receiveResult, and pages a WebView
 * would open are fetched directly over HTTP. Balances are read back through newly launched
 * activities, so each flow is judged by what the server reports afterwards.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.activity.AutoBidActivity;
import com.sytezo.qiantuhao.activity.BankListActivity;
import com.sytezo.qiantuhao.activity.BankManageActivity;
import com.sytezo.qiantuhao.activity.CityListActivity;
import com.sytezo.qiantuhao.activity.DrawcashActivity;
import com.sytezo.qiantuhao.activity.FYTGRechargeActivity;
import com.sytezo.qiantuhao.activity.FYTGRegisterActivity;
import com.sytezo.qiantuhao.activity.FundsRecordActivity;
import com.sytezo.qiantuhao.activity.HXTGRechargeActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.ProvinceListActivity;
import com.sytezo.qiantuhao.activity.RechargeNewActivity;
import com.sytezo.qiantuhao.activity.RechargeRecordActivity;
import com.sytezo.qiantuhao.activity.TGRegistActivity;
import com.sytezo.qiantuhao.activity.WebViewActivity;
import com.sytezo.qiantuhao.activity.WithdrawRecordActivity;
import com.sytezo.qiantuhao.adapter.WithdrawRecordAdapter;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Seed;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The money jobs, each run through its screens against the stub server, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * Used both as the login password and as the trade password that withdrawal dialogs ask for.
     */
    private static final String PASSWORD = "pass1234";
    /**
     * Cards are shown masked as first four and last four digits, so this number appears as 6225
     * **** **** 5678.
     */
    private static final String CARD = "6225880112345678";
    /**
     * Holds the pay type from before the test, because tests overwrite the static
     * ProjectConfig.isPayType.
     */
    private String payType;

    @Before
    public void keepPayType() {
        payType = ProjectConfig.isPayType;
    }

    @After
    public void restorePayType() {
        // Settling first lets any work still posted by this test's screens run under the test's
        // pay type before it is put back.
        AppDriver.settle();
        ProjectConfig.isPayType = payType;
    }

    // ---- recharge, one test a pay type

    @Test
    public void baofuRechargeFromAccountTabBindsCardWithCodeOnCardCheckPage() throws Exception {
        ProjectConfig.isPayType = "宝付";
        String mobile = "13700000001";
        AppDriver.server();
        AppDriver.login(mobile, PASSWORD, true);
        // A controller rather than AppDriver.launch, so the test can later pause and resume the
        // same MainActivity to make it reload account data.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.main_tab_my_prof).performClick();
        // The account grid gets its adapter once the account info has loaded; clicking recharge
        // earlier could act on stale state.
        assertTrue(AppDriver.waitUntil(() -> ((android.widget.GridView) main.get().findViewById(R.id.myinfo_gridView)).getAdapter() != null));
        click(main.get(), R.id.btn_recharge);
        // A user with no card gets a dialog first; its confirm button starts RechargeNewActivity
        // to bind a card.
        ShadowDialog.getLatestDialog().findViewById(R.id.addbank_confirm).performClick();
        Intent bind = AppDriver.nextStarted(main.get());
        assertEquals(RechargeNewActivity.class.getName(), bind.getComponent().getClassName());

        Activity recharge = AppDriver.launch(bind);
        type(recharge, R.id.et_money, "500");
        click(recharge, R.id.et_bank_name);
        Intent pick = AppDriver.nextStarted(recharge);
        Activity banks = AppDriver.launch(pick);
        ListView list = banks.findViewById(R.id.money_list);
        // The bank picker loads five banks from the server; row 4, the fifth, is 招商银行.
        assertTrue(AppDriver.waitUntil(() -> list.getCount() == 5));
        shadowOf(list).performItemClick(4);
        // Robolectric does not pass results between activities started separately, so the picker's
        // result is fed to the recharge screen by hand.
        shadowOf(recharge).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        assertEquals("招商银行", text(recharge, R.id.et_bank_name));
        click(recharge, R.id.et_bank_region_name);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("浙江-杭州", text(recharge, R.id.et_bank_region_name));
        type(recharge, R.id.et_bankcode, CARD);
        click(recharge, R.id.btn_chongzhi);

        enterCodeOnPage(recharge, mobile);
        assertTrue(recharge.isFinishing());

        // Pausing and resuming makes the account tab refresh, which must now record that a card is
        // bound in preferences.
        main.pause().resume();
        assertTrue(AppDriver.waitUntil(() -> PreferencesUtils.getBoolean(RuntimeEnvironment.getApplication(), "IS_HAVE_CARD_KEY")));
        click(main.get(), R.id.btn_recharge);
        Intent again = AppDriver.nextStarted(main.get());
        // With a card bound, recharge goes straight to RechargeNewActivity with the card number as
        // "account", with no bind dialog.
        assertEquals(CARD, again.getBundleExtra("bundle").getString("account"));
        Activity withCard = AppDriver.launch(again);
        // The balance equals the 500 recharged through the card-check page.
        assertTrue(AppDriver.waitUntil(() -> "500.00".equals(text(withCard, R.id.tv_yue))));
        click(main.get(), R.id.btn_withdrawals);
        assertEquals(DrawcashActivity.class.getName(), AppDriver.nextStarted(main.get()).getComponent().getClassName());
    }

    @Test
    public void fuyouRechargeByBoundCardWithCodeOnCardCheckPageIsListed() throws Exception {
        ProjectConfig.isPayType = "富有";
        String mobile = "13700000002";
        // A new user with a seeded card; the recharge ends on the card-check page, just as in the
        // 宝付 flow.
        Activity recharge = rechargeWithBoundCard(mobile);
        type(recharge, R.id.et_money, "200");
        click(recharge, R.id.btn_chongzhi);
        enterCodeOnPage(recharge, mobile);
        assertTrue(recharge.isFinishing());

        Activity records = launch(RechargeRecordActivity.class);
        // The record list must show the amount, the success status and the card's bank.
        assertTrue(AppDriver.waitUntil(() -> shows(records, "200.00") && shows(records, "充值成功") && shows(records, "招商银行")));
    }

    @Test
    public void rongbaoRechargeWithCodeRowRaisesBalance() {
        ProjectConfig.isPayType = "融宝";
        String mobile = "13700000003";
        Activity recharge = rechargeWithBoundCard(mobile);
        type(recharge, R.id.et_money, "300");
        // This pay type asks for the SMS code on the recharge screen itself, not on a web page.
        click(recharge, R.id.bt_get_code);
        assertTrue(AppDriver.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        type(recharge, R.id.et_verification_code, AppDriver.server().lastSmsCode(mobile));
        click(recharge, R.id.btn_chongzhi);
        assertTrue(AppDriver.waitUntil(recharge::isFinishing));

        // Null reuses the logged-in user and card, so the balance seen is the one the recharge
        // just raised.
        Activity again = rechargeWithBoundCard(null);
        assertTrue(AppDriver.waitUntil(() -> "300.00".equals(text(again, R.id.tv_yue))));
    }

    @Test
    public void lianlianRechargeGoesToSdkWhichAnswersUnpaid() {
        ProjectConfig.isPayType = "连连";
        Activity recharge = rechargeWithBoundCard("13700000004");
        type(recharge, R.id.et_money, "100");
        click(recharge, R.id.btn_chongzhi);
        // The payment call answers unpaid: the screen stays open and the balance stays 0.00.
        assertTrue(AppDriver.waitUntil(() -> "未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(recharge.isFinishing());
        Activity again = rechargeWithBoundCard(null);
        assertTrue(AppDriver.waitUntil(() -> "0.00".equals(text(again, R.id.tv_yue))));
    }

    // ---- hosted accounts and their recharge

    @Test
    public void fuiouHostedAccountOpensWithCardOfProvinceAndCity() {
        ProjectConfig.isPayType = "富友托管";
        String mobile = "13700000005";
        AppDriver.server();
        AppDriver.login(mobile, PASSWORD, false);
        // Opening the hosted account needs name, ID number, SMS code, a bank from a dialog and a
        // province and city from list screens.
        Activity open = launch(FYTGRegisterActivity.class);
        type(open, R.id.tg_name, "李四");
        type(open, R.id.tg_idcard, "11010119900307123X");
        click(open, R.id.tg_get_code);
        assertTrue(AppDriver.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        click(open, R.id.tg_bank);
        // Item 3 of the bank dialog is 建设银行.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(3);
        assertEquals("建设银行", text(open, R.id.tg_bank));
        // The city list is opened after the province is picked; the first city of the first
        // province is 杭州市.
        pickFirst(open, R.id.tg_province, ProvinceListActivity.class, R.id.lv_province);
        pickFirst(open, R.id.tg_city, CityListActivity.class, R.id.lv_city);
        assertEquals("杭州市", text(open, R.id.tg_city));
        type(open, R.id.tg_account, CARD);
        type(open, R.id.tg_code, AppDriver.server().lastSmsCode(mobile));
        click(open, R.id.tg_submit);
        assertTrue(AppDriver.waitUntil(open::isFinishing));
        // After a successful opening, the app reports the user as verified.
        assertTrue(AndroidUtils.isRenZheng(open));

        Activity drawcash = launch(DrawcashActivity.class);
        // The withdrawal screen shows the new account's card masked.
        assertTrue(AppDriver.waitUntil(() -> "6225 **** **** 5678".equals(text(drawcash, R.id.drawcash1_bank_card_num))));
    }

    @Test
    public void ipsHostedAccountOpensAndPluginAnswers() {
        ProjectConfig.isPayType = "环迅";
        AppDriver.server();
        AppDriver.login("13700000006", PASSWORD, false);
        Activity open = launch(TGRegistActivity.class);
        type(open, R.id.tg_name, "王五");
        type(open, R.id.tg_idcard, "110101199003071234");
        click(open, R.id.tg_bank);
        // This flow picks the bank on a list screen rather than in a dialog, and the first row is
        // taken.
        Intent pick = AppDriver.nextStarted(open);
        Activity banks = AppDriver.launch(pick);
        ListView list = banks.findViewById(R.id.money_list);
        assertTrue(AppDriver.waitUntil(() -> list.getCount() > 0));
        shadowOf(list).performItemClick(0);
        shadowOf(open).receiveResult(pick, shadowOf(banks).getResultCode(), shadowOf(banks).getResultIntent());
        type(open, R.id.tg_account, CARD);
        click(open, R.id.tg_submit);
        assertTrue(AppDriver.waitUntil(open::isFinishing));
        // The plugin's unpaid answer is shown as a toast after the screen has already finished,
        // yet the account still counts as verified.
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        assertTrue(AndroidUtils.isRenZheng(open));

        Activity cards = launch(BankManageActivity.class);
        // The card list shows the bank of the first picker row, 工商银行.
        assertTrue(AppDriver.waitUntil(() -> shows(cards, "工商银行")));
    }

    @Test
    public void fuiouHostedRechargeShowsBalanceAndGoesToEscrowPage() throws Exception {
        ProjectConfig.isPayType = "富友托管";
        String[] user = AppDriver.login("13700000007", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "7");
        // A deposit of 80 shows as 80.00 on the hosted recharge screen before any new money moves.
        Seed.deposit(AppDriver.server(), user[0], "80");
        Activity recharge = launch(FYTGRechargeActivity.class);
        assertTrue(AppDriver.waitUntil(() -> "80.00".equals(text(recharge, R.id.tg_yue))));
        type(recharge, R.id.tg_money, "1000");
        click(recharge, R.id.tg_submit);
        Intent page = AppDriver.nextStarted(recharge);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        // The escrow page is fetched as a browser would get it, and the stub answers it with 未支付.
        assertTrue(get(page.getBundleExtra("bundle").getString("url")).contains("未支付"));
    }

    @Test
    public void ipsHostedRechargeGoesToPluginWhichAnswersUnpaid() {
        ProjectConfig.isPayType = "环迅";
        String[] user = AppDriver.login("13700000008", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "24");
        Activity recharge = launch(HXTGRechargeActivity.class);
        type(recharge, R.id.tg_money, "1000");
        click(recharge, R.id.tg_submit);
        // The screen finishes and the plugin's unpaid answer is toasted.
        assertTrue(AppDriver.waitUntil(recharge::isFinishing));
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }

    // ---- withdraw, 转可提, cards, records, auto-bid

    @Test
    public void withdrawToBoundCardLowersBalanceAndIsListed() {
        ProjectConfig.isPayType = "宝付";
        String[] user = AppDriver.login("13700000009", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "");
        // A deposit counts as withdrawable, so the screen shows 1000.00; withdrawing 300 leaves
        // 700.00.
        Seed.deposit(AppDriver.server(), user[0], "1000");
        Activity drawcash = drawcash("1000.00");
        confirmWithdraw(drawcash, "300", PASSWORD);
        assertTrue(AppDriver.waitUntil(drawcash::isFinishing));
        assertEquals("提现成功", ShadowToast.getTextOfLatestToast());
        drawcash("700.00");

        Activity records = launch(WithdrawRecordActivity.class);
        assertTrue(AppDriver.waitUntil(() -> shows(records, "300.00") && shows(records, "交易成功")));

        // A row recycled from a failed withdrawal, which greys it, is coloured as a fresh row.
        ArrayList<HashMap<String, Object>> rows = new ArrayList<>();
        // Row 0 is a failed withdrawal, which the adapter greys; row 1 is pending.
        for (String status : new String[]{"提现失败", "待审核"}) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("jiaoyi_zhuangtai", status);
            row.put("tixian_money", "300.00");
            row.put("tixian_yinhang", "招商银行");
            row.put("tixian_time", "2026-12-18");
            rows.add(row);
        }
        WithdrawRecordAdapter adapter = new WithdrawRecordAdapter(records, rows);
        // Row 1 is bound into row 0's view and must end with the same colour on all four texts as
        // row 1 built from nothing.
        View recycled = adapter.getView(1, adapter.getView(0, null, null), null);
        View fresh = adapter.getView(1, null, null);
        for (int id : new int[]{R.id.tixian_zhuangtai, R.id.tixian_money, R.id.tixian_yinhang, R.id.tixian_time}) {
            assertEquals(((TextView) fresh.findViewById(id)).getCurrentTextColor(),
                    ((TextView) recycled.findViewById(id)).getCurrentTextColor());
        }
    }

    @Test
    public void turnWithdrawableMakesRechargedMoneyWithdrawableLessFee() {
        ProjectConfig.isPayType = "宝付";
        String[] user = AppDriver.login("13700000010", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "");
        // Unlike Seed.deposit, a recharge here is not yet withdrawable, so the screen shows 0.00
        // while the 转可提 dialog shows 1000.00.
        Seed.recharge(AppDriver.server(), user[0], "1000");
        Activity drawcash = drawcash("0.00");
        click(drawcash, R.id.zhuanketi);
        assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_confirm) != null));
        Dialog turn = ShadowDialog.getLatestDialog();
        assertEquals("1000.00", ((TextView) turn.findViewById(R.id.withdraw_money)).getText().toString());
        // A lone decimal point, as ".5" begins, is no amount yet.
        ((TextView) turn.findViewById(R.id.withdraw_input_money)).setText(".");
        turn.findViewById(R.id.withdraw_confirm).performClick();
        assertEquals("金额不能为空", ShadowToast.getTextOfLatestToast());
        // withdraw_big is tapped before confirming; afterwards the withdrawable amount is 995.00,
        // so 1000.00 − 995.00 = 5.00 is kept as the fee.
        turn.findViewById(R.id.withdraw_big).performClick();
        ((TextView) turn.findViewById(R.id.withdraw_pass)).setText(PASSWORD);
        turn.findViewById(R.id.withdraw_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> "转可提成功".equals(ShadowToast.getTextOfLatestToast())));
        drawcash("995.00");

        // With the account info failed to load, there is no balance to turn.
        AtomicInteger infos = new AtomicInteger();
        // With myinfo answered null, the new screen has no balance, so a turn of 100 must be
        // refused as too large.
        Runnable restore = Seed.answer(AppDriver.server(), "App/myinfo", null, infos);
        try {
            Activity unloaded = launch(DrawcashActivity.class);
            assertTrue(AppDriver.waitUntil(() -> infos.get() > 0));
            click(unloaded, R.id.zhuanketi);
            // The earlier dialog may still be the latest one, so the wait needs a different dialog
            // that has the confirm button.
            assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != turn
                    && ShadowDialog.getLatestDialog().findViewById(R.id.withdraw_confirm) != null));
            Dialog empty = ShadowDialog.getLatestDialog();
            ((TextView) empty.findViewById(R.id.withdraw_input_money)).setText("100");
            ((TextView) empty.findViewById(R.id.withdraw_pass)).setText(PASSWORD);
            empty.findViewById(R.id.withdraw_confirm).performClick();
            assertEquals("您的不可提现账户余额不足", ShadowToast.getTextOfLatestToast());
        } finally {
            restore.run();
        }
    }

    @Test
    public void ipsWithdrawGoesToPluginWhichAnswersUnpaid() {
        ProjectConfig.isPayType = "环迅";
        String[] user = AppDriver.login("13700000011", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "24");
        Seed.deposit(AppDriver.server(), user[0], "500");
        Activity drawcash = drawcash("500.00");
        confirmWithdraw(drawcash, "100", PASSWORD);
        assertTrue(AppDriver.waitUntil(drawcash::isFinishing));
        // The plugin flow finishes the screen but does not change the withdrawable 500.00.
        drawcash("500.00");
    }

    @Test
    public void bankCardsListTheBoundCard() {
        String[] user = AppDriver.login("13700000012", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "");
        Activity cards = launch(BankManageActivity.class);
        assertTrue(AppDriver.waitUntil(() -> shows(cards, "招商银行") && shows(cards, "6225 **** **** 5678") && shows(cards, "使用中")));
    }

    @Test
    public void anExpiredSidRefreshIsNotRetriedForItsOwnExpiredAnswer() {
        AppDriver.login("13700000017", PASSWORD, true);
        AtomicInteger lists = new AtomicInteger(), sids = new AtomicInteger();
        // The list endpoint always answers with this code, which the assertion messages treat as
        // an expired session.
        Map<String, Object> listExpired = Collections.singletonMap("r", -100010001);
        // The refreshes are answered expired too, the first two (those the list's answer asks
        // for): a refresh loop then ends, and the test fails instead of hanging.
        Map<String, Object> sidExpired = new AbstractMap<String, Object>() {
            // The entries are rebuilt on each read, so the answer follows the counter's value when
            // the stub reads it: the code above while sids is at most 2, then 1.
            @Override
            public Set<Entry<String, Object>> entrySet() {
                return Collections.singletonMap("r", (Object) (sids.get() > 2 ? 1 : -100010001)).entrySet();
            }
        };
        Runnable restoreList = Seed.answer(AppDriver.server(), "App/getMyChannelBankList", listExpired, lists);
        Runnable restoreSid = Seed.answer(AppDriver.server(), "Auth/sid", sidExpired, sids);
        try {
            launch(BankManageActivity.class);
            assertFalse("the refresh's own expired answer asks for no new SID", AppDriver.waitUntil(() -> sids.get() > 2));
            assertTrue("the list's expired answer asks for a new SID", sids.get() > 0);
        } finally {
            // Both stubs are restored even if an assertion fails, so later tests see normal
            // answers.
            restoreList.run();
            restoreSid.run();
        }
    }

    @Test
    public void fundsRecordListsMovementsUnderIncomeFigures() {
        String[] user = AppDriver.login("13700000013", PASSWORD, true);
        Seed.deposit(AppDriver.server(), user[0], "1000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FundsRecordActivity.class)
                .putExtra("icome", "15.75").putExtra("wait", "3.25");
        Activity funds = AppDriver.launch(intent);
        assertEquals("15.75", text(funds, R.id.funds_income));
        assertEquals("3.25", text(funds, R.id.funds_wait));
        assertTrue(AppDriver.waitUntil(() -> shows(funds, "充值") && shows(funds, "1000.00")));
    }

    @Test
    public void autoBidSettingsAreSavedAndShownWhenReopened() {
        AppDriver.login("13700000014", PASSWORD, true);
        Activity autoBid = launch(AutoBidActivity.class);
        // A new user starts with a total of 0.00; the saved settings must come back on a new
        // screen instance.
        assertTrue(AppDriver.waitUntil(() -> "0.00".equals(text(autoBid, R.id.auto_total))));
        click(autoBid, R.id.auto_open);
        type(autoBid, R.id.auto_money, "500");
        type(autoBid, R.id.auto_apr_first, "8");
        type(autoBid, R.id.auto_apr_last, "12");
        click(autoBid, R.id.auto_save);
        assertTrue(AppDriver.waitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast())));

        Activity reopened = launch(AutoBidActivity.class);
        assertTrue(AppDriver.waitUntil(() -> "500".equals(text(reopened, R.id.auto_money))));
        assertTrue(((android.widget.CheckBox) reopened.findViewById(R.id.auto_open)).isChecked());
        assertEquals("12", text(reopened, R.id.auto_apr_last));
    }

    // ---- the rules

    @Test
    public void withdrawRefusesWrongTradePasswordAndAmountOverBalance() {
        ProjectConfig.isPayType = "宝付";
        String[] user = AppDriver.login("13700000015", PASSWORD, true);
        Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "");
        Seed.deposit(AppDriver.server(), user[0], "100");
        Activity drawcash = drawcash("100.00");
        // A wrong trade password and an amount over the 100.00 balance are both refused by toast,
        // the screen stays open and the balance is unchanged.
        confirmWithdraw(drawcash, "50", "wrong123");
        assertTrue(AppDriver.waitUntil(() -> "交易密码错误".equals(ShadowToast.getTextOfLatestToast())));
        confirmWithdraw(drawcash, "500", PASSWORD);
        assertTrue(AppDriver.waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(drawcash.isFinishing());
        drawcash("100.00");
    }

    @Test
    public void rechargeRefusesWrongSmsCodeAndReportsAFailedConfirmation() {
        ProjectConfig.isPayType = "融宝";
        String mobile = "13700000016";
        Activity recharge = rechargeWithBoundCard(mobile);
        type(recharge, R.id.et_money, "300");
        click(recharge, R.id.bt_get_code);
        assertTrue(AppDriver.waitUntil(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        String code = AppDriver.server().lastSmsCode(mobile);
        // Picks a code sure to differ from the real one: 111111 if the real code is 000000,
        // otherwise 000000.
        type(recharge, R.id.et_verification_code, code.equals("000000") ? "111111" : "000000");
        click(recharge, R.id.btn_chongzhi);
        assertTrue(AppDriver.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(recharge.isFinishing());

        AtomicInteger pays = new AtomicInteger();
        // doApiPay gets a null answer; the counter shows it was called exactly once.
        Runnable restore = Seed.answer(AppDriver.server(), "App/doApiPay", null, pays);
        try {
            type(recharge, R.id.et_verification_code, code);
            click(recharge, R.id.btn_chongzhi);
            // Taken right after the click, so it is the loading dialog of this payment, which must
            // close before the toast is read.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(AppDriver.waitUntil(() -> pays.get() == 1 && !loading.isShowing()));
            // A failed confirmation is shown as the HTTP error, and the screen stays open.
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("HTTP 500"));
        } finally {
            restore.run();
        }
        assertFalse(recharge.isFinishing());
    }

    // ---- helpers

    /** RechargeNewActivity as the account tab opens it for a user with a bound card; a new user unless mobile is null. */
    private static Activity rechargeWithBoundCard(String mobile) {
        // Null skips login and card seeding, so the current user and card are reused.
        if (mobile != null) {
            String[] user = AppDriver.login(mobile, PASSWORD, true);
            Seed.card(AppDriver.server(), user[0], "CMB", "招商银行", CARD, "");
        }
        // The screen reads its card number and holder name from a Bundle under the "bundle" extra.
        Bundle bundle = new Bundle();
        bundle.putString("account", CARD);
        bundle.putString("name", "张三");
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), RechargeNewActivity.class).putExtra("bundle", bundle));
    }

    /** The user types the SMS code on the card-check page that the recharge opened, then closes it. */
    private static void enterCodeOnPage(Activity recharge, String mobile) throws Exception {
        // Must be called right after the recharge click, since it takes the next started activity.
        Intent page = AppDriver.nextStarted(recharge);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getBundleExtra("bundle").getString("url");
        // The first fetch must be the form with an smscode field; the URL already has a query
        // string, so the code is appended with "&".
        assertTrue(get(url).contains("name=\"smscode\""));
        assertTrue(get(url + "&smscode=" + AppDriver.server().lastSmsCode(mobile)).contains("充值成功"));
        // Returning RESULT_OK is what lets the recharge screen finish, as the callers then assert.
        shadowOf(recharge).receiveResult(page, Activity.RESULT_OK, null);
    }

    /**
     * Waits until the withdrawable amount equals the expected text, so each call also checks the
     * balance; it fails if the amount never matches.
     */
    private static Activity drawcash(String withdrawable) {
        Activity drawcash = launch(DrawcashActivity.class);
        assertTrue(AppDriver.waitUntil(() -> withdrawable.equals(text(drawcash, R.id.drawcash1_drawcash_enable_money))));
        return drawcash;
    }

    /** Asks for a withdrawal and confirms it with the trade password in the dialog. */
    private static void confirmWithdraw(Activity drawcash, String amount, String password) {
        type(drawcash, R.id.drawcash1_drawcash_money, amount);
        click(drawcash, R.id.drawcash1_next_step_btn);
        // Assumes the next-step click opened the trade-password dialog as the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_tran_psd)).setText(password);
        dialog.findViewById(R.id.btn_confirm).performClick();
    }

    /** Opens the list screen from the field, taps its first row and hands the pick back. */
    private static void pickFirst(Activity from, int field, Class<?> screen, int listId) {
        click(from, field);
        Intent pick = AppDriver.nextStarted(from);
        assertEquals(screen.getName(), pick.getComponent().getClassName());
        Activity list = AppDriver.launch(pick);
        ListView listView = list.findViewById(listId);
        // Waits for both an adapter and at least one row, since the list fills from the network.
        assertTrue(AppDriver.waitUntil(() -> listView.getAdapter() != null && listView.getCount() > 0));
        shadowOf(listView).performItemClick(0);
        shadowOf(from).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
    }

    private static Activity launch(Class<? extends Activity> screen) {
        // Every screen gets the same back title extra.
        return AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("BACK_TITLE", "我的"));
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /** A tap, after which the main looper runs what it posted (ButterKnife's clicks are debounced). */
    private static void click(Activity activity, int id) {
        // Idling runs what the click posted; two clicks in a row without it could be debounced
        // into one.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Needs an exact match with a whole visible text; a substring does not count.
     */
    private static boolean shows(Activity activity, String text) {
        List<String> texts = new ArrayList<>();
        AppDriver.visibleTexts(activity.getWindow().getDecorView(), texts);
        return texts.contains(text);
    }

    /** What a browser gets for the URL. */
    private static String get(String url) throws Exception {
        // Reads the whole response as UTF-8; the stream is closed even if reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
