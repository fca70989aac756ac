package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.TGregBean;

/**
 * 开通托管账户 (富友托管). Opened by AndroidUtils.gotoAuthen (extra BACK_TITLE) and by BaseFragment.
 * The form, sent through FYTGRegisterPresenterImpl, comes with the "Money" issue; until then no
 * request is made and these callbacks are not reached.
 */
public class FYTGRegisterActivity extends BaseFragmentActivity implements FYTGRegisterView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fytg_register);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_register);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }

    @Override
    public void phoneCodeResult(ResponseBaseBean responseBaseBean) {
    }

    @Override
    public void bankcfgSaveResult(OpenAccountBean openAccountBean) {
    }

    @Override
    public void bankInfoSaveResult(ResponseBaseBean responseBaseBean) {
    }

    @Override
    public void tg_regResult(TGregBean tgregBean) {
    }
}
