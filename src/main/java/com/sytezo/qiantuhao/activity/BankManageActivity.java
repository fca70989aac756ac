/*
 * Lists the user's bound cards from URLConstants.getMyChannelBankList, built the same way as
 * DrawcashActivity's request. A reply with r 1 hands its bankList to the adapter; any other reply
 * only toasts its message and leaves the list as it was.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.BankCardAdapter;
import com.sytezo.qiantuhao.bean.BankCardBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import org.json.JSONObject;

/**
 * 我的银行卡: the user's bound cards. Opened from the account grid with extra BACK_TITLE.
 */
public class BankManageActivity extends BaseFragmentActivity {
    private BankCardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_manage);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_bank_manage);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.money_list);
        listView.setEmptyView(findViewById(R.id.money_empty));
        adapter = new BankCardAdapter(this, null);
        listView.setAdapter(adapter);

        // the same request as DrawcashActivity's
        RequestParams params = sessionParams();
        // _sid is both sent and used to choose the type: "24" or "7" add type "9", any other value
        // sends no type.
        params.put("_sid", myApplication.get_sid());
        if (myApplication.get_sid().equals("24") || myApplication.get_sid().equals("7")) {
            params.put("type", "9");
        }
        loadDataUtil.loadData(URLConstants.getMyChannelBankList, params);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (!URLConstants.getMyChannelBankList.equals(url)) {
            return;
        }
        // A fresh bean for each reply, so nothing from an earlier reply carries over into this
        // one.
        BankCardBean cardBean = new BankCardBean();
        try {
            // A parse failure is only printed; the r test below then decides from whatever the
            // bean holds.
            DataParser.parseJSONObject(response, cardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cardBean.getR() == 1) {
            adapter.setList(cardBean.getBankList());
        } else {
            AndroidUtils.Toast(this, cardBean.getMsg());
        }
    }
}
