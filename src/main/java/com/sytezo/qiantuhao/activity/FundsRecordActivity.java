package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 交易记录. Opened from the account grid with extras BACK_TITLE, "icome" and "wait" (Strings, or
 * int 0 when both interest values are empty). The list comes with the "Money" issue.
 */
public class FundsRecordActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_funds_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
