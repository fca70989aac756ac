/*
 * Collects name, ID number, card account and a bank code, then submits them with the session
 * fields, _sid and the stored mobile through TGRegistPresenter. This activity is the presenter's
 * TGRegistView, attached in onCreate and detached in onDestroy. The bank row opens
 * BankListActivity for a result, and its answer sets bank and the shown bank name. On r == 1 the
 * entered name and ID are recorded and the IPS plugin is started with the reply data. A later new
 * intent with extras toasts resultMsg and closes the screen.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.TGregBean;
import com.sytezo.qiantuhao.presenter.TGRegistPresenter;
import com.sytezo.qiantuhao.presenter.TGRegistPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.Map;

/**
 * 开通托管账户 (环迅): opens the account in the real name with the bank card (bank chosen in
 * BankListActivity), then hands the server's request to the IPS plugin, whose answer closes the
 * screen. Opened by AndroidUtils.gotoAuthen with extra BACK_TITLE.
 */
public class TGRegistActivity extends BaseFragmentActivity implements TGRegistView {
    private TGRegistPresenter presenter;
    /**
     * Empty until a bank is picked, so a submit before that sends an empty bank code.
     */
    private String bank = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tg_regist);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_hosted_register);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        presenter = new TGRegistPresenterImpl();
        presenter.attachView(this);
        // Request code 100 is the one onActivityResult matches.
        findViewById(R.id.tg_bank).setOnClickListener(v -> startActivityForResult(new Intent(this, BankListActivity.class), 100));
        findViewById(R.id.tg_submit).setOnClickListener(v -> {
            Map<String, String> map = sessionMap();
            map.put("_sid", myApplication.get_sid());
            map.put("realname", text(R.id.tg_name));
            map.put("idcard", text(R.id.tg_idcard));
            map.put("mobile", myApplication.getMobile());
            map.put("bank", bank);
            map.put("account", text(R.id.tg_account));
            // The dialog opened here is closed by tgRegResult or by progressDialogDisMiss,
            // whichever the presenter calls.
            showProgressDialog();
            presenter.tgReg(map);
        });
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }

    /**
     * Returns the trimmed text of a TextView by id; for example, " Li " gives "Li".
     */
    private String text(int id) {
        return ((TextView) findViewById(id)).getText().toString().trim();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 answered with result code 200, not RESULT_OK, and with data counts. Any
        // other answer keeps the previous bank.
        if (requestCode == 100 && resultCode == 200 && data != null) {
            bank = data.getStringExtra("bankCode");
            ((TextView) findViewById(R.id.tg_bank)).setText(data.getStringExtra("bankName"));
        }
    }

    @Override
    public void progressDialogDisMiss() {
        dismissProgressDialog();
    }

    @Override
    public void tgRegResult(TGregBean tGregBean) {
        dismissProgressDialog();
        AndroidUtils.Toast(this, tGregBean.getMsg());
        // The msg is toasted whatever r is; only r == 1 goes on to the plugin.
        if (tGregBean.getR() == 1) {
            // The fields are read again here, so the recorded values are what the views hold when
            // the reply arrives.
            accountOpened(text(R.id.tg_name), text(R.id.tg_idcard));
            startIpsPlugin("OPEN_ACCOUNT", "user.register", tGregBean.getData());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent without extras is ignored, and the screen stays open.
        if (intent.getExtras() != null) {
            AndroidUtils.Toast(this, intent.getStringExtra("resultMsg"));
            finish();
        }
    }
}
