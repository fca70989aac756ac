package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 选择银行. RechargeNewActivity opens it for result (request 100) and reads a pick from result
 * code 200 with extras "bankName" and "bankCode". The list comes with the "Money" issue.
 */
public class BankListActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_bank_list);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
