/*
 * Drives investing through real screens against the stub server. Each test logs in a verified user
 * with money deposited through Seed and opens the bid screen with a bid id and days. It then works
 * the screen's amount field, confirm dialog and coupon wheel popup, and asserts on toasts, dialogs
 * and shown texts. The tests check where a tender shows up afterwards, the refusals the server
 * sends, and a debt transfer that is offered, withdrawn, offered again and taken by a second user.
 * Helpers wait by running the main looper through AppDriver.waitUntil, and each test ends with
 * AppDriver.settle so no answer reaches the next test.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sytezo.qiantuhao.activity.BidActivity;
import com.sytezo.qiantuhao.activity.LoanDetailActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.RechargeNewActivity;
import com.sytezo.qiantuhao.activity.TransferActivity;
import com.sytezo.qiantuhao.activity.TransferListActivity;
import com.sytezo.qiantuhao.activity.UndertakeBidActivity;
import com.sytezo.qiantuhao.adapter.CarryOnOneAdapter;
import com.sytezo.qiantuhao.adapter.TransferListAdapter;
import com.sytezo.qiantuhao.adapter.TransferOnAdapter;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.view.SelfDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Seed;

import static com.sytezo.qiantuhao.LoansTest.text;
import static com.sytezo.qiantuhao.LoansTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Investing: tenders through the bid screen, the rules the server keeps, and debt transfers. */
@RunWith(RobolectricTestRunner.class)
public class InvestTest {

    /**
     * Serves both as the login password and as the trade password typed into the confirm dialog.
     */
    private static final String PASSWORD = "pass1234";
    private final Application app = RuntimeEnvironment.getApplication();

    /** A verified user with money on the account, logged in. */
    private static String[] investor(String mobile, String money) {
        String[] user = AppDriver.login(mobile, PASSWORD, true);
        // The deposit goes to the uid that the login returned.
        Seed.deposit(AppDriver.server(), user[0], money);
        return user;
    }

    private Activity bidScreen(String bid, String days) {
        Bundle bundle = new Bundle();
        bundle.putString("bid", bid);
        bundle.putString("days", days);
        // The screen reads its bid id and days from a bundle under the "bundle" extra.
        Activity screen = AppDriver.launch(new Intent(app, BidActivity.class).putExtra("bundle", bundle));
        // A non-empty name means the bid's details have come back and been shown.
        assertTrue(AppDriver.waitUntil(() -> !text(screen, R.id.activity_bid_name).isEmpty()));
        return screen;
    }

    /** The balance that the bid screen shows. */
    private void assertBalance(String expected) {
        // A fresh bid screen asks the server for the balance again, so it shows the current one.
        Activity screen = bidScreen("2", "0");
        assertTrue(AppDriver.waitUntil(() -> expected.equals(text(screen, R.id.activity_bid_available_balance))));
    }

