/*
 * Sends a registration parameter map through the API wrapper and reports the outcome to the
 * attached view. On success the returned bean goes to tgRegResult. On failure the message is
 * logged and the view's progress dialog is dismissed.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.TGRegistView;
import com.socks.library.KLog;

import java.util.Map;

public class TGRegistPresenterImpl implements TGRegistPresenter{

    private TGRegistView tgRegistView;

    UrlApiWrapper wrapper;

    @Override
    public void attachView(TGRegistView baseView) {
        tgRegistView = baseView;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {

        tgRegistView = null;
        wrapper = null;
    }

    @Override
    public void tgReg(Map<String, String> param) {
        // attachView must run first, because it creates the wrapper and sets the view that this
        // call uses.
        wrapper.tg_reg(param).subscribe(
                bean -> tgRegistView.tgRegResult(bean),
                throwable -> {
                    KLog.e(throwable.getMessage());
                    tgRegistView.progressDialogDisMiss();
                },
                () -> {

                });

    }
}
