/*
 * Runs in one of two modes chosen in onCreate. With a "data" extra it shows that fixed list, and
 * pulls only end their animation. Otherwise it pages through URLConstants.newblist_url: the title
 * becomes type or status, load sends these with a page number, and httpOnSuccess appends the
 * reply's three groups to bids, clearing it first on page 1. pageIndex moves only when a page adds
 * rows, so an empty or failed pull up asks again for the same next page.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.HomePoductAdapter;
import com.sytezo.qiantuhao.adapter.LoanListAdapter;
import com.sytezo.qiantuhao.bean.BidsBean;
import com.sytezo.qiantuhao.bean.IndexBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * A list of loans. Callers pass Bundle extra "bundle" {title, BACK_TITLE, and "classify" or a JSON
 * array "data" of IndexBean.TjblistBean}. "data" is shown as it is (活动专享 of the home page);
 * otherwise the title picks the server's list of the classify: a group of the loan list (特权专享,
 * 活动尊享, 精品推荐), the sold-out loans (已售罄) or the repaid ones (已还款). A pull down reloads it,
 * a pull up loads its next page. A row opens the loan's detail.
 */
public class BidsListsActivity extends BaseFragmentActivity {
    /**
     * Sent as pageSize; the end of the list is found when a page adds no rows, not when it comes
     * back short.
     */
    private static final int PAGE_SIZE = 10;
    /** The groups as LoanPageFragment names them, and the server's names of them. */
    private static final List<String> GROUP_TITLES = Arrays.asList("特权专享", "活动尊享", "精品推荐");
    /**
     * GROUP_TYPES[i] pairs with GROUP_TITLES.get(i), so the two must keep the same order and
     * length.
     */
    private static final String[] GROUP_TYPES = {"xinshou", "huodong", "tuijian"};

    private final ArrayList<BidsBean.BidBean> bids = new ArrayList<>();
    private PullToRefreshListView pullToRefresh;
    private BaseAdapter adapter;
    private View empty;
    private String classify;
    /**
     * type and status start as "" and exactly one of them is set: a group title sets type, any
     * other title sets status.
     */
    private String type = "";
    private String status = "";
    /**
     * The last page that added rows; it starts at 1, so the first pull up asks for page 2.
     */
    private int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bids_lists);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String title = bundle.getString("title");
        ((TextView) findViewById(R.id.nav_main_title)).setText(title);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        empty = findViewById(R.id.bids_list_empty);
        pullToRefresh = (PullToRefreshListView) findViewById(R.id.bids_list);
        ListView list = pullToRefresh.getRefreshableView();
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Rows are IndexBean.TjblistBean in the "data" mode and BidsBean.BidBean otherwise;
            // getItemAtPosition goes through the list's own adapter, so header rows are counted
            // in.
            Object item = parent.getItemAtPosition(position);
            Intent intent = new Intent(this, LoanDetailActivity.class);
            intent.putExtra("lid", item instanceof IndexBean.TjblistBean ? ((IndexBean.TjblistBean) item).getBid()
                    : ((BidsBean.BidBean) item).getBid());
            intent.putExtra("BACK_TITLE", title);
            startActivity(intent);
        });

        // A "data" extra takes priority over classify and the title mapping: that list is shown
        // once, nothing is requested, and adapter stays null.
        CharSequence data = bundle.getCharSequence("data");
        if (data != null) {
            ArrayList<IndexBean.TjblistBean> loans = new Gson().fromJson(data.toString(),
                    new TypeToken<ArrayList<IndexBean.TjblistBean>>() {
                    }.getType());
            list.setAdapter(new HomePoductAdapter(this, loans));
            empty.setVisibility(loans.isEmpty() ? View.VISIBLE : View.GONE);
            // A pull still starts the refresh animation, so the listener ends it at once; there is
            // nothing to reload.
            pullToRefresh.setOnRefreshListener(refreshView -> pullToRefresh.onRefreshComplete());
            return;
        }
        // A missing classify is sent as an empty string, not left out.
        classify = bundle.getString("classify", "");
        int group = GROUP_TITLES.indexOf(title);
        if (group >= 0) {
            type = GROUP_TYPES[group];
        } else {
            // Only the exact title 已还款 gives status "6"; every other title that is not a group,
            // 已售罄 included, gives "3".
            status = "已还款".equals(title) ? "6" : "3";
        }
        adapter = new LoanListAdapter(this, bids);
        list.setAdapter(adapter);
        pullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                load(pageIndex + 1);
            }
        });
        load(1);
    }

    private void load(int page) {
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("classify", classify);
        params.put("type", type);
        params.put("status", status);
        params.put("pageIndex", String.valueOf(page));
        params.put("pageSize", String.valueOf(PAGE_SIZE));
        // The page number travels with the request and comes back as httpOnSuccess's page
        // argument, which is how a reply knows whether to clear the list.
        loadDataUtil.loadData(page, URLConstants.newblist_url, params);
    }

    @Override
    public void httpOnSuccess(int page, String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(page, url, statusCode, response);
        if (!URLConstants.newblist_url.equals(url)) {
            return;
        }
        // The pull animation ends for every newblist reply, even one without data.
        pullToRefresh.onRefreshComplete();
        JSONObject data = response.optJSONObject("data");
        // Without a data object the message is toasted and bids, pageIndex and the view stay
        // unchanged.
        if (data == null) {
            AndroidUtils.Toast(this, HttpUtil.getMsg(response));
            return;
        }
        BidsBean bean = JSON.parseObject(data.toString(), BidsBean.class);
        // A page-1 reply replaces the list, so both the first load and a pull down start over.
        if (page == 1) {
            bids.clear();
        }
        int before = bids.size();
        // Rows from all three groups are appended in the order xinshou, huodong, tuijian, each
        // marked with flag "1" first.
        for (List<BidsBean.BidBean> group : Arrays.asList(bean.getXinshou_bid(), bean.getHuodong_bid(), bean.getTuijian_bid())) {
            for (BidsBean.BidBean bid : group) {
                bid.setFlag("1");
                bids.add(bid);
            }
        }
        // Example: bids holds 10 rows and a pull up asks for page 2; if the reply adds 0 rows,
        // pageIndex stays 1 and the toast shows, and if it adds 10, pageIndex becomes 2. An empty
        // page 1 gives no toast, only the empty view.
        if (bids.size() > before) {
            pageIndex = page;
        } else if (page > 1) {
            AndroidUtils.Toast(this, "没有更多的数据了");
        }
        adapter.notifyDataSetChanged();
        empty.setVisibility(bids.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void httpOnFailure(int page, String url, int statusCode, Throwable error) {
        super.httpOnFailure(page, url, statusCode, error);
        // Any failure ends the animation and leaves bids and pageIndex unchanged, so the same page
        // can be pulled again.
        pullToRefresh.onRefreshComplete();
        AndroidUtils.Toast(this, "网络异常，请重试");
    }
}
