/*
 * Registration screen presenter: user and name checks, a code request, registration and login,
 * each answered through RegisterView.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.RegisterView;

import java.util.Map;

public interface RegisterPresenter extends Presenter<RegisterView> {
    void checkuser(String at, String mobile);

    void checkuserName(String at, String username);

    void mrcode(Map<String, String> map);

    void register(Map<String, String> map);

    void login(String at, String username, String password);
}
