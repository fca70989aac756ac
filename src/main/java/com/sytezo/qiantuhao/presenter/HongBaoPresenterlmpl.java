/*
 * Feeds myTenderHongBao replies to a HongBaoView. attachView makes a UrlApiWrapper, and the
 * request subscribes through it with its subscription tracked. detachView cancels that
 * subscription before dropping the view and the wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.HongBaoView;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class HongBaoPresenterlmpl implements HongBaoPresenter {

    private HongBaoView view;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    @Override
    public void attachView(HongBaoView mvpView) {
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
    public void myTenderHongBao(Map<String, String> map){
        subscriptions.add(wrapper.myTenderHongBao(map)
        .subscribe(item ->
        {
            view.HongBaoResult(item);
        }
        ,throwable ->
        {
            // A failure is handed to the view through OnNetError rather than only logged, so the
            // screen can react to it.
            view.OnNetError(throwable);

        }
        ,() -> {

        }));
    }
}
