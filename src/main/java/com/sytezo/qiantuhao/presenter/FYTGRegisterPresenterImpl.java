/*
 * Sends the register screen's requests. Each method subscribes to the matching UrlApiWrapper call
 * and passes the parsed response unchanged to a view callback with the same stem. attachView must
 * run first because it creates the wrapper. detachView clears every pending subscription before
 * nulling the view and wrapper, so answers that arrive late are dropped.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.FYTGRegisterView;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.TGregBean;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class FYTGRegisterPresenterImpl implements FYTGRegisterPresenter {
    private FYTGRegisterView view;
    /**
     * Package-visible, and replaced by a new instance on every attachView.
     */
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(FYTGRegisterView view) {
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
    public void bankcfg(Map<String,String> map) {
        // Each call adds its own subscription to the composite, so repeated calls stack up and
        // detachView cancels them all at once.
        subscriptions.add(wrapper
                .bankcfg(map)
                .subscribe((OpenAccountBean jentity) -> {
                   view.bankcfgSaveResult(jentity);
                }, throwable -> {
                    // request errors are ignored
                }, () -> {
                }));
    }

    @Override
    public void bankInfoSave(Map<String, String> map) {
        subscriptions.add(wrapper.bankInfoSave(map)
                .subscribe((ResponseBaseBean jentity) -> {
                    view.bankInfoSaveResult(jentity);
                },throwable ->{
                    // request errors are ignored
                }, () ->{
                }
                ));
    }

    @Override
    public void tg_reg(Map<String, String> map) {
        // The view hears back only on success; a failed request produces no callback, so the view
        // cannot tell a failure from a request still in flight.
        subscriptions.add(wrapper.tg_reg(map)
                .subscribe((TGregBean jentity) -> {
                    view.tg_regResult(jentity);
                },throwable ->{
                    // request errors are ignored
                }, () ->{
                }
                ));
    }

    @Override
    public void phoneCode(Map<String, String> map) {
        subscriptions.add(wrapper.phoneCode(map)
                .subscribe((ResponseBaseBean jentity) -> {
                    view.phoneCodeResult(jentity);
                },throwable ->{
                    // request errors are ignored
                }, () ->{
                }
                ));
    }
}
