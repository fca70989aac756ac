/*
 * Presenter contract for DrawCashView: a four-string user-info request and a pay-password reset
 * from a map.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.DrawCashView;

import java.util.Map;

public interface DrawCashPresenter extends Presenter<DrawCashView> {
    void myInfoAll(String at,String uid,String sid,String _sid);
    void resetPaypwd(Map<String, String> params);
}
