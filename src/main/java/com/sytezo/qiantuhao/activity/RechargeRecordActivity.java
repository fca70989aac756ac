package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 充值记录. Opened from the account grid and from RechargeNewActivity with extra BACK_TITLE. The
 * list comes with the "Money" issue.
 */
public class RechargeRecordActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_recharge_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
