package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 实名认证. Opened by AndroidUtils.gotoAuthen (other pay types than 环迅/富友托管) with extra
 * BACK_TITLE. The form comes with the "Account" issue.
 */
public class AuthenticationActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_authentication);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
