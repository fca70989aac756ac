package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.HXTGRechargeView;
import com.socks.library.KLog;

import java.util.Map;

/**
 * Requests need attachView to have run first, because the wrapper they call is created there.
 */
public class HXTGRechargePresenterImpl implements HXTGRechargePresenter {
    private HXTGRechargeView view;
    UrlApiWrapper wrapper;

    @Override
    public void attachView(HXTGRechargeView mvpView) {
        view = mvpView;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        view = null;
        wrapper = null;
    }

    @Override
    public void kjcz(Map<String, String> map) {
        wrapper.kjcz(map)
                .subscribe(responseBaseBean -> {
                    view.kjczResult(responseBaseBean);
                }, throwable -> {
                    // A failure only logs its message; the view gets no callback on error.
                    KLog.e(throwable.getMessage());
                }, () -> {
                });
    }
}
