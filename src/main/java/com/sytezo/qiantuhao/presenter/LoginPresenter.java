package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.LoginView;

public interface LoginPresenter extends Presenter<LoginView> {
    /**
     * at is passed to the wrapper ahead of the credentials, in this order.
     */
    void login(String at,String username,String passwd);
}
