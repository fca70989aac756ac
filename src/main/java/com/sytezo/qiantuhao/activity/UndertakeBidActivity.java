/*
 * Shows the transfer from the Bundle extra and buys it in two requests. The button first asks
 * get_passed for a key, and that reply builds paypass and sends it with tid to undertake. Both
 * steps return through httpOnSuccess and are told apart by URL. The password is read from the
 * field again when the key arrives, not when the button was pressed.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.MD5Util;

import org.json.JSONObject;

/**
 * 承接债权: shows a transfer on the market and buys it with the trade password, sent as
 * MD5(MD5(password) + sedpassed) with a one-time key from App/passsed. TransferListAdapter passes
 * Bundle extra "bundle" {name, trans_price, tid, recovercount, ispassword, borrow_apr,
 * recover_account, recover_capital, lixi}.
 */
public class UndertakeBidActivity extends BaseFragmentActivity {
    /**
     * Values passed by the list; tid names the transfer bought, and the rest is only shown.
     */
    private Bundle transfer;
    private EditText password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_undertake_bid);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_undertake_bid);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        transfer = getIntent().getBundleExtra("bundle");
        ((TextView) findViewById(R.id.undertake_info)).setText(transfer.getString("name")
                + "\n年化收益：" + transfer.getString("borrow_apr") + "%"
                + "\n转让价格：" + transfer.getString("trans_price") + "元"
                + "\n待收本金：" + transfer.getString("recover_capital") + "元"
                + "\n待收利息：" + transfer.getString("lixi") + "元"
                + "\n待收本息：" + transfer.getString("recover_account") + "元"
                + "\n剩余期数：" + transfer.getString("recovercount"));
        password = (EditText) findViewById(R.id.undertake_password);
        findViewById(R.id.undertake_forget).setOnClickListener(v ->
                AndroidUtils.gotoActivity(this, ModifyTranPassActivity.class, true));
        findViewById(R.id.undertake_btn).setOnClickListener(v -> {
            // The text is trimmed, so a password of spaces counts as empty and sends nothing.
            if (password.getText().toString().trim().isEmpty()) {
                AndroidUtils.Toast(this, "交易密码不能为空");
            } else {
                loadDataUtil.loadData(URLConstants.get_passed, sessionParams());
            }
        });
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (URLConstants.get_passed.equals(url)) {
            // Without a key nothing goes to undertake, and the server's msg is shown instead.
            if (HttpUtil.getR(response) != 1) {
                AndroidUtils.Toast(this, HttpUtil.getMsg(response));
                return;
            }
            RequestParams params = sessionParams();
            params.put("tid", transfer.getString("tid"));
            // sedpassed is used only for this one hash and is not kept, so each tap fetches a new
            // key.
            params.put("paypass", MD5Util.MD5(MD5Util.MD5(password.getText().toString().trim())
                    + response.optString("sedpassed")));
            loadDataUtil.loadData(URLConstants.undertake, params);
        } else if (URLConstants.undertake.equals(url)) {
            AndroidUtils.Toast(this, HttpUtil.getMsg(response));
            // On success the screen closes. Otherwise it stays open so the password can be entered
            // again.
            if (HttpUtil.getR(response) == 1) {
                finish();
            }
        }
    }

    @Override
    public void httpOnFailure(int what, String url, int statusCode, Throwable error) {
        super.httpOnFailure(what, url, statusCode, error);
        // Covers a failure of either request; nothing else is reset.
        AndroidUtils.Toast(this, "网络异常，请重试");
    }
}
