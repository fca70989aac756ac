/*
 * Callbacks that deliver the access-token result and the sid update result.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.AccessTokenBean;
import com.sytezo.qiantuhao.bean.SidBean;

public interface WelcomeView {
    void getTokenResult(AccessTokenBean accessTokenBean);
    void upDateSIDResult(SidBean bean);
}
