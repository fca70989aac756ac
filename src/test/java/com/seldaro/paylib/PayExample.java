package com.seldaro.paylib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.seldaro.paylib.ui.AllScorePayTask;
import com.sytezo.qiantuhao.AppDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The card-payment library's example, not a test: it does the host's part. A host activity
 * builds an order, calls pay and prints what its Handler gets ("-1" paid, "1" failed, "0"
 * unknown, "2" cancelled, else what the order lacks). The library's pay screen is printed when it
 * opens; the payer then leaves it with back. Run it with the command in README.md.
 */
@RunWith(RobolectricTestRunner.class)
public class PayExample {

    @Test
    public void pay() {
        System.out.println("gateway: " + AppDriver.server().baseUrl() + "paylib/");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        new AllScorePayTask(host).pay(order(), new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                System.out.println("host's Handler got: " + msg.obj);
            }
        });

        Activity payScreen = AppDriver.launch(AppDriver.nextStarted(host));
        AppDriver.waitUntil(() -> payScreen.findViewById(R.id.order_id) != null);
        List<String> texts = new ArrayList<>();
        AppDriver.visibleTexts(payScreen.getWindow().getDecorView(), texts);
        System.out.println("pay screen: " + String.join(" | ", texts));
        payScreen.onBackPressed();
    }

    /** The host's order: what the gateway's merchant charges its payer 10001 for a recharge. */
    static OrderInfo order() {
        OrderInfo order = new OrderInfo();
        order.setMerchantId("800001");
        order.setOutOrderId("R" + System.currentTimeMillis());
        order.setSysId("qiantuhao");
        order.setOrderAmt("100.00");
        order.setCallbackUrl("http://localhost/notify");
        order.setOutUserId("10001");
        order.setSubject("充值");
        order.setGoodsUrl("http://localhost/recharge");
        return order;
    }
}
