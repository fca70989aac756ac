package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 自动投标. Opened from the account grid with extra BACK_TITLE. The settings come with the "Money"
 * issue.
 */
public class AutoBidActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_bid);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_auto_bid);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
