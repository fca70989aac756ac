/*
 * Shows the hosted-account balance and sends a recharge amount to the server through a presenter,
 * then opens the returned payment page in a web view. The presenter is created and attached in
 * onCreate and detached in onDestroy; it answers kjcz through RechargeResult and getMyInfo through
 * setYue. The balance is requested in onResume, so it is fetched again each time the screen comes
 * back to the foreground, for example after the payment page closes.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.presenter.FYTGRechargePresenter;
import com.sytezo.qiantuhao.presenter.FYTGRechargePresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.StringUtil;

import java.util.Map;

/**
 * 托管充值 (富友托管): the balance, and a recharge that the escrow's payment page (gohref) takes.
 * Opened with no extras.
 */
public class FYTGRechargeActivity extends BaseFragmentActivity implements FYTGRechargeView {
    private FYTGRechargePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fytg_recharge);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_recharge);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        presenter = new FYTGRechargePresenterImpl();
        presenter.attachView(this);
        findViewById(R.id.tg_submit).setOnClickListener(v -> {
            Map<String, String> map = sessionMap();
            map.put("_sid", myApplication.get_sid());
            // The amount is only trimmed here; checking it as a number is left to the server.
            map.put("money", ((TextView) findViewById(R.id.tg_money)).getText().toString().trim());
            presenter.kjcz(map);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.getMyInfo(myApplication.getAccessToken(), myApplication.getUid(), myApplication.getSid());
    }

    @Override
    protected void onDestroy() {
        // Detaching first keeps late presenter callbacks from reaching an activity that is being
        // torn down.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void RechargeResult(ResponseBaseBean responseBaseBean) {
        // Both conditions are needed: a reply with r == 1 but an empty gohref has no page to open,
        // so its message is toasted like a failure.
        if (responseBaseBean.getR() == 1 && !StringUtil.isEmpty(responseBaseBean.getGohref())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", responseBaseBean.getGohref());
            bundle.putString("title", getString(R.string.screen_hosted_recharge));
            AndroidUtils.gotoActivity(this, WebViewActivity.class, true, bundle);
        } else {
            AndroidUtils.Toast(this, responseBaseBean.getMsg());
        }
    }

    @Override
    public void setYue(String result) {
        ((TextView) findViewById(R.id.tg_yue)).setText(result);
    }
}
