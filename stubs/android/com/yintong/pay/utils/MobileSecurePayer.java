// Stands in for the LianLian pay SDK's MobileSecurePayer (com.yintong.pay.utils), which no
// registry serves. As a billing stand-in it takes no payment: every order is answered unpaid.
package com.yintong.pay.utils;

import android.app.Activity;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class MobileSecurePayer {

    /** Sends the caller's handler a message "what" whose obj is the result JSON: not paid. */
    public boolean pay(String content, Handler handler, int what, Activity activity, boolean isTest) {
        JSONObject result = new JSONObject();
        try {
            result.put("ret_code", "9999");
            result.put("ret_msg", "未支付");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.obtainMessage(what, result.toString()).sendToTarget();
        return true;
    }
}
