/*
 * Contract for a MyInfoSettingView presenter with two map-based requests, resetPaypwd and
 * personidInfo, each reported back to the view.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.MyInfoSettingView;

import java.util.Map;

public interface MyInfoSettingPresenter extends Presenter<MyInfoSettingView> {

    void resetPaypwd(Map<String, String> map);

    void personidInfo(Map<String, String> map);
}
