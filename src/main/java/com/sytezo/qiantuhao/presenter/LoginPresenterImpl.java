/*
 * Runs login through a UrlApiWrapper created in attachView and passes the resulting bean to the
 * LoginView. detachView drops both references.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.LoginView;
import com.socks.library.KLog;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    UrlApiWrapper wrapper;

    @Override
    public void attachView(LoginView mvpView) {
        view = mvpView;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        view = null;
        wrapper = null;
    }

    @Override
    public void login(String at, String username, String passwd) {

        wrapper.login(at,username, passwd)
                .subscribe(loginBean ->
                {
                    view.getLoginResult(loginBean);
                }
                , throwable ->
                {
                    // The view is not told of a failed login; only the exception message is
                    // logged.
                    KLog.e(throwable.getMessage());
                });
    }
}
