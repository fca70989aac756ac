/*
 * A contract only, with three recharge calls for implementations of Presenter<RechargeNewView>,
 * each taking its session ids and access token as plain strings.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.RechargeNewView;

/**
 * Requests for the recharge screen. Results are reported through RechargeNewView.
 */
public interface RechargeNewPresenter extends Presenter<RechargeNewView> {
    void doApiPay(String _sid, String sid, String accessToken, String sms, String apid);

    void getMyInfo(String accessToken, String uid, String sid);

    void doApiPayReq(String _sid, String sid, String accessToken, String Money,
                     String cardno, String zfyh, String Lpr_cid, String auName,
                     String auPersonId, String bkType, boolean hasRegBank, String apid);
}
