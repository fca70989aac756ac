/*
 * Presenter for registration and login that sends each request through UrlApiWrapper and passes
 * the answer to the matching RegisterView callback. attachView sets both fields, and each of the
 * five request methods uses them directly, so calls must follow attachView. The subscriptions that
 * subscribe returns are not kept, so detachView only nulls the view and the wrapper.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.RegisterView;
import com.socks.library.KLog;

import java.util.Map;

public class RegisterPresenterImpl implements RegisterPresenter {

    private RegisterView view;
    UrlApiWrapper wrapper;

    @Override
    public void attachView(RegisterView view) {
        this.view = view;
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void detachView() {
        view = null;
        wrapper = null;
    }


    public void checkuser(String at, String mobile) {
        // Every request follows the same order: show the dialog, send, then dismiss it before
        // passing the result to the view, or when the request fails.
        view.showDialog();
        wrapper.checkuser(at, mobile).subscribe(responseBaseBean -> {
            view.dismissDialog();
            view.checkUserResult(responseBaseBean);
        }, throwable -> {
            // A failure is logged and closes the dialog; the view gets no result for it.
            view.dismissDialog();
            KLog.e(throwable.getMessage());
        });
    }


    public void checkuserName(String at, String username) {
        view.showDialog();
        wrapper.checkuserName(at, username).subscribe(responseBaseBean -> {
            view.dismissDialog();
            view.checkUserNameResult(responseBaseBean);
        }, throwable -> {
            view.dismissDialog();
            KLog.e(throwable.getMessage());
        });
    }

    /**
     * The map goes to wrapper.mrcode as given, so the caller builds every request field;
     * getMrcodeResult receives the answer.
     */
    public void mrcode(Map<String, String> map) {
        view.showDialog();
        wrapper.mrcode(map).subscribe(responseBaseBean -> {
            view.dismissDialog();
            view.getMrcodeResult(responseBaseBean);
        }, throwable -> {
            view.dismissDialog();
            KLog.e(throwable.getMessage());
        });
    }


    /**
     * The registration fields come entirely from the caller's map, and the registerBean the
     * wrapper returns is passed as is to getRegisterResult.
     */
    public void register(Map<String, String> map) {
        view.showDialog();
        wrapper.register(map).subscribe(registerBean -> {
            view.dismissDialog();
            view.getRegisterResult(registerBean);
        }, throwable -> {
            view.dismissDialog();
            KLog.e(throwable.getMessage());
        });
    }

    /**
     * Credentials go to wrapper.login together with the at value, and the loginBean it returns is
     * given to getLoginResult.
     */
    public void login(String at, String username, String password) {
        view.showDialog();
        wrapper.login(at, username, password).subscribe(loginBean -> {
            view.dismissDialog();
            view.getLoginResult(loginBean);
        }, throwable -> {
            view.dismissDialog();
            KLog.e(throwable.getMessage());
        });
    }
}
