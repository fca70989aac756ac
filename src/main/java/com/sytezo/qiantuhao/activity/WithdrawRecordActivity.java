/*
 * Fetches the withdrawal list once from withdrawList with the session parameters and shows it
 * through WithdrawRecordAdapter, over a list owned by this activity. On r == 1 the reply's rows
 * replace the old ones. Any other r toasts the msg from the JSON, and the rows already shown stay.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.WithdrawRecordAdapter;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 提现记录: the user's withdrawals, newest first. Opened from the account grid (extra BACK_TITLE)
 * and from DrawcashActivity.
 */
public class WithdrawRecordActivity extends BaseFragmentActivity {
    /**
     * Shared with WithdrawRecordAdapter, which reads the short key names given to DataParser.rows.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private WithdrawRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_withdraw_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.money_list);
        // The empty view is shown until the first rows arrive, and it still shows after an error
        // reply.
        listView.setEmptyView(findViewById(R.id.money_empty));
        adapter = new WithdrawRecordAdapter(this, list);
        listView.setAdapter(adapter);

        loadDataUtil.loadData(URLConstants.withdrawList, sessionParams());
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (!URLConstants.withdrawList.equals(url)) {
            return;
        }
        if (HttpUtil.getR(response) == 1) {
            adapter.clear();
            // The arguments come in pairs, each matching a tixian_* or jiaoyi_* name with the
            // short name also used for recharges, such as status or money.
            list.addAll(DataParser.rows(response, "jiaoyi_zhuangtai", "status", "tixian_money", "money",
                    "tixian_yinhang", "note", "tixian_time", "time_h"));
            adapter.notifyDataSetChanged();
        } else {
            // Only the toast reports an error reply; a failed request shows nothing here.
            AndroidUtils.Toast(this, response.optString("msg"));
        }
    }
}
