/*
 * Shows the signed-in user's investments in three swipeable tabs: invested, repaying and finished.
 * Each tab is a pull-to-refresh list backed by its own list of maps and its own adapter. Changing
 * the radio button, swiping the pager or pulling a list sends a paged request. The response comes
 * back through httpOnSuccess, which turns it into map rows and appends them to the matching list.
 * One pageIndex is shared by all three tabs and is reset to 1 whenever the tab changes or a list
 * is pulled down.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.adapter.BasePagerAdapter;
import com.sytezo.qiantuhao.adapter.MyInvestmentOneAdapter;
import com.sytezo.qiantuhao.adapter.MyInvestmentThreeAdapter;
import com.sytezo.qiantuhao.adapter.MyInvestmentTwoAdapter;
import com.sytezo.qiantuhao.bean.MyInvestmentBean;
import com.sytezo.qiantuhao.bean.MyTouzilistBean;
import com.sytezo.qiantuhao.bean.RepaylistBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * The activity acts as the listener for the radio group, the pager and all three pull-to-refresh
 * lists, so each callback branches on the id or position to decide which tab it is handling.
 */
public class MyInvestmentActivity extends BaseFragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, RadioGroup.OnCheckedChangeListener, PullToRefreshBase.OnRefreshListener2<ListView> {

    /**
     * These request tags are passed to loadData and come back as the tag in httpOnSuccess, which
     * uses them to route a response to its tab; the repaying tab is routed by URL instead.
     */
    private final int HTTP_INVEST_TP2 = 3452;
    private final int HTTP_INVEST_TP3 = 3462;
    private final int HTTP_INVEST_TP1 = 3442;
    private LinearLayout tabLineLayout;
    private ImageView tablineImg;

    private int baseDistance;// 做radio移动单位距离常量
    private RadioButton leftRB;
    private RadioButton midRB;
    private RadioButton rightRB;
    private ViewPager viewPager;
    /**
     * Pages for the pager, in the order invested, repaying, finished; the pager positions 0 to 2
     * used in the callbacks below follow this order.
     */
    private List<View> views;
    private BasePagerAdapter pagerAdapter;

    // 分别代表3个选项卡视图
    private PullToRefreshListView pullToRefreshListView1;
    private PullToRefreshListView pullToRefreshListView2;
    private PullToRefreshListView pullToRefreshListView3;

    // 分别代表3个选项卡对应的listView
    private ListView listView1;
    private ListView listView2;
    private ListView listView3;
    private RadioGroup topRG;

    // 分别代表3个选项卡的无数据提示、已全部加载完毕所对应的视图
    private View nodataView1;
    private View nodataView2;
    private View nodataView3;
    private LinearLayout noMoreView1;
    private LinearLayout noMoreView2;
    private LinearLayout noMoreView3;

    // 列表数据总条数
    private int total1;
    private int total2;
    private int total3;

    /**
     * Page number sent with every request; one value serves whichever tab is loading. The server
     * totals stored above are compared with each list's size to decide whether another page
     * exists.
     */
    private int pageIndex = 1;
    /**
     * Sent as a string because the request parameters take it as text; the invested and finished
     * parsing loops also read at most ten rows, matching this size.
     */
    private String pageSize = "10";
    private Context context = this;

    /**
     * These fields are scratch values, overwritten for each row in httpOnSuccess before being
     * copied into that row's map; they keep no state between rows.
     */
    private String ywc_name = "";// 已完成标的名称
    private String ywc_lv = "";// 年化利率
    private String ywc_bj = "";// 已还本金
    private String ywc_qx = "";// 借款期限
    private String ywc_ysje = "";// 已收金额
    private String ywc_jxsj = "";// 结息时间

    /**
     * Row data shared with the adapters built in initView; the adapters hold these same list
     * objects, so the lists are cleared and filled in place, never replaced.
     */
    private ArrayList<HashMap<String, Object>> list1 = new ArrayList<HashMap<String, Object>>();
    private ArrayList<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
    private ArrayList<HashMap<String, Object>> list3 = new ArrayList<HashMap<String, Object>>();



    private MyInvestmentOneAdapter myInvestmentAdapter1;
    private MyInvestmentTwoAdapter myInvestmentAdapter2;
    private MyInvestmentThreeAdapter myInvestmentAdapter3;

