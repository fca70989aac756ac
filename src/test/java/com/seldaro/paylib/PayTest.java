/*
 * Drives AllScorePayTask from a Robolectric host activity. pay(...) registers a Handler that
 * appends each message's obj to results, then the pay screen the host started is launched through
 * AppDriver. The tests tap through its list, card and SMS views and assert on screen text and on
 * results. AppDriver.server() answers the screens. One test registers a PayGateway whose settle
 * reports the order as settled and restores a plain PayGateway in finally. Two tests pass faulty
 * orders and check that the Handler got the validation text and that nothing was started.
 */
package com.seldaro.paylib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.seldaro.paylib.ui.AllScorePayTask;
import com.sytezo.qiantuhao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.PayGateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.reflector.Reflector.reflector;

/** Each job of the card-payment library, driven through its screens against the gateway stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /** What the host's Handler got, in order. */
    private final List<String> results = new ArrayList<>();
    /**
     * Set by pay(); shadowOf(host) checks only make sense after pay has run.
     */
    private Activity host;

    @Test
    public void savedCardPaymentEndsOnFailScreenAsUnpaid() {
        // Row 1 of the first list; the card screen that follows shows a masked number that is
        // already filled in.
        Activity pay = start(PayExample.order());
        ((ListView) pay.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        pay.findViewById(R.id.next_btn).performClick();
        TextView cardNo = (TextView) waitForView(pay, R.id.card_no);
        // The card number loads after the screen appears, so the test waits for its masked prefix.
        assertTrue(AppDriver.waitUntil(() -> cardNo.getText().toString().startsWith("6222****")));
        smsCodeAndPay(pay, "13800138000");

        TextView errorInfo = (TextView) waitForView(pay, R.id.error_info);
        assertEquals("订单未支付", errorInfo.getText().toString());
        pay.findViewById(R.id.next_btn).performClick();
        // "1" is the failed-payment code that PayExample lists for the Handler.
        assertEquals(List.of("1"), results);
    }

    @Test
    public void newCreditCardPaymentEndsOnSuccessScreenWhenPaid() {
        // Settle answers code "200" and echoes company, orderId and transAmt from the submitted
        // order; register puts this gateway on the shared server for this test.
        new PayGateway() {
            @Override
            protected Map<String, Object> settle(Map<String, String> order) {
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("company", order.get("merchantName"));
                result.put("orderId", order.get("orderId"));
                result.put("transAmt", order.get("transAmt"));
                Map<String, Object> m = reply("200", "");
                m.put("result", result);
                return m;
            }
        }.register(AppDriver.server());
        try {
            OrderInfo order = PayExample.order();
            // A goods URL with '?' and '&', so the order must still go through when it carries a
            // query string.
            order.setGoodsUrl("http://localhost/goods?id=7&from=app");
            Activity pay = start(order);
            // No row is clicked, so the list's default pay way is taken, and it leads to the bank
            // tabs.
            pay.findViewById(R.id.next_btn).performClick();
            waitForView(pay, R.id.tab_right_btn);
            ListView banks = pay.findViewById(R.id.list_view);
            // The first tab's adapter, with 3 banks, is kept as debit, so the switch can be
            // detected as a new adapter.
            assertTrue(AppDriver.waitUntil(() -> banks.getAdapter() != null && banks.getAdapter().getCount() == 3));
            Object debit = banks.getAdapter();
            // The tab reacts to a touch-down, not to a click, so only an ACTION_DOWN is
            // dispatched.
            pay.findViewById(R.id.tab_right_btn).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            // A different adapter instance with 3 rows means the right tab's list has loaded.
            assertTrue(AppDriver.waitUntil(() -> banks.getAdapter() != debit && banks.getAdapter().getCount() == 3));
            // The third bank, whose card type is asserted on the next screen.
            banks.performItemClick(null, 2, 2);
            pay.findViewById(R.id.next_btn).performClick();

            TextView cardType = (TextView) waitForView(pay, R.id.card_type);
            assertEquals("招商银行信用卡", cardType.getText().toString());
            pay.<EditText>findViewById(R.id.card_no).setText("6225880112345678");
            pay.<EditText>findViewById(R.id.user_name).setText("李四");
            pay.<EditText>findViewById(R.id.phone_no).setText("13900139000");
            pay.<EditText>findViewById(R.id.id_no).setText("110101199202022345");
            pay.<EditText>findViewById(R.id.cvv2).setText("123");
            pay.<EditText>findViewById(R.id.valid_data).setText("1228");
            smsCodeAndPay(pay, "13900139000");

            TextView info = (TextView) waitForView(pay, R.id.pay_result_info);
            assertEquals("您已成功支付100.00元", info.getText().toString());
            pay.findViewById(R.id.next_btn).performClick();
            // "-1" is the paid code that PayExample lists.
            assertEquals(List.of("-1"), results);
        } finally {
            // Runs even when an assertion fails, so later tests get the default gateway again.
            new PayGateway().register(AppDriver.server());
        }
    }

    @Test
    @Config(shadows = RealBackActivity.class)
    public void backFromSavedCardWhilePayIsAnsweredStepsToPayWayThenCancelReportsTwo() {
        Activity pay = start(PayExample.order());
        ((ListView) pay.findViewById(R.id.list_view)).performItemClick(null, 1, 1);
        pay.findViewById(R.id.next_btn).performClick();
        TextView cardNo = (TextView) waitForView(pay, R.id.card_no);
        assertTrue(AppDriver.waitUntil(() -> cardNo.getText().length() > 0));
        smsCodeAndPay(pay, "13800138000");
        // Cancels the dialog shown while the pay request is in flight, so that back reaches the
        // activity.
        ShadowDialog.getLatestDialog().cancel();
        // Under RealBackActivity this pops back to the pay-way page instead of finishing.
        pay.onBackPressed();
        // The gateway's answer to the pay comes on loopback within this, after the page has gone.
        long answered = System.currentTimeMillis() + 2000;
        // Waits out the late answer; the test then expects it not to reach the Handler.
        AppDriver.waitUntil(() -> System.currentTimeMillis() > answered);
        waitForView(pay, R.id.order_id);
        assertTrue(results.isEmpty());

        // Back from the pay-way page cancels: the Handler gets "2" and the pay screen finishes.
        pay.findViewById(R.id.title_back).performClick();
        assertEquals(List.of("2"), results);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void payCalledOffTheMainThreadOpensThePayScreenAndClosesItsDialog() throws InterruptedException {
        // Starts the server before the host exists, as pay() does.
        AppDriver.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // pay is called from a plain thread; join makes sure it has returned before the checks.
        Thread caller = new Thread(() -> new AllScorePayTask(host).pay(PayExample.order(), new Handler(Looper.getMainLooper())));
        caller.start();
        caller.join();
        assertNotNull(AppDriver.nextStarted(host));
        // The dialog that pay opened must be closed again although pay ran off the main thread.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void orderMissingRequiredFieldIsReportedAndNotSent() {
        OrderInfo order = PayExample.order();
        // An empty subject counts as missing: the Handler gets the message and no activity starts.
        order.setSubject("");
        pay(order);
        assertEquals(List.of("Subject is null!"), results);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void realNameOrderNeedsIdCardOfFifteenCharacters() {
        OrderInfo order = PayExample.order();
        order.setRealPay(true);
        order.setFullName("王五");
        // Fourteen characters, one short of the minimum of 15 that the message states.
        order.setIdCard("11010119900101");
        pay(order);
        assertEquals(List.of("IdCard min length is 15"), results);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    /** Robolectric's Activity.onBackPressed only finishes; this one pops the back stack as Android does. */
    @Implements(Activity.class)
    public static class RealBackActivity extends ShadowActivity {
        @RealObject
        private Activity activity;

        @Implementation
        protected void onBackPressed() {
            // @Direct reaches the framework's own body rather than this shadow again, so the call
            // does not recurse.
            reflector(DirectActivity.class, activity).onBackPressed();
        }
    }

    @ForType(Activity.class)
    interface DirectActivity {
        @Direct
        void onBackPressed();
    }

    /**
     * Each call builds a fresh host; the Handler runs on the main looper and stores
     * String.valueOf(msg.obj), so a null obj is recorded as "null".
     */
    private void pay(OrderInfo order) {
        AppDriver.server();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        new AllScorePayTask(host).pay(order, new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                results.add(String.valueOf(msg.obj));
            }
        });
    }

    /** Pays as the host does and returns the library's pay screen, its list shown. */
    private Activity start(OrderInfo order) {
        pay(order);
        // Waits for the intent the host started; launch then builds that activity.
        Intent intent = AppDriver.nextStarted(host);
        Activity pay = AppDriver.launch(intent);
        waitForView(pay, R.id.order_id);
        return pay;
    }

    /** Asks for the SMS code, types the one the gateway printed for the mobile, and taps pay. */
    private void smsCodeAndPay(Activity pay, String mobile) {
        EditText msm = pay.findViewById(R.id.msm);
        // The code field becomes enabled once the request has gone out; the code is then read from
        // the server's last SMS to that mobile.
        pay.findViewById(R.id.resend).performClick();
        assertTrue(AppDriver.waitUntil(msm::isEnabled));
        msm.setText(AppDriver.server().lastSmsCode(mobile));
        pay.findViewById(R.id.next_btn).performClick();
    }

    /**
     * Fails the test if the view never appears, then looks it up again for the caller.
     */
    private static View waitForView(Activity activity, int id) {
        assertTrue(AppDriver.waitUntil(() -> activity.findViewById(id) != null));
        return activity.findViewById(id);
    }
}
