/*
 * Loads one loan's investment list from tenderlist, sending the access token and the "bid" extra,
 * and shows it through PeopleNumAdapter. onCreate binds the adapter to the shared people list
 * before the request goes out. httpOnSuccess then refills that same list in place and notifies the
 * adapter, so the adapter has to keep the list it was given. The empty view shows while there are
 * no rows, and a failed request only shows a toast.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.PeopleNumAdapter;
import com.sytezo.qiantuhao.bean.InvestPeopleBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * 投资记录 of one loan: who invested, how, when and how much, newest first. LoanDetailActivity
 * passes extras "bid" and BACK_TITLE.
 */
public class PeopleNumActivity extends BaseFragmentActivity {
    /**
     * Owned here and handed to PeopleNumAdapter. Each row maps phone, mode, date, money and total,
     * and all rows are replaced on every accepted reply.
     */
    private final ArrayList<HashMap<String, Object>> people = new ArrayList<>();
    private PeopleNumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_people_num);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_people_num);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        adapter = new PeopleNumAdapter(this, people);
        ListView list = (ListView) findViewById(R.id.people_num_list);
        list.setAdapter(adapter);
        list.setEmptyView(findViewById(R.id.people_num_empty));

        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("bid", getIntent().getStringExtra("bid"));
        loadDataUtil.loadData(URLConstants.tenderlist, params);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        // Replies for any other URL are ignored here.
        if (!URLConstants.tenderlist.equals(url)) {
            return;
        }
        InvestPeopleBean bean = new InvestPeopleBean();
        // A parse failure is only logged. The r and data check below still decides whether
        // anything is shown.
        try {
            DataParser.parseJSONObject(response, bean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Anything other than r == 1 with a data list toasts the server's msg and keeps the rows
        // already shown.
        if (bean.getR() != 1 || bean.getData() == null) {
            AndroidUtils.Toast(this, bean.getMsg());
            return;
        }
        people.clear();
        for (InvestPeopleBean.Invest_list invest : bean.getData()) {
            HashMap<String, Object> row = new HashMap<>();
            row.put("phone", invest.getMobile_h());
            row.put("mode", invest.getIs_auto());
            row.put("date", invest.getTime_h());
            row.put("money", invest.getAccount());
            // total comes from the reply as a whole, so every row carries the same value; for
            // example, a total of 12 puts 12 in each row.
            row.put("total", bean.getTotal());
            people.add(row);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void httpOnFailure(int what, String url, int statusCode, Throwable error) {
        super.httpOnFailure(what, url, statusCode, error);
        // The same toast covers every failed request of this screen.
        AndroidUtils.Toast(this, "网络异常，请重试");
    }
}
