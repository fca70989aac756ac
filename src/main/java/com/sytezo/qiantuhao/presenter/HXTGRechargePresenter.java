/*
 * Recharge presenter contract, with one request method taking a parameter map.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.HXTGRechargeView;

import java.util.Map;

public interface HXTGRechargePresenter extends Presenter<HXTGRechargeView> {
    void kjcz(Map<String,String> map);
}
