package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

/**
 * 托管充值 (富友托管). Opened with no extras. The form, sent through FYTGRechargePresenterImpl, comes
 * with the "Money" issue; until then no request is made and these callbacks are not reached.
 */
public class FYTGRechargeActivity extends BaseFragmentActivity implements FYTGRechargeView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fytg_recharge);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_recharge);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }

    @Override
    public void RechargeResult(ResponseBaseBean responseBaseBean) {
    }

    @Override
    public void setYue(String result) {
    }
}
