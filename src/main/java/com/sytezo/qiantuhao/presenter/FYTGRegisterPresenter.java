/*
 * Declares the four requests the register presenter offers, each taking its request parameters as
 * a string map.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.FYTGRegisterView;

import java.util.Map;

public interface FYTGRegisterPresenter extends Presenter<FYTGRegisterView> {
    void bankcfg(Map<String,String> map);
    void bankInfoSave(Map<String,String> map);
    void tg_reg(Map<String,String> map);
    void phoneCode(Map<String,String> map);
}
