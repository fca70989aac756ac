/*
 * Callbacks a register screen implements to show or hide its dialog and to receive results for
 * registration, login, the user and user-name checks, and getMrcode.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.LoginBean;
import com.sytezo.qiantuhao.bean.RegisterBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

public interface RegisterView {
    void showDialog();
    void dismissDialog();
    void getRegisterResult(RegisterBean registerBean);
    void getLoginResult(LoginBean loginBean);
    void checkUserResult(ResponseBaseBean responseBaseBean);
    void checkUserNameResult(ResponseBaseBean responseBaseBean);
    void getMrcodeResult(ResponseBaseBean responseBaseBean);
}
