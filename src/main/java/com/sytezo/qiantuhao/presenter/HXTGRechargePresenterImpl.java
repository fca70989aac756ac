/*
 * Connects a HXTGRechargeView to the kjcz request. attachView makes a new UrlApiWrapper. kjcz
 * sends the map through it and passes each reply to the view. detachView cancels the tracked
 * requests and drops both references. kjcz needs attachView to run first, because it uses the
 * wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.HXTGRechargeView;
import com.socks.library.KLog;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class HXTGRechargePresenterImpl implements HXTGRechargePresenter {
    private HXTGRechargeView view;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(HXTGRechargeView mvpView) {
        view = mvpView;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        view = null;
        wrapper = null;
    }

    @Override
    public void kjcz(Map<String, String> map) {
        subscriptions.add(wrapper.kjcz(map)
                .subscribe(responseBaseBean -> {
                    view.kjczResult(responseBaseBean);
                }, throwable -> {
                    // Errors are only logged, so the view gets no callback for a failed request.
                    KLog.e(throwable.getMessage());
                }, () -> {
                }));
    }
}
