package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 修改登录密码. Opened from the settings screen with extra BACK_TITLE. The form comes with the
 * "Account" issue.
 */
public class ModifyLoginPassActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_login_pass);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_modify_login_pass);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
