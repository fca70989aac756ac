/*
 * Declares the bid screen's presenter operations; each takes its request parameters as a string
 * map, except myinfo, which takes three separate strings.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.BidView;

import java.util.Map;

public interface BidPresenter extends Presenter<BidView> {


    void getImgVtSwitch(Map<String, String> params);


    void bInfo(Map<String, String> params);

    void tender(Map<String, String> params);

    void prospectiveEarnings(Map<String, String> params);

    void myTenderHongBao(Map<String, String> params);

    void myinfo(String uid, String sid,String at);

}
