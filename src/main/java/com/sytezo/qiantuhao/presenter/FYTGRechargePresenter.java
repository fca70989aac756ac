/*
 * Presenter contract for FYTGRechargeView: a three-string user-info lookup and a kjcz call from a
 * map.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.FYTGRechargeView;

import java.util.Map;

public interface FYTGRechargePresenter extends Presenter<FYTGRechargeView> {
    void getMyInfo(String at,String uid,String sid);
    void kjcz(Map<String, String> params);
}
