/*
 * Starts a hosted recharge: the entered amount goes to the server through the presenter, and a
 * successful reply hands its data to the IPS plugin as a deposit. The plugin's answer comes back
 * as a new intent to this activity, whose message is toasted before the screen closes. The
 * presenter lives from onCreate to onDestroy.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.HXTGRechargeBean;
import com.sytezo.qiantuhao.presenter.HXTGRechargePresenter;
import com.sytezo.qiantuhao.presenter.HXTGRechargePresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.Map;

/**
 * 托管充值 (环迅): the server's recharge request goes to the IPS plugin, whose answer closes the
 * screen. Opened with no extras.
 */
public class HXTGRechargeActivity extends BaseFragmentActivity implements HXTGRechargeView {
    private HXTGRechargePresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hxtg_recharge);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_recharge);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        presenter = new HXTGRechargePresenterImpl();
        presenter.attachView(this);
        findViewById(R.id.tg_submit).setOnClickListener(v -> {
            Map<String, String> map = sessionMap();
            map.put("_sid", myApplication.get_sid());
            map.put("money", ((TextView) findViewById(R.id.tg_money)).getText().toString().trim());
            presenter.kjcz(map);
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void kjczResult(HXTGRechargeBean chongzhi) {
        // A reply with r == 1 but no data cannot start the plugin, so its message is shown like a
        // failure.
        if (chongzhi.getR() == 1 && chongzhi.getData() != null) {
            startIpsPlugin("RECHARGE", "trade.deposit", chongzhi.getData());
        } else {
            AndroidUtils.Toast(this, chongzhi.getMsg());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent carrying extras counts as the plugin's answer; one without extras leaves
        // the screen open.
        if (intent.getExtras() != null) {
            AndroidUtils.Toast(this, intent.getStringExtra("resultMsg"));
            finish();
        }
    }
}
