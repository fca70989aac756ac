/*
 * Starts a payment by checking the caller's order fields, sending the merchant, user and order ids
 * to the "index" endpoint and, on a "200" reply, filling the order from that reply. It then builds
 * a UserInfo with any saved cards and opens PayActivity with both as extras. Field errors and
 * failures reach the caller as a Message whose obj is a string, through the static handler that
 * PayActivity also uses for the final result. pay waits on the calling thread for the HTTP reply,
 * and the Context must be an Activity, since the dialog and toasts are posted with runOnUiThread.
 */
package com.seldaro.paylib.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.seldaro.paylib.CardInfo;
import com.seldaro.paylib.Constants;
import com.seldaro.paylib.LibHttpClient;
import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.UserInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AllScorePayTask {

    private Context mContext;
    private ProgressDialog myDialog ;
    protected static String resultStr;
    /**
     * Static, so PayActivity and checkData reach the handler of the latest pay call; each call to
     * pay replaces it before anything is reported.
     */
    public static Handler handler;

    /**
     * The context is cast to Activity in pay, so it must be one.
     */
    public AllScorePayTask(Context context){
        mContext = context;

    }

    /**
     * Reports at most one message itself: a field error from checkData, or fail on a non-200 or
     * unreadable reply. On success it reports nothing, and PayActivity sends the final result
     * later through the same handler.
     */
    public void pay(final OrderInfo orderInfo,Handler mhandler){
        handler = mhandler;
        // Nothing is shown or sent unless every required field passes; checkData has already told
        // the handler which field failed.
        if(checkData(orderInfo,handler)) {
            final UserInfo userInfo = new UserInfo();
            ((Activity) mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    myDialog = ProgressDialog.show(mContext, null, "订单生成中,请稍后...", true);
                    myDialog.setCancelable(true);
                }
            });
            // Made on the UI thread, so cancelled there too, after it is made.
            final Runnable cancelDialog = new Runnable() {
                @Override
                public void run() {
                    myDialog.cancel();
                }
            };
            // Only these three ids go to the server; the other checked fields reach PayActivity
            // inside the serialized orderInfo.
            LinkedHashMap<String, String> parame = new LinkedHashMap<String, String>();
            parame.put("merchantId", orderInfo.getMerchantId());
            parame.put("outUserId", orderInfo.getOutUserId());
            parame.put("outOrderId", orderInfo.getOutOrderId());
            // Returns only when the reply is in, and the dialog stays up meanwhile.
            String str = LibHttpClient.post("index", parame);
            try {
                ((Activity) mContext).runOnUiThread(cancelDialog);
                final JSONObject response = new JSONObject(str);
                // get returns the raw JSON value, so only a string "200" matches; any other code,
                // or a numeric one, takes the failure branch.
                if (response.get("code").equals("200")) {
                    JSONObject result = response.getJSONObject("result");
                    // The server's values replace the caller's, so PayWayFragment shows the
                    // merchant name and order id as the server returned them.
                    orderInfo.setMerchantId(result.getString("merchantId"));
                    orderInfo.setMerchantName(result.getString("merchantName"));
                    orderInfo.setOutOrderId(result.getString("outOrderId"));
                    // Without bankList, the UserInfo is sent with no card list set.
                    if (result.has("bankList")) {
                        JSONArray bankArray = result.getJSONArray("bankList");
                        ArrayList<CardInfo> cardInfos = new ArrayList<CardInfo>();
                        for (int i = 0; i < bankArray.length(); i++) {
                            CardInfo ci = new CardInfo();
                            // Each entry must carry all six keys; one missing key throws
                            // JSONException, which skips starting PayActivity and reports fail.
                            ci.setBankIcon(bankArray.getJSONObject(i).getString("bankImg"));
                            ci.setBankName(bankArray.getJSONObject(i).getString("bankName"));
                            ci.setCardAttr(bankArray.getJSONObject(i).getString("cardAttr"));
                            ci.setCardNo(bankArray.getJSONObject(i).getString("cardNo"));
                            ci.setBankCode(bankArray.getJSONObject(i).getString("bankCode"));
                            ci.setId(bankArray.getJSONObject(i).getString("id"));
                            cardInfos.add(ci);
                        }
                        userInfo.setCardInfos(cardInfos);
                    }

                    Intent intent = new Intent(mContext, PayActivity.class);
                    Bundle bundle = new Bundle();
                    // PayActivity reads these two keys back in onCreate.
                    bundle.putSerializable("ORDER_INFO", orderInfo);
                    bundle.putSerializable("USER_INFO", userInfo);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                    ((Activity) mContext).runOnUiThread(cancelDialog);
                }else{
                    ((Activity) mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Toast.makeText(mContext, response.getString("msg"), Toast.LENGTH_LONG).show();
                            }catch(JSONException e){
                                e.printStackTrace();
                            }
                            // No order was made, so the caller hears "1" (failed).
                            setPayResult(Constants.PAY_RESULT_FAIL);
                        }
                    });
                }

            } catch (JSONException e) {
                // This path reports from the thread that called pay, not from the UI thread as the
                // non-200 branch does.
                e.printStackTrace();
                // A reply that can't be read made no order either.
                setPayResult(Constants.PAY_RESULT_FAIL);
            }
        }
    }

    /**
     * Calls handleMessage directly instead of sending the message, so the caller's handler runs at
     * once on the current thread and the Message is never queued.
     */
    protected void setPayResult(String resultStr){
        Message msg = Message.obtain();
        msg.obj = resultStr;

        handler.handleMessage(msg);
    }

    /**
     * Checks fields in a fixed order, reports only the first empty one as a plain string message,
     * and returns false. Real-name orders also need a full name and an ID card of at least 15
     * characters. Example: a real-name order with every field set but idCard "12345" fails the
     * length check, since 5 < 15.
     */
    private boolean checkData(OrderInfo orderInfo,Handler handler) {
        boolean valid = false;
        if(TextUtils.isEmpty(orderInfo.getMerchantId())){
            Log.e("AllScorePay", "MerchantId is null!");
            Message msg = Message.obtain();
            msg.obj = "MerchantId is null!";
            // Uses the static handler, which pay set from the same argument just before calling
            // here.
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getOutOrderId())){
            Log.e("AllScorePay", "outOrder is null!");
            Message msg = Message.obtain();
            msg.obj = "outOrder is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getSysId())){
            Log.e("AllScorePay", "Sys Id is null!");
            Message msg = Message.obtain();
            msg.obj = "Sys Id is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getOrderAmt())){
            Log.e("AllScorePay", "OrderAmt is null!");
            Message msg = Message.obtain();
            msg.obj = "OrderAmt is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getCallbackUrl())){
            Log.e("AllScorePay", "CallbackUrl is null!");
            Message msg = Message.obtain();
            msg.obj = "CallbackUrl is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getOutUserId())){
            Log.e("AllScorePay", "OutUserId is null!");
            Message msg = Message.obtain();
            msg.obj = "OutUserId is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getSubject())){
            Log.e("AllScorePay", "Subject is null!");
            Message msg = Message.obtain();
            msg.obj = "Subject is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else if(TextUtils.isEmpty(orderInfo.getGoodsUrl())){
            Log.e("AllScorePay", "GoodsUrl is null!");
            Message msg = Message.obtain();
            msg.obj = "GoodsUrl is null!";
            AllScorePayTask.handler.handleMessage(msg);
        }else{
            // These three checks return at once; the outer branches reach the final return with
            // valid still false.
            if(orderInfo.isRealPay()){
                if(TextUtils.isEmpty(orderInfo.getFullName())){
                    Log.e("AllScorePay", "FullName is null!");
                    Message msg = Message.obtain();
                    msg.obj = "FullName is null!";
                    AllScorePayTask.handler.handleMessage(msg);
                    return false;
                }else if (TextUtils.isEmpty(orderInfo.getIdCard())){
                    Log.e("AllScorePay", "IdCard is null!");
                    Message msg = Message.obtain();
                    msg.obj = "IdCard is null!";
                    AllScorePayTask.handler.handleMessage(msg);
                    return false;
                }else if (orderInfo.getIdCard().length()<15){
                    Log.e("AllScorePay", "IdCard min length is 15");
                    Message msg = Message.obtain();
                    msg.obj = "IdCard min length is 15";
                    AllScorePayTask.handler.handleMessage(msg);
                    return false;
                }
            }
            valid = true;
        }
        return valid;
    }


}
