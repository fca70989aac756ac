package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 债权转让 of one holding. TransferOnAdapter passes extras "bid" and "tender_id". The form comes
 * with the "Loans and investing" issue.
 */
public class TransferActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_transfer);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
