/*
 * Lists the user's fund movements: onCreate shows the two income figures passed as extras, sets an
 * empty-state view, and requests URLConstants.fundList through loadDataUtil. The reply arrives in
 * httpOnSuccess, which parses it into a FundRecordBean, turns each record into a map row of the
 * list the adapter was built on, and refreshes the adapter.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.FundsRecordAdapter;
import com.sytezo.qiantuhao.bean.FundRecordBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 交易记录: every money movement of the user, newest first, under the income figures that the
 * account grid hands over as extras "icome" and "wait" (Strings, or int 0 when both interest values
 * are empty). Opened with extra BACK_TITLE.
 */
public class FundsRecordActivity extends BaseFragmentActivity {
    /**
     * The adapter is built on this same list, so rows added here show after notifyDataSetChanged.
     */
    private final ArrayList<HashMap<String, Object>> list = new ArrayList<>();
    private FundsRecordAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds_record);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_funds_record);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ((TextView) findViewById(R.id.funds_income)).setText(String.valueOf(extras.get("icome")));
            ((TextView) findViewById(R.id.funds_wait)).setText(String.valueOf(extras.get("wait")));
        }
        ListView listView = (ListView) findViewById(R.id.money_list);
        listView.setEmptyView(findViewById(R.id.money_empty));
        adapter = new FundsRecordAdapter(this, list);
        listView.setAdapter(adapter);

        loadDataUtil.loadData(URLConstants.fundList, sessionParams());
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        // The success callback is shared by every request of the activity, so replies for other
        // URLs are skipped.
        if (!URLConstants.fundList.equals(url)) {
            return;
        }
        FundRecordBean bean = new FundRecordBean();
        // A parse failure is only printed; the bean keeps whatever it holds, and the r check below
        // then decides what happens.
        try {
            DataParser.parseJSONObject(response, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bean.getR() != 1) {
            AndroidUtils.Toast(this, bean.getMsg());
            return;
        }
        // The rows are cleared before refilling so a repeated reply does not append duplicates.
        adapter.clear();
        for (FundRecordBean.FunRec rec : bean.getData()) {
            HashMap<String, Object> row = new HashMap<>();
            // Each record becomes one row under the keys leixing, money and time.
            row.put("leixing", rec.getFlowname());
            row.put("money", rec.getMoney());
            row.put("time", rec.getTime_h());
            list.add(row);
        }
        adapter.notifyDataSetChanged();
    }
}
