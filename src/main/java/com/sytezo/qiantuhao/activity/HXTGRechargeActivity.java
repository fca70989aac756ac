package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.HXTGRechargeBean;

/**
 * 托管充值 (环迅). Opened with no extras. The form, sent through HXTGRechargePresenterImpl, comes
 * with the "Money" issue; until then no request is made and this callback is not reached.
 */
public class HXTGRechargeActivity extends BaseFragmentActivity implements HXTGRechargeView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxtg_recharge);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_recharge);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }

    @Override
    public void kjczResult(HXTGRechargeBean chongzhi) {
    }
}
