/*
 * Callbacks that hand recharge results back to the screen: closing the progress dialog, stopping a
 * timer, a setYue string, and the pay request and pay results.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Context;

import com.sytezo.qiantuhao.bean.ApiPayReqBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

public interface RechargeNewView {
    void progressDialogDisMiss();
    void stopTimer();
    void setYue(String result);
    Context getContext();
    void doApiPayResult(ResponseBaseBean responseBaseBean);
    void doApiPayReqResult(ApiPayReqBean apiPayReqBean);
}
