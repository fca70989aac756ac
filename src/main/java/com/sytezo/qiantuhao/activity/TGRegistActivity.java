package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.TGregBean;

/**
 * 开通托管账户 (环迅). Opened by AndroidUtils.gotoAuthen with extra BACK_TITLE. The form, sent through
 * TGRegistPresenterImpl, comes with the "Money" issue.
 */
public class TGRegistActivity extends BaseFragmentActivity implements TGRegistView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_regist);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_register);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
    }

    @Override
    public void progressDialogDisMiss() {
        dismissProgressDialog();
    }

    @Override
    public void tgRegResult(TGregBean tGregBean) {
        dismissProgressDialog();
    }
}
