/*
 * Changes the login password: modify checks that both fields are filled and that the new password
 * matches its confirmation, then sends the MD5 hashes of old and new password with the session
 * data to editpwd. The server checks the old password; its message is toasted, and on r == 1 the
 * screen closes. Network errors are only logged.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.socks.library.KLog;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Utility;

import java.util.Map;

/**
 * 修改登录密码: the old password, checked by the server, and the new one twice. Opened from the
 * settings screen with extra BACK_TITLE.
 */
public class ModifyLoginPassActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pass);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_modify_login_pass);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        findViewById(R.id.modify_confirm_btn).setOnClickListener(v -> modify());
    }

    private void modify() {
        String old = StringUtil.getTextString((EditText) findViewById(R.id.modify_old_pwd));
        String pwd = StringUtil.getTextString((EditText) findViewById(R.id.modify_new_pwd));
        // The confirmation is not checked for emptiness itself; a mismatch with a filled new
        // password still stops the request.
        if (Utility.isEmpty(old) || Utility.isEmpty(pwd)) {
            AndroidUtils.Toast(this, "相关信息不能为空");
        } else if (!pwd.equals(StringUtil.getTextString((EditText) findViewById(R.id.modify_new_pwd_confirm)))) {
            AndroidUtils.Toast(this, "两次输入的密码不一致");
        } else {
            // sessionMap supplies the session parameters; only the two hashed passwords are added
            // here.
            Map<String, String> params = sessionMap();
            params.put("oldpwd", MD5Util.MD5(old));
            params.put("newpwd", MD5Util.MD5(pwd));
            // A new wrapper is made for each request, since this screen keeps none.
            new UrlApiWrapper().editpwd(params).subscribe(bean -> {
                AndroidUtils.Toast(this, bean.getMsg());
                // On failure the screen stays open with the server's message, so the user can
                // correct the old password.
                if (bean.getR() == 1) {
                    finish();
                }
            }, KLog::e);
        }
    }
}