    /** Enters the amount, buys, gives the trade password and waits for the server's answer. */
    private static void tender(Activity screen, String amount, String password) {
        ((EditText) screen.findViewById(R.id.activity_bid_step1_purchase_amount)).setText(amount);
        screen.findViewById(R.id.activity_bid_step1_bid_btn).performClick();
        // Clicking buy shows the confirm dialog, the latest alert dialog, holding the password
        // field.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) confirm.findViewById(R.id.input_tran_psd)).setText(password);
        // The toast from before the click is kept so that the wait ends on a new toast or on the
        // insufficient-balance dialog, whichever the answer brings.
        Toast before = ShadowToast.getLatestToast();
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> ShadowToast.getLatestToast() != before
                || ShadowDialog.getLatestDialog() instanceof SelfDialog));
    }

    /** Opens the bid screen's red packets and coupons, swipes the wheel rows down and takes that row. */
    private void pickCoupon(Activity bid, int rows) {
        // The popup from before the click is kept so that the wait ends only when a new one has
        // opened.
        PopupWindow before = shadowOf(app).getLatestPopupWindow();
        bid.findViewById(R.id.bid_hongbao).performClick();
        assertTrue(AppDriver.waitUntil(() -> shadowOf(app).getLatestPopupWindow() != before));
        View pop = shadowOf(app).getLatestPopupWindow().getContentView();
        View wheel = pop.findViewById(R.id.add_bank_banklist_wheel);
        // The drag is 40 dp per row upward from y 200; for example, 3 rows at density 1.0 ends at
        // y 80.
        float y = 200 - 40 * rows * app.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        // With 0 rows no touches are sent, and the wheel stays where it opened.
        if (rows > 0) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
            // The move and the lift come one and two seconds after the press, a slow drag rather
            // than a fling.
            wheel.onTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_MOVE, 10, y, 0));
            wheel.onTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, 10, y, 0));
        }
        // Completing takes the row that the wheel now selects.
        pop.findViewById(R.id.add_bank_banklist_complete).performClick();
    }

    /** Opens the tab of the transfer screen and returns its list's first row, once the tab's answer came. */
    private static View firstRow(Activity screen, int tabId, Class<?> adapter) {
        screen.findViewById(tabId).performClick();
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.transfer_list)).getRefreshableView();
        // The list may still hold another tab's adapter, so the wait is for the wrapped adapter of
        // this tab's class with at least one row past the headers.
        assertTrue(AppDriver.waitUntil(() -> list.getAdapter() instanceof HeaderViewListAdapter
                && adapter.isInstance(((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter())
                && list.getAdapter().getCount() > list.getHeaderViewsCount()));
        // The first data row comes right after the header rows.
        return list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
    }

    @After
    public void settle() {
        AppDriver.settle();
    }

    @Test
    public void aTenderFromTheHomePageShowsOnTheHomePageAndInTheLoansInvestors() {
        investor("13900000011", "10000");
        Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
        // The title shows once the home page's answer has arrived.
        assertTrue(AppDriver.waitUntil(() -> "新手专享30天".equals(text(main, R.id.home_title))));
        main.findViewById(R.id.home_buy0).performClick();
        // The home buy button starts the bid screen, which is launched from its intent.
        Activity bid = AppDriver.launch(AppDriver.nextStarted(main));
        assertTrue(AppDriver.waitUntil(() -> "10000.00元".equals(text(bid, R.id.activity_bid_available_balance))
                && !text(bid, R.id.activity_bid_name).isEmpty()));

        // 1000 yuan at 9 % for 30 days.
        ((EditText) bid.findViewById(R.id.activity_bid_step1_purchase_amount)).setText("1000");
        // Matches 1000 × 9 % × 30 / 365 = 7.397, rounded to 7.40.
        assertTrue(AppDriver.waitUntil(() -> "7.40元".equals(text(bid, R.id.activity_bid_estimate))));
        // The new user's 1 % rate coupon raises it; "不使用代金券" in the list opened again drops it.
        pickCoupon(bid, 3);
        // With the coupon it is 10 %: 1000 × 10 % × 30 / 365 = 8.219, shown as 8.22.
        assertTrue(AppDriver.waitUntil(() -> "8.22元".equals(text(bid, R.id.activity_bid_estimate))));
        pickCoupon(bid, 0);
        assertTrue(AppDriver.waitUntil(() -> "7.40元".equals(text(bid, R.id.activity_bid_estimate))));
        tender(bid, "1000", PASSWORD);
        assertEquals("投资成功", ShadowToast.getTextOfLatestToast());
        assertTrue(bid.isFinishing());

        ((PullToRefreshBase<?>) main.findViewById(R.id.home_pull_to_refresh)).pull(false);
        ViewFlipper investors = main.findViewById(R.id.vf_bid_person);
        assertTrue(AppDriver.waitUntil(() -> investors.getChildCount() > 0
                && "1**********：投资新手专享30天1000.00元".equals(((TextView) investors.getChildAt(0)).getText().toString())));

        // Loan 1 is the product just tendered for, by its title.
        Activity detail = AppDriver.launch(new Intent(app, LoanDetailActivity.class).putExtra("lid", "1"));
        assertTrue(AppDriver.waitUntil(() -> "新手专享30天".equals(text(detail, R.id.nav_main_title))));
        detail.findViewById(R.id.loan_detail_bid_number).performClick();
        Activity people = AppDriver.launch(AppDriver.nextStarted(detail));
        assertTrue(AppDriver.waitUntil(() -> texts(people).contains("139****0011")));
        assertTrue(texts(people).contains("1000.00元"));
    }

    @Test
    public void theServerRefusesWrongPasswordsAndAmountsOverTheBalanceOrWhatIsLeftAndTakesRedPackets() {
        investor("13900000012", "1000");
        PreferencesUtils.putBoolean(app, "IS_HAVE_CARD_KEY", true);
        Activity bid = bidScreen("2", "0");

        // The refusals come in this order: wrong password, then more than is left on the bid, then
        // more than the balance, which opens a recharge dialog instead of a toast.
        tender(bid, "500", "wrong");
        assertEquals("交易密码错误", ShadowToast.getTextOfLatestToast());
        tender(bid, "60000", PASSWORD);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("投资金额超过剩余可投金额"));
        tender(bid, "2000", PASSWORD);
        SelfDialog recharge = (SelfDialog) ShadowDialog.getLatestDialog();
        assertEquals("可用余额不足", ((TextView) recharge.findViewById(R.id.view_dialog_title)).getText().toString());
        recharge.findViewById(R.id.view_dialog_yes).performClick();
        assertEquals(RechargeNewActivity.class.getName(), AppDriver.nextStarted(bid).getComponent().getClassName());
        // Going to recharge leaves the bid screen open.
        assertFalse(bid.isFinishing());

        // The new user's first red packet: one row down in the wheel.
        pickCoupon(bid, 1);
        assertEquals("10.00元|满100.00元可用[抵扣券]", text(bid, R.id.hongbao_txt));
        tender(bid, "500", PASSWORD);
        assertEquals("投资成功", ShadowToast.getTextOfLatestToast());
        // The packet takes 10 off what is paid: 1000 − (500 − 10) = 510.
        assertBalance("510.00元");

        // Hosted by 环迅: the IPS plugin answers unpaid, the screen closes and no money moves.
        String payType = ProjectConfig.isPayType;
        ProjectConfig.isPayType = "环迅";
        Seed.payType(AppDriver.server(), "环迅");
        try {
            Activity hosted = bidScreen("2", "0");
            tender(hosted, "100", PASSWORD);
            assertTrue(AppDriver.waitUntil(hosted::isFinishing));
        } finally {
            ProjectConfig.isPayType = payType;
            Seed.payType(AppDriver.server(), payType);
        }
        // Still 510, since the hosted tender moved no money.
        assertBalance("510.00元");
    }

    @Test
    public void aHoldingIsSoldWithdrawnSoldAgainAndUndertakenByAnotherUser() {
        investor("13900000021", "5000");
        tender(bidScreen("2", "0"), "1000", PASSWORD);

        // The holding is first offered at 1010 and withdrawn, then offered again at 1005.
        for (String price : new String[]{"1010", "1005"}) {
            Activity holdings = AppDriver.launch(new Intent(app, TransferListActivity.class));
            // The holdings tab's sell button starts the transfer screen for that holding.
            firstRow(holdings, R.id.transfer_tab_on, TransferOnAdapter.class).findViewById(R.id.trans_on_button).performClick();
            Intent sell = AppDriver.nextStarted(holdings);
            assertEquals(TransferActivity.class.getName(), sell.getComponent().getClassName());
            Activity transfer = AppDriver.launch(sell);
            assertTrue(AppDriver.waitUntil(() -> text(transfer, R.id.transfer_holding).startsWith("车贷宝3个月")));
            ((EditText) transfer.findViewById(R.id.transfer_price)).setText(price);
            transfer.findViewById(R.id.transfer_btn).performClick();
            assertTrue(AppDriver.waitUntil(transfer::isFinishing));
            if (price.equals("1010")) {
                Activity mine = AppDriver.launch(new Intent(app, TransferListActivity.class));
                // The offer just made is the first row of the user's transfers; its button
                // withdraws it.
                firstRow(mine, R.id.transfer_tab_mine, CarryOnOneAdapter.class).findViewById(R.id.carry_on_button).performClick();
                assertTrue(AppDriver.waitUntil(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast())));
            }
        }

        // My transfers, newest first: the offer on sale, then the withdrawn one bound into its row.
        Activity mine = AppDriver.launch(new Intent(app, TransferListActivity.class));
        View onSale = firstRow(mine, R.id.transfer_tab_mine, CarryOnOneAdapter.class);
        ListView transfers = ((PullToRefreshListView) mine.findViewById(R.id.transfer_list)).getRefreshableView();
        // The row view of the offer on sale is passed back as the view to reuse, so binding the
        // withdrawn transfer must replace what that row had.
        TextView withdrawn = transfers.getAdapter().getView(transfers.getHeaderViewsCount() + 1, onSale, transfers)
                .findViewById(R.id.carry_on_button);
        assertEquals("已取消", withdrawn.getText().toString());
        // performClick returns false when the view has no click listener, so the on-sale row's
        // withdraw action must not stay on this row.
        assertFalse("a withdrawn transfer's row cancels no other", withdrawn.performClick());

        // A second user logs in, and the app's saved session becomes theirs.
        investor("13900000022", "2000");
        Activity market = AppDriver.launch(new Intent(app, TransferListActivity.class));
        View offer = firstRow(market, R.id.transfer_tab_market, TransferListAdapter.class);
        assertEquals("1005.00", ((TextView) offer.findViewById(R.id.trans_on_bj)).getText().toString());
        offer.findViewById(R.id.trans_on_button).performClick();
        Intent buy = AppDriver.nextStarted(market);
        assertEquals(UndertakeBidActivity.class.getName(), buy.getComponent().getClassName());
        Activity undertake = AppDriver.launch(buy);
        ((EditText) undertake.findViewById(R.id.undertake_password)).setText(PASSWORD);
        undertake.findViewById(R.id.undertake_btn).performClick();
        assertTrue(AppDriver.waitUntil(undertake::isFinishing));
        assertEquals("承接成功", ShadowToast.getTextOfLatestToast());

        Activity bought = AppDriver.launch(new Intent(app, TransferListActivity.class));
        // The new holder holds the original 1000.00 principal.
        assertEquals("1000.00元", ((TextView) firstRow(bought, R.id.transfer_tab_on, TransferOnAdapter.class).findViewById(R.id.trans_on_bj)).getText().toString());
        // 2000 − 1005 paid for the offer leaves 995.
        assertBalance("995.00元");
    }
}
