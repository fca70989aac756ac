/*
 * Shows the banks from URLConstants.bankcfgUrl and hands the tapped one back to the caller. One
 * bean is shared by the adapter, the click listener and httpOnSuccess: the adapter starts on the
 * bean's own list and, after each reply with r 1, is given the bean's list again, and the click
 * reads its position from the bean's current list.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.SelectBankAdapter;
import com.sytezo.qiantuhao.bean.BankCfgBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import org.json.JSONObject;

/**
 * 选择银行: the banks of App/bankcfg. A pick is returned with result code 200 and extras "bankName"
 * and "bankCode" (RechargeNewActivity and TGRegistActivity open it for request 100).
 */
public class BankListActivity extends BaseFragmentActivity {
    /**
     * Created with the activity and filled in place by DataParser, so the listener set up in
     * onCreate sees each later reply's list.
     */
    private final BankCfgBean bean = new BankCfgBean();
    private SelectBankAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_list);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_bank_list);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.money_list);
        listView.setEmptyView(findViewById(R.id.money_empty));
        adapter = new SelectBankAdapter(this, bean.getBanklist());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            BankCfgBean.BankBean bank = bean.getBanklist().get(position);
            Intent intent = new Intent();
            intent.putExtra("bankName", bank.getName());
            intent.putExtra("bankCode", bank.getBank());
            // Callers test for result code 200, not RESULT_OK; backing out sets no result.
            setResult(200, intent);
            finish();
        });

        loadDataUtil.loadData(URLConstants.bankcfgUrl, sessionParams());
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (!URLConstants.bankcfgUrl.equals(url)) {
            return;
        }
        try {
            DataParser.parseJSONObject(response, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any r other than 1 toasts the message and leaves the adapter's list as it was; the empty
        // view shows while that list is empty.
        if (bean.getR() == 1) {
            adapter.setList(bean.getBanklist());
            adapter.notifyDataSetChanged();
        } else {
            AndroidUtils.Toast(this, bean.getMsg());
        }
    }
}
