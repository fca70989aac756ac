/*
 * Serves a MyInfoSettingView with two requests, resetPaypwd and personidInfo, sent through the
 * UrlApiWrapper that attachView creates. Both subscriptions go into one shared
 * CompositeSubscription, so detachView cancels whichever are still running before dropping the
 * view and the wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.MyInfoSettingView;

import java.util.Map;

import rx.subscriptions.CompositeSubscription;

public class MyInfoSettingPresenterImpl implements MyInfoSettingPresenter {
    private MyInfoSettingView view;
    UrlApiWrapper wrapper;
    /** The requests in flight; detachView drops them, so no answer reaches a detached view. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    public void attachView(MyInfoSettingView mvpView) {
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
    public void resetPaypwd(Map<String, String> map) {
        // Only a successful reply reaches the view; the error handler is empty, so a failed reset
        // produces no callback.
        subscriptions.add(wrapper.resetPaypwd(map)
                .subscribe(bean -> {
                    view.resetPaypwdResult(bean);
                }, throwable -> {

                }, () -> {
                }));
    }

    @Override
    public void personidInfo(Map<String, String> map) {
        // Same shape as resetPaypwd, with its own result method on the view.
        subscriptions.add(wrapper.personidInfo(map)
                .subscribe(bean -> {
                    view.personidInfoResult(bean);
                }, throwable -> {

                }, () -> {
                }));
    }
}
