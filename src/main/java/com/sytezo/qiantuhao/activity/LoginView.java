/*
 * Callback interface through which the login presenter delivers its LoginBean response.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.LoginBean;

public interface LoginView {

    void getLoginResult(LoginBean response);
}
