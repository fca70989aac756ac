/*
 * Fetches the recharge list once from rechargeList with only the session parameters and shows it
 * through ReRecordAdapter, over a list this activity owns. On r == 1 the rows of the reply replace
 * the old ones. Any other r toasts the server's msg and keeps what is shown.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.ReRecordAdapter;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 充值记录: the user's recharges, newest first. Opened from the account grid and from
 * RechargeNewActivity with extra BACK_TITLE.
 */
public class RechargeRecordActivity extends BaseFragmentActivity {
    /**
     * Shared with ReRecordAdapter; the adapter reads these maps, so rows must use the key names
     * passed to DataParser.rows below.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private ReRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_recharge_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        ListView listView = (ListView) findViewById(R.id.money_list);
        // The empty view stays visible until rows arrive, and it stays up after an error reply
        // because nothing is added then.
        listView.setEmptyView(findViewById(R.id.money_empty));
        adapter = new ReRecordAdapter(this, list);
        listView.setAdapter(adapter);

        loadDataUtil.loadData(URLConstants.rechargeList, sessionParams());
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (!URLConstants.rechargeList.equals(url)) {
            return;
        }
        if (HttpUtil.getR(response) == 1) {
            adapter.clear();
            // The arguments come in pairs, each matching a chongzhi_* name with a short one such
            // as money or time_h. WithdrawRecordActivity passes the same short names with tixian_*
            // ones, so both adapters can read alike rows.
            list.addAll(DataParser.rows(response, "chongzhi_zhuangtai", "status", "chongzhi_money", "money",
                    "chongzhi_yinhang", "note", "chongzhi_time", "time_h"));
            adapter.notifyDataSetChanged();
        } else {
            // The msg is read straight from the JSON, with optString, rather than through
            // HttpUtil.
            AndroidUtils.Toast(this, response.optString("msg"));
        }
    }
}
