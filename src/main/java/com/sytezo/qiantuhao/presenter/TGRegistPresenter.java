/*
 * Presenter contract with a single map-based tgReg request for TGRegistView.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.TGRegistView;

import java.util.Map;

public interface TGRegistPresenter extends Presenter<TGRegistView> {
    void tgReg(Map<String, String> map);
}