    private String hkz_name = "";// 还款中标的名称
    private String hkz_bx = "";// 待收总额
    private String hkz_bj = "";// 待收本金
    private String hkz_lx = "";// 待收利息
    private String hkz_wanchengb = "";// 完成比例
    private String hkz_rq = "";// 还款日期

    private String tb_name = "";
    private String tb_lv = "";
    private String tb_bj = "";
    private String tb_qx = "";
    private String tb_ysje = "";
    private String tb_jxsj = "";
    @BindView(R.id.nav_left_title)
    TextView backTxt;


    /**
     * Last parsed response for each tab, replaced every time a page of that kind arrives.
     */
    private MyInvestmentBean myInvestmentModel;
    private MyTouzilistBean myTouzilist;
    private RepaylistBean repaylist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myinvest);
        // Binding must come before initView, which reads backTxt.
        ButterKnife.bind(this);
        initView();
        // Only the first tab is loaded here; the other tabs load when their radio button becomes
        // checked.
        getMyInvestmentList(HTTP_INVEST_TP1, "1");

    }

    /**
     * Builds the title bar, the radio tabs, the three pager pages and their lists, and wires all
     * listeners; it must run before any request, because httpOnSuccess writes into the adapters
     * created here.
     */
    private void initView() {
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        TextView title = (TextView) findViewById(R.id.nav_main_title);
        title.setText("投资管理");

        RelativeLayout navLeftLayout = (RelativeLayout) findViewById(R.id.nav_left_layout);
        navLeftLayout.setClickable(true);
        ImageView navLeftImg = (ImageView) findViewById(R.id.nav_left_img);
        navLeftImg.setVisibility(View.VISIBLE);

        tabLineLayout = (LinearLayout) findViewById(R.id.loan_list_tab_line_layout);
        tablineImg = (ImageView) findViewById(R.id.loan_list_tab_line_img);

        View.OnClickListener backClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        };

        navLeftLayout.setOnClickListener(backClickListener);

        topRG = (RadioGroup) findViewById(R.id.myinvest_rg);
        topRG.setOnCheckedChangeListener(this);
        leftRB = (RadioButton) findViewById(R.id.myinvest_invested_btn);
        midRB = (RadioButton) findViewById(R.id.myinvest_repaying_btn);
        rightRB = (RadioButton) findViewById(R.id.myinvest_finished_btn);
        // When this flag is off, the third tab is labelled as received payments, and the finished
        // request uses a different URL and different fields.
        if (!ProjectConfig.isYiwancheng) {
            rightRB.setText("已收款");
        }


        // Footer views for the end of each list; pulling a list down removes the matching one from
        // its list.
        noMoreView1 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_no_more, null);
        noMoreView2 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_no_more, null);
        noMoreView3 = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_no_more, null);

        noMoreView1.setOnClickListener(this);
        noMoreView2.setOnClickListener(this);
        noMoreView3.setOnClickListener(this);

        DisplayMetrics dm = new DisplayMetrics();
        // One third of the screen width, so the indicator spans one tab; for example, a width of
        // 1080 px gives 360.
        baseDistance = (int) Math.round((getResources().getDisplayMetrics().widthPixels / 3.0));
        tablineImg.setScaleType(ImageView.ScaleType.FIT_XY);
        tablineImg.getLayoutParams().width = baseDistance;
        tabLineLayout.setPadding(10, 0, 10, 0);
        viewPager = (ViewPager) findViewById(R.id.my_invest_record_list_viewflipper);
        views = new ArrayList<View>();
        //已投资项目
        View layout1 = getLayoutInflater().inflate(R.layout.vp_invested_list, null);
        views.add(layout1);

        pullToRefreshListView1 = (PullToRefreshListView) layout1.findViewById(R.id.myinvest_invested_list);
        // The adapter, empty view and click listener go on the inner ListView, while refresh
        // events come from the wrapper.
        listView1 = pullToRefreshListView1.getRefreshableView();

        nodataView1 = layout1.findViewById(R.id.myinvest_invested_record_no_data_layout);
        ImageView image = (ImageView) nodataView1.findViewById(R.id.null_data_image);
        image.setImageResource(R.drawable.null_data_message);
        TextView nodataTxt = (TextView) nodataView1.findViewById(R.id.null_data_text);
        nodataTxt.setText("暂无已投资项目");
        myInvestmentAdapter1 = new MyInvestmentOneAdapter(this, list1);
        listView1.setAdapter(myInvestmentAdapter1);
        // The no-data layout is shown automatically whenever list1 is empty, including after a
        // first-page response with no rows.
        listView1.setEmptyView(nodataView1);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MyInvestmentActivity.this,LoanDetailActivity.class);
                // Position counts the header row that the pull-to-refresh list adds above the
                // data, so position 1 maps to list1 index 0. Rows without a bid open nothing.
                String bid = (String) list1.get(position-1).get("bid");
                if (bid != null) {
                    intent.putExtra("lid", bid);
                    startActivity(intent);
                }
            }
        });
        // The activity receives both pull-down and pull-up events for this list, and tells the
        // lists apart by view id.
        pullToRefreshListView1.setOnRefreshListener(this);

        //还款中项目
        View layout2 = getLayoutInflater().inflate(R.layout.vp_repaying_list, null);
        views.add(layout2);

        pullToRefreshListView2 = (PullToRefreshListView) layout2.findViewById(R.id.myinvest_repaying_list);
        listView2 = pullToRefreshListView2.getRefreshableView();

        nodataView2 = layout2.findViewById(R.id.myinvest_repaying_record_no_data_layout);
        ImageView image2 = (ImageView) nodataView2.findViewById(R.id.null_data_image);
        image2.setImageResource(R.drawable.null_data_message);
        TextView nodataTxt2 = (TextView) nodataView2.findViewById(R.id.null_data_text);
        nodataTxt2.setText("暂无还款中项目");
        myInvestmentAdapter2 = new MyInvestmentTwoAdapter(this, list2);
        listView2.setAdapter(myInvestmentAdapter2);
        listView2.setEmptyView(nodataView2);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(MyInvestmentActivity.this,LoanDetailActivity.class);
                String bid = (String) list2.get(position-1).get("bid");
                if (bid != null) {
                    intent.putExtra("lid", bid);
                    startActivity(intent);
                }
            }
        });
        // Registers the shared handler, which identifies this list by its id
        // myinvest_repaying_list.
        pullToRefreshListView2.setOnRefreshListener(this);

        //已还清项目
        TextView nodatatxt3 = (TextView) nodataView2.findViewById(R.id.null_data_text);
        View layout3 = getLayoutInflater().inflate(R.layout.vp_completed_list, null);
        views.add(layout3);

        pullToRefreshListView3 = (PullToRefreshListView) layout3.findViewById(R.id.myinvest_completed_list);
        listView3 = pullToRefreshListView3.getRefreshableView();

        nodataView3 = layout3.findViewById(R.id.myinvest_completed_record_no_data_layout);
        ImageView image3 = (ImageView) nodataView3.findViewById(R.id.null_data_image);
        image3.setImageResource(R.drawable.null_data_message);
        TextView nodataTxt3 = (TextView) nodataView3.findViewById(R.id.null_data_text);
        // The third tab's rows are read from list3 and filled from the finished response.
        nodataTxt3.setText("暂无已完成项目");
        myInvestmentAdapter3 = new MyInvestmentThreeAdapter(this, list3);
        listView3.setAdapter(myInvestmentAdapter3);
        listView3.setEmptyView(nodataView3);
        listView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent(MyInvestmentActivity.this,LoanDetailActivity.class);
                String bid = (String) list3.get(position-1).get("bid");
                if (bid != null) {
                    intent.putExtra("lid", bid);
                    startActivity(intent);
                }
            }
        });
        pullToRefreshListView3.setOnRefreshListener(this);

        // Because the pager holds all three pages, each list and its state live for the whole life
        // of the activity.
        pagerAdapter = new BasePagerAdapter(views);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Adds the fraction of the current swipe to the whole pages already passed. With
        // baseDistance 360, position 1 and offset 0.5, this gives 180 + 360 = 540.
        int curItemDistance = Math.round(baseDistance * positionOffset);// 当前页内的滑动偏移
        int curBarDistence = baseDistance * position;// 已滑过的整页距离
        int distance = curItemDistance + curBarDistence;

        // A negative x scroll moves the indicator's content to the right by distance pixels,
        // keeping it under the tab being swiped toward.
        tabLineLayout.scrollTo(-distance, 0);
    }

    /**
     * Checking a radio button here fires onCheckedChanged, which performs the load, so a swipe and
     * a tap go through the same request path.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                leftRB.setChecked(true);
                pageIndex = 1;
                break;
            case 1:
                midRB.setChecked(true);
                pageIndex = 1;
                break;
            case 2:
                rightRB.setChecked(true);
                pageIndex = 1;
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {

    }
    

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Drives both tab changes and loads. Tapping a tab moves the pager; that calls
        // onPageSelected, which re-checks the button that is already checked and does not fire
        // this method again. Each switch restarts at page 1.
        switch (checkedId) {
            case R.id.myinvest_invested_btn:// 已投资列表
                viewPager.setCurrentItem(0, true);
                pageIndex = 1;

                getMyInvestmentList(HTTP_INVEST_TP1, "1");
                break;
            case R.id.myinvest_repaying_btn:// 还款中列表
                viewPager.setCurrentItem(1, true);
                pageIndex = 1;

                getMydsblist();
                break;
            case R.id.myinvest_finished_btn:// 已完成列表
                viewPager.setCurrentItem(2, true);
                pageIndex = 1;
                getMyInvestmentList(HTTP_INVEST_TP3, "6");
                break;


            default:
                break;
        }
    }
    /**
     * 请求还款中的投资列表
     */
    private void getMydsblist() {
        // Sends the same session fields as getMyInvestmentList but no status. No tag is passed, so
        // httpOnSuccess recognises this response by its URL.
        showProgressDialog();
        String pageIndexstr = String.valueOf(pageIndex);


        RequestParams params = new RequestParams();

        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        params.put("pageIndex", pageIndexstr);
        params.put("pageSize", pageSize);
        loadDataUtil.loadData(URLConstants.zqblist, params);
    }

    /**
     * 请求我的投资列表
     *
     * @param tag    请求标识
     * @param status 我的投资状态类型
     */
    private void getMyInvestmentList(int tag, String status) {
        // Sends the request with the tag, so httpOnSuccess can tell the invested response from the
        // finished one. The status value is sent as bstatus.
        showProgressDialog();
        String pageIndexstr = String.valueOf(pageIndex);
        String realUrl = URLConstants.rblis;
        // Only the finished tab can switch URLs, and only when isYiwancheng is off.
        if (tag == HTTP_INVEST_TP3 && !ProjectConfig.isYiwancheng) {
            realUrl = URLConstants.fblis_url;
        }

        RequestParams params = new RequestParams();
        // fcd 与 zjydw 不传递 bstatus 参数
        if (!"dsd".equals("fcd") && !"dsd".equals("zjydw")) {
            params.put("bstatus", status);
        }
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        params.put("pageIndex", pageIndexstr);
        params.put("pageSize", pageSize);
        loadDataUtil.loadData(tag, realUrl, params);
    }

    @Override
    public void httpOnSuccess(int tag, String url, int statusCode, JSONObject response) {
        // The progress dialog opened by each request is dismissed before parsing.
        super.httpOnSuccess(tag, url, statusCode, response);
        dismissProgressDialog();
        // Repaying responses are matched by URL first, because their request carries no tag; every
        // other response falls through to the tag switch.
        if(URLConstants.zqblist.equals(url)||URLConstants.dskmxBlist.equals(url)){
            listView2.removeFooterView(nodataView2);
            repaylist = JSON.parseObject(response.toString(), RepaylistBean.class);
            total2 = repaylist.getTotal();
            // Page 1 replaces the list; any later page is appended to the rows already there.
            if (pageIndex == 1) {
                // 若为第一页，则清空原有数据
                list2.clear();

            }
            // Unlike the other two tabs, every returned row is added here, with no ten-row cap and
            // no comparison with the total.
            int size = repaylist.getData().size();

            for (int i = 0; i < size; i++) {
                HashMap<String, Object> hashMap2 = new HashMap<>();
                hkz_name = repaylist.getData().get(i).getName();
                hkz_bx = repaylist.getData().get(i).getRecover_account();
                hkz_bj = repaylist.getData().get(i).getRecover_capital();
                hkz_lx = repaylist.getData().get(i).getRecover_interest();
                hkz_wanchengb = repaylist.getData().get(i).getRecover_period();
                hkz_rq = repaylist.getData().get(i).getRecover_time();
                hashMap2.put("hkz_name", hkz_name);
                hashMap2.put("hkz_bx", hkz_bx);
                hashMap2.put("hkz_bj", hkz_bj);
                hashMap2.put("hkz_lx", hkz_lx);
                hashMap2.put("hkz_wanchengb", hkz_wanchengb);
                hashMap2.put("hkz_rq", hkz_rq);
                // bid is stored only when present; the item click handler reads it and does
                // nothing when it is missing.
                if(repaylist.getData().get(i).getBid()!=null){
                    hashMap2.put("bid", repaylist.getData().get(i).getBid());
                }

                list2.add(hashMap2);
                myInvestmentAdapter2.notifyDataSetChanged();
            }
        }


        else {
            // Tags that are not handled here, such as HTTP_INVEST_TP2, are ignored after the
            // dialog is dismissed.
            switch (tag) {
                case HTTP_INVEST_TP1:
                    // 去除尾部提示框
                    listView1.removeFooterView(nodataView1);
                    myInvestmentModel = JSON.parseObject(response.toString(), MyInvestmentBean.class);
                    total1 = myInvestmentModel.getTotal();
                    // 由于下拉刷新时也会调用本方法，故在此作一次判断，若为第一页，则清空原有数据
                    if (pageIndex == 1) {
                        // 数据清空
                        list1.clear();

                    }

                    // Reads at most ten rows, one page. Once the list size reaches the server
                    // total, the remaining iterations add nothing. For example, with a total of 23
                    // and 20 rows already loaded, page 3 adds rows 0 to 2 and then stops.
                    for (int i = 0; i < 10; i++) {
                        if (list1.size() != total1) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            tb_name = myInvestmentModel.getData().get(i).getName();
                            tb_lv = myInvestmentModel.getData().get(i).getBorrow_apr();
                            tb_bj = myInvestmentModel.getData().get(i).getAccount();
                            tb_qx = myInvestmentModel.getData().get(i).getV_borrow_period();
                            tb_ysje = myInvestmentModel.getData().get(i).getRecover_account_all();
                            tb_jxsj = myInvestmentModel.getData().get(i).getSuccesstime();
                            hashMap.put("tb_name", tb_name);
                            hashMap.put("tb_lv", tb_lv);
                            hashMap.put("tb_bj", tb_bj);
                            hashMap.put("tb_qx", tb_qx);
                            hashMap.put("tb_ysje", tb_ysje);
                            hashMap.put("tb_jxsj", tb_jxsj);
                            if(myInvestmentModel.getData().get(i).getBid()!=null){
                                hashMap.put("bid", myInvestmentModel.getData().get(i).getBid());
                            }

                            list1.add(hashMap);
                            myInvestmentAdapter1.notifyDataSetChanged();
                        }

                    }
                    break;
                // The finished response has its own bean type, and which of its fields fill a row
                // depends on isYiwancheng.
                case HTTP_INVEST_TP3:
                    listView3.removeFooterView(nodataView3);
                    myTouzilist = JSON.parseObject(response.toString(), MyTouzilistBean.class);
                    total3 = myTouzilist.getTotal();
                    // 由于下拉刷新时也会调用本方法，故在此作一次判断，若为第一页，则清空原有数据
                    if (pageIndex == 1) {
                        // 数据清空
                        list3.clear();

                    }

                    for (int i = 0; i < 10; i++) {
                        // Uses the same ten-row, stop-at-total rule as the invested tab, based on
                        // total3.
                        if (list3.size() != total3) {
                            HashMap<String, Object> hashMap3 = new HashMap<>();
                            ywc_name = myTouzilist.getData().get(i).getName();
                            String lilv = myTouzilist.getData().get(i).getBorrow_apr();
                            // A missing rate is shown as 0.00 rather than left null.
                            if(lilv==null){
                                lilv = "0.00";
                            }
                            ywc_lv = lilv;
                            // With the flag off, the row shows the principal and interest
                            // received, the recover time and the recover period. With it on, the
                            // row uses the amount, total interest, borrow period and success time.
                            if (!ProjectConfig.isYiwancheng) {
                                ywc_bj = myTouzilist.getData().get(i).getRecover_capital_yes();
                                ywc_ysje = myTouzilist.getData().get(i).getRecover_interest_yes();
                                ywc_jxsj = myTouzilist.getData().get(i).getRecover_time();
                                String qixian = myTouzilist.getData().get(i).getRecover_period();
                                // A period of -1 is replaced by the final-period label.
                                if(qixian.equals("-1")){
                                    qixian = "末期";
                                }
                                ywc_qx =qixian;
                            }else{
                                ywc_bj = myTouzilist.getData().get(i).getAccount();
                                ywc_ysje = myTouzilist.getData().get(i).getRecover_account_interest();
                                ywc_qx = myTouzilist.getData().get(i).getV_borrow_period();
                                ywc_jxsj = myTouzilist.getData().get(i).getSuccesstime();
                            }
                            hashMap3.put("ywc_name", ywc_name);
                            hashMap3.put("ywc_lv", ywc_lv);
                            hashMap3.put("ywc_bj", ywc_bj);
                            hashMap3.put("ywc_qx", ywc_qx);
                            hashMap3.put("ywc_ysje", ywc_ysje);
                            hashMap3.put("ywc_jxsj", ywc_jxsj);
                            if(myTouzilist.getData().get(i).getBid()!=null) {
                                hashMap3.put("bid", myTouzilist.getData().get(i).getBid());
                            }


                            list3.add(hashMap3);
                            myInvestmentAdapter3.notifyDataSetChanged();
                        }
                    }
                    break;
                default:
                    break;
            }
        }

    }



    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

        // A pull-down always restarts the shared page counter, so the response replaces this tab's
        // list.
        pageIndex = 1;

        switch (refreshView.getId()) {

            case R.id.myinvest_invested_list:
                // Waits 500 ms before sending the request and closing the refresh header. The list
                // itself updates later, when httpOnSuccess runs.
                pullToRefreshListView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView1.removeFooterView(noMoreView1);
                        getMyInvestmentList(HTTP_INVEST_TP1, "1");
                        // The refresh indicator closes once the request has been sent, not when
                        // the data arrives.
                        pullToRefreshListView1.onRefreshComplete();
                    }
                }, 500);
                break;
            case R.id.myinvest_repaying_list:
                pullToRefreshListView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView2.removeFooterView(noMoreView2);
                        getMydsblist();
                        pullToRefreshListView2.onRefreshComplete();
                    }
                }, 500);

                break;
            case R.id.myinvest_completed_list:
                pullToRefreshListView3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        listView3.removeFooterView(noMoreView3);
                        getMyInvestmentList(HTTP_INVEST_TP3, "6");
                        pullToRefreshListView3.onRefreshComplete();
                    }
                }, 500);

                break;
            default:
                break;
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pull-up loads the next page for the list that was pulled; the shared pageIndex is moved
        // forward only when more rows remain.
        switch (refreshView.getId()) {

            case R.id.myinvest_invested_list:
                pullToRefreshListView1.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Equal size and total means everything is loaded; the toast is skipped
                        // when both are 0, where the empty view already says there is no data.
                        if (list1.size() == total1) {
                            if (list1.size() != 0)
                                AndroidUtils.Toast(context, "没有更多了");
                            pullToRefreshListView1.onRefreshComplete();
                            return;
                        }
                        // Moved forward before the request, so httpOnSuccess sees a page number
                        // above 1 and appends instead of clearing.
                        pageIndex++;
                        getMyInvestmentList(HTTP_INVEST_TP1, "1");
                        pullToRefreshListView1.onRefreshComplete();
                    }
                }, 500);
                break;
            case R.id.myinvest_repaying_list:
                pullToRefreshListView2.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same end-of-data check for the repaying tab. Its total comes from
                        // RepaylistBean, while its rows are added without a cap.
                        if (list2.size() == total2) {
                            if (list2.size() != 0)
                                AndroidUtils.Toast(context, "没有更多了");
                            pullToRefreshListView2.onRefreshComplete();
                            return;
                        }
                        pageIndex++;
                        getMydsblist();
                        pullToRefreshListView2.onRefreshComplete();
                    }
                }, 500);
                break;
            case R.id.myinvest_completed_list:
                pullToRefreshListView3.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same end-of-data check for the finished tab, using the total from the
                        // last finished response.
                        if (list3.size() == total3) {
                            if (list3.size() != 0)
                                AndroidUtils.Toast(context, "没有更多了");
                            pullToRefreshListView3.onRefreshComplete();
                            return;
                        }
                        pageIndex++;
                        getMyInvestmentList(HTTP_INVEST_TP3, "6");
                        pullToRefreshListView3.onRefreshComplete();
                    }
                }, 500);
                break;
            default:
                break;
        }
    }
}
