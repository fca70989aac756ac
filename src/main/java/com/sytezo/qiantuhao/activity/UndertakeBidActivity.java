package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 承接债权. TransferListAdapter passes Bundle extra "bundle" {name, trans_price, tid, recovercount,
 * ispassword, borrow_apr, recover_account, recover_capital, lixi}. The form comes with the
 * "Loans and investing" issue.
 */
public class UndertakeBidActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undertake_bid);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_undertake_bid);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }
}
