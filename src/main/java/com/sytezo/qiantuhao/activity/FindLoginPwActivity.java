package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 找回登录密码. Callers pass extra "phoneNum"; RegisterActivity opens it for result (request 0) and
 * expects result code 88 after a reset. The form comes with the "Account" issue.
 */
public class FindLoginPwActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_login_pw);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_find_login_pw);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
