/*
 * Contract for the presenter that fetches myTenderHongBao data for a HongBaoView.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.HongBaoView;

import java.util.Map;

public interface HongBaoPresenter extends Presenter<HongBaoView>{

    void myTenderHongBao(Map<String, String> map);
}
