/*
 * Connects the recharge screen to the network layer. attachView stores the view and creates a
 * fresh UrlApiWrapper. Each request method subscribes to a wrapper call and hands the result to
 * the view. detachView clears pending subscriptions before dropping both references.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.FYTGRechargeView;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.socks.library.KLog;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class FYTGRechargePresenterImpl implements FYTGRechargePresenter {
    private FYTGRechargeView view;
    /**
     * Created in attachView and nulled in detachView, so kjcz and getMyInfo only work between
     * those two calls.
     */
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(FYTGRechargeView view) {
        this.view = view;
        wrapper=new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        this.view = null;
        wrapper=null;
    }

    @Override
    public void kjcz(Map<String, String> map) {
        subscriptions.add(wrapper.FYTGkjcz(map)
                .subscribe((ResponseBaseBean jentity) -> {
                    view.RechargeResult(jentity);
                }, throwable -> {
                    // Failures are logged by message only, and the view gets no callback.
                    KLog.e(throwable.getMessage());
                }, () -> {
                }));
    }

    @Override
    public void getMyInfo(String at, String uid, String sid) {
        subscriptions.add(wrapper.getMyInfo(at,uid,sid)
                .subscribe((MyInfoBean jentity) -> {
                    // Only the ky_account value from the account info is passed to setYue.
                    view.setYue(jentity.getAccinfo().getKy_account());
                }, throwable -> {
                    KLog.e(throwable.getMessage());
                }));
    }

}
