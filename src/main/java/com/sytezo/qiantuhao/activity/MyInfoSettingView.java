/*
 * Results the presenter delivers to the settings screen: the trade-password reset response and the
 * real-name verification info.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.AuthenticationBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

public interface MyInfoSettingView {
    //重置交易密码结果
    void resetPaypwdResult(ResponseBaseBean response);
    void personidInfoResult(AuthenticationBean bean);
}
