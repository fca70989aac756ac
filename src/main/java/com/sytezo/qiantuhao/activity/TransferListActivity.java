/*
 * Uses one list view for four tabs and reloads it from transfer_list whenever the tab changes, the
 * screen resumes or the list is pulled. Each load sends the tab's type name and uses the tab index
 * as the request's what. A reply is used only if its what still equals the current tab, so a slow
 * answer for a tab the user has left is dropped. Each accepted reply builds a fresh adapter of
 * that tab's row type, swaps it in and shows or hides the empty view.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.CarryOnOneAdapter;
import com.sytezo.qiantuhao.adapter.CarryOnTwoAdapter;
import com.sytezo.qiantuhao.adapter.TransferListAdapter;
import com.sytezo.qiantuhao.adapter.TransferOnAdapter;
import com.sytezo.qiantuhao.bean.MyInvestBean;
import com.sytezo.qiantuhao.bean.MyInvestOkBean;
import com.sytezo.qiantuhao.bean.MyTransferOKBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 债权转让, in four tabs: the transfers on the market (承接 opens UndertakeBidActivity), my holdings
 * that can be sold (转让 opens TransferActivity), my transfers (取消 withdraws one) and the transfers
 * I undertook. Opened from the account grid with extra BACK_TITLE. Each tab reloads on return and
 * on a pull down.
 */
public class TransferListActivity extends BaseFragmentActivity {
    /**
     * Same order as TAB_TYPES and as the adapter choice in httpOnSuccess, so index i means the
     * same tab everywhere.
     */
    private static final int[] TAB_IDS = {R.id.transfer_tab_market, R.id.transfer_tab_on, R.id.transfer_tab_mine,
            R.id.transfer_tab_undertaken};
    /** The server's name of each tab's list. */
    private static final String[] TAB_TYPES = {"market", "on", "mine", "undertaken"};

    private PullToRefreshListView pullToRefresh;
    private View empty;
    /**
     * Index of the current tab, 0 to 3. It starts at 0 to match the first radio button checked in
     * onCreate.
     */
    private int tab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transfer_list);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_transfer_list);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        empty = findViewById(R.id.transfer_empty);
        pullToRefresh = (PullToRefreshListView) findViewById(R.id.transfer_list);
        pullToRefresh.setOnRefreshListener(refreshView -> load());
        RadioGroup tabs = (RadioGroup) findViewById(R.id.transfer_tabs);
        // Checked before the listener is set, so this first check starts no load; onResume loads
        // tab 0.
        tabs.check(TAB_IDS[0]);
        tabs.setOnCheckedChangeListener((group, checkedId) -> {
            // Finds the index of the checked id by scanning TAB_IDS; for example,
            // transfer_tab_mine stops at 2.
            tab = 0;
            while (TAB_IDS[tab] != checkedId) {
                tab++;
            }
            load();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        RequestParams params = sessionParams();
        params.put("type", TAB_TYPES[tab]);
        // The tab index is also the request's tag, which httpOnSuccess compares with the current
        // tab.
        loadDataUtil.loadData(tab, URLConstants.transfer_list, params);
    }

    @Override
    public void httpOnSuccess(int what, String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(what, url, statusCode, response);
        // Replies for another URL, or for a tab no longer shown, are ignored.
        if (!URLConstants.transfer_list.equals(url) || what != tab) {
            return;
        }
        pullToRefresh.onRefreshComplete();
        JSONArray data = response.optJSONArray("data");
        // A reply without a data array is shown as an error and leaves the previous list in place.
        if (data == null) {
            AndroidUtils.Toast(this, HttpUtil.getMsg(response));
            return;
        }
        // Tabs 2 and 3 parse the same row class and differ only in the adapter.
        BaseAdapter adapter;
        try {
            if (tab == 0) {
                adapter = new TransferListAdapter(this, rows(data, MyInvestBean.class));
            } else if (tab == 1) {
                adapter = new TransferOnAdapter(this, rows(data, MyInvestOkBean.class));
            } else if (tab == 2) {
                adapter = new CarryOnOneAdapter(this, rows(data, MyTransferOKBean.MyTransferOKDetail.class));
            } else {
                adapter = new CarryOnTwoAdapter(this, rows(data, MyTransferOKBean.MyTransferOKDetail.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        ListView list = pullToRefresh.getRefreshableView();
        list.setAdapter(adapter);
        // The empty view is switched by hand from the new adapter rather than with setEmptyView.
        empty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Builds one object per array element with the type's no-argument constructor and fills it
     * with DataParser. Order follows the array; for example, three elements give a list of three.
     * Any failure aborts the whole list.
     */
    private static <T> List<T> rows(JSONArray data, Class<T> type) throws Exception {
        List<T> rows = new ArrayList<>();
        for (int i = 0; i < data.length(); i++) {
            T row = type.newInstance();
            DataParser.parseJSONObject(data.getJSONObject(i), row);
            rows.add(row);
        }
        return rows;
    }

    @Override
    public void httpOnFailure(int what, String url, int statusCode, Throwable error) {
        super.httpOnFailure(what, url, statusCode, error);
        // Ends the pull indicator on every failed request, whichever tab it was for.
        pullToRefresh.onRefreshComplete();
        AndroidUtils.Toast(this, "网络异常，请重试");
    }
}
