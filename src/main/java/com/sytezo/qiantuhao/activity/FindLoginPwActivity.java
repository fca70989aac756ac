/*
 * Resets the login password by phone: getCode asks the server to text a verification code to the
 * entered number, and submit sends the number, code and hashed new password to findpwd. Both
 * requests go through the UrlApiWrapper made in onCreate and show the server's message as a toast;
 * network errors are only logged. The phone field is prefilled from the "phoneNum" extra, and a
 * successful reset returns result 88 to the caller before closing.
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

import java.util.HashMap;
import java.util.Map;

/**
 * 找回登录密码: a code by SMS to the phone number passed in (extra "phoneNum") and a new password.
 * RegisterActivity opens it for result (request 0); a reset returns result code 88.
 */
public class FindLoginPwActivity extends BaseFragmentActivity {
    /**
     * Result code the caller checks to learn that the password was reset.
     */
    private static final int FIND_PSW_OK = 88;

    private EditText phoneText;
    private EditText codeText;
    private EditText pwdText;
    private EditText confirmPwdText;
    private UrlApiWrapper wrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_login_pw);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_find_login_pw);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        wrapper = new UrlApiWrapper();
        phoneText = (EditText) findViewById(R.id.find_phone);
        codeText = (EditText) findViewById(R.id.find_code);
        pwdText = (EditText) findViewById(R.id.find_pwd);
        confirmPwdText = (EditText) findViewById(R.id.find_confirm_pwd);
        phoneText.setText(getIntent().getStringExtra("phoneNum"));
        findViewById(R.id.find_get_code).setOnClickListener(v -> getCode());
        findViewById(R.id.find_submit).setOnClickListener(v -> submit());
    }

    private String mobile() {
        // Spaces are stripped so a number typed in groups, such as "138 0013 8000", is sent as
        // "13800138000".
        return StringUtil.getTextString(phoneText).replaceAll(" ", "");
    }

    private void getCode() {
        if (Utility.isEmpty(mobile())) {
            AndroidUtils.Toast(this, "请输入手机号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("at", myApplication.getAccessToken());
        params.put("mobile", mobile());
        // Errors from the request go only to the log; the user sees nothing in that case.
        wrapper.mrcode(params).subscribe(bean -> AndroidUtils.Toast(this, bean.getMsg()), KLog::e);
    }

    private void submit() {
        String code = StringUtil.getTextString(codeText);
        String pwd = StringUtil.getTextString(pwdText);
        // The confirmation field is not checked for emptiness itself; an empty confirmation
        // against a filled password fails the equality check below.
        if (Utility.isEmpty(mobile()) || Utility.isEmpty(code) || Utility.isEmpty(pwd)) {
            AndroidUtils.Toast(this, "相关信息不能为空");
        } else if (!pwd.equals(StringUtil.getTextString(confirmPwdText))) {
            AndroidUtils.Toast(this, "两次输入的密码不一致");
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("at", myApplication.getAccessToken());
            params.put("mobile", mobile());
            params.put("verycode", code);
            // The server receives the MD5 hash of the new password, not the typed text.
            params.put("password", MD5Util.MD5(pwd));
            wrapper.findpwd(params).subscribe(bean -> {
                AndroidUtils.Toast(this, bean.getMsg());
                if (bean.getR() == 1) {
                    // The result is set before finish so the caller receives 88 in
                    // onActivityResult.
                    setResult(FIND_PSW_OK);
                    finish();
                }
            }, KLog::e);
        }
    }
}
