/*
 * Routes DrawCashView requests to UrlApiWrapper. attachView sets the view and a new wrapper, and
 * both request methods subscribe to the wrapper's observable and pass each result to the view's
 * matching callback. detachView clears the shared CompositeSubscription before dropping the view
 * and the wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.DrawCashView;
import com.socks.library.KLog;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class DrawCashPresenterImpl implements DrawCashPresenter {
    private   DrawCashView view;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(DrawCashView view) {
        this.view=view;
        wrapper=new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        subscriptions.clear();
        this.view=null;
        wrapper=null;
    }

    @Override
    public void myInfoAll(String at, String uid, String sid,String _sid) {
        // The four strings go to the wrapper in the order they arrive, unlike
        // BidPresenterImpl.myinfo, which reorders its arguments.
        subscriptions.add(wrapper.myInfoAll(at,uid,sid,_sid)
                .subscribe(item->{
                    view.myInfoAllResulut(item);
                },throwable -> {
                    KLog.e(throwable.getMessage());
                },()->{

                }));
    }

    @Override
    public void resetPaypwd(Map<String, String> params) {
        subscriptions.add(wrapper.resetPaypwd(params)
                .subscribe(bean->{
                    view.resetPaypwdResult(bean);
                },throwable -> {

                },()->{

                }));
    }
}
