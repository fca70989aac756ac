/*
 * Presenter contract for the welcome view: fetch an access token and update an SID.
 */
package com.sytezo.qiantuhao.presenter;

import com.sytezo.qiantuhao.activity.WelcomeView;

public interface WelcomePresenter extends Presenter<WelcomeView> {

    void getToken(String app_id,String secret);

    void upDateSID(String uid, String at, String sid);

}
