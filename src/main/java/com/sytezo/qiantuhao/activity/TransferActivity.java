/*
 * Starts by loading the "on" transfer_list and shows the holding whose tender_id matches the
 * extra. The button posts that tender_id and the entered price to add_transfer. Both replies come
 * back through httpOnSuccess and are told apart by URL. The offer's msg is toasted on every reply,
 * and the screen closes only on r == 1, so a refused offer leaves the price in the field for
 * another try.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.MyInvestOkBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 债权转让 of one holding: shows it and offers it on the market at the price entered.
 * TransferOnAdapter passes extras "bid" and "tender_id".
 */
public class TransferActivity extends BaseFragmentActivity {
    /**
     * Taken from the extra. It both picks the holding to show and is the id offered.
     */
    private String tenderId;
    private EditText price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_transfer);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        tenderId = getIntent().getStringExtra("tender_id");
        price = (EditText) findViewById(R.id.transfer_price);
        findViewById(R.id.transfer_btn).setOnClickListener(v -> transfer());

        RequestParams params = sessionParams();
        params.put("type", "on");
        loadDataUtil.loadData(URLConstants.transfer_list, params);
    }

    private void transfer() {
        String p = price.getText().toString().trim();
        // Only an empty price is refused here; any other text is sent as typed.
        if (p.isEmpty()) {
            AndroidUtils.Toast(this, "请输入转让价格");
            return;
        }
        RequestParams params = sessionParams();
        params.put("tender_id", tenderId);
        params.put("price", p);
        loadDataUtil.loadData(URLConstants.add_transfer, params);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (URLConstants.transfer_list.equals(url)) {
            JSONArray data = response.optJSONArray("data");
            // A missing data array shows nothing, because the loop does not run.
            for (int i = 0; data != null && i < data.length(); i++) {
                MyInvestOkBean holding = new MyInvestOkBean();
                try {
                    DataParser.parseJSONObject(data.getJSONObject(i), holding);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Every matching row writes the summary, so if ids repeat the last one wins. With
                // no match the view keeps its layout text.
                if (holding.getTender_id().equals(tenderId)) {
                    ((TextView) findViewById(R.id.transfer_holding)).setText(holding.getName()
                            + "\n待收本金：" + holding.getRecover_capital() + "元"
                            + "\n待收本息：" + holding.getRecover_account() + "元"
                            + "\n到期日：" + holding.getRecover_time());
                }
            }
        } else if (URLConstants.add_transfer.equals(url)) {
            AndroidUtils.Toast(this, HttpUtil.getMsg(response));
            if (HttpUtil.getR(response) == 1) {
                finish();
            }
        }
    }

    @Override
    public void httpOnFailure(int what, String url, int statusCode, Throwable error) {
        // One toast serves a failed list load and a failed offer alike.
        super.httpOnFailure(what, url, statusCode, error);
        AndroidUtils.Toast(this, "网络异常，请重试");
    }
}
