/*
 * Holds values shared across the payment library: string result codes, activity request codes and
 * integer fragment ids, plus a heap-size helper.
 */
package com.seldaro.paylib;

import android.app.ActivityManager;
import android.content.Context;

public class Constants {
    public static final String APP_TAG = "AllScore";

    public static final int REQUEST_CREDITS = 12;
    public static final int REQUEST_SAVEINGSCARD = 11;

    /**
     * 支付成功
     */
    public final static String PAY_RESULT_SUCC = "-1";
    /**
     * 支付失败
     */
    public final static String PAY_RESULT_FAIL = "1";
    /**
     * 取消支付
     */
    public final static String PAY_RESULT_CANCEL = "2";

    /**
     * 未知情况
     */
    public final static String PAY_RESULT_UNKNOWN = "0";


    public final static int PAY_WAY_FRAGMENT=1;
    public final static int CARD_LIST_FRAGMENT=2;
    public final static int CARD_INFO_FRAGMENT=3;
    public final static int RESULT_FAIL_FRAGMENT=4;
    public final static int RESULT_SUCC_FRAGMENT=5;
    public final static int RESULT_UNKNOWN_FRAGMENT=6;



    /**
     * Returns the per-app heap limit in megabytes as reported by ActivityManager; BankAdapter
     * multiplies it by 1024*1024 to get bytes for its image cache.
     */
    public static int getMemoryClass(Context context) {
        return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
    }
}
