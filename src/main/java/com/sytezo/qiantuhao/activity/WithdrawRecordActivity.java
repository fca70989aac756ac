package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 提现记录. Opened from the account grid (extra BACK_TITLE) and from DrawcashActivity. The list
 * comes with the "Money" issue.
 */
public class WithdrawRecordActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_withdraw_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
