/*
 * Builds the home screen: a banner carousel, two auto-flipping text tickers, a featured loan with
 * a buy button, a list of recommended loans and shortcut icons. onCreateView binds the views and
 * calls initView, which sets up the flippers, pull-to-refresh and listeners, then starts initData.
 * The index response is stored in detail and drawn by initDataReslut through a fixed series of
 * setters, while getNewsData fills the notice ticker on its own. Click handlers read detail and
 * bid, so the handlers that depend on them open nothing until the first index response arrives.
 * The promotion dialog is shown at most once per process because its flag is static.
 */
package com.sytezo.qiantuhao.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.BidActivity;
import com.sytezo.qiantuhao.activity.BidsListsActivity;
import com.sytezo.qiantuhao.activity.LoanDetailActivity;
import com.sytezo.qiantuhao.activity.WebViewActivity;
import com.sytezo.qiantuhao.adapter.HomePoductAdapter;
import com.sytezo.qiantuhao.bean.IndexBean;
import com.sytezo.qiantuhao.bean.NewsListHomeBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.view.HomeActivityDialog;
import com.sytezo.qiantuhao.view.NoScrollListView;
import com.sytezo.qiantuhao.view.banner.ImagePagerAdapter;
import com.sytezo.qiantuhao.view.banner.MyBanner;
import com.sytezo.qiantuhao.view.banner.MyBannerBean;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

/**
 * Also serves as the click listener for the shortcut icons, the promotion image and the
 * network-error row, dispatched by view id in onClick.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Fallback image shown in place of the carousel when the index response has no banners.
     */
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * Ticker of recent investments, filled by setTopTcrData; vpNotices is the separate notice
     * ticker filled by getNewsData.
     */
    @BindView(R.id.vf_bid_person)
    ViewFlipper vpBidPerson;
    @BindView(R.id.vf_notices)
    ViewFlipper vpNotices;
    @BindView(R.id.ll_notices)
    LinearLayout llNotices;
    @BindString(R.string.main_home)
    String mainTitle;
    /**
     * Network-error row: shown when the index request fails, hidden on success, and tapping it
     * calls initData again.
     */
    private View home_neterror_view;

    @BindView(R.id.lLayout1)
    LinearLayout lLayout1;

    @BindView(R.id.home_Layout)
    LinearLayout home_Layout;
    @BindView(R.id.home_tvXSZY)
    TextView tvXSZY;

    //活动推广位
    @BindView(R.id.home_imgsmall)
    ImageView homeImgsmall;


    /**
     * Found by id in initView rather than bound, so the ViewBinder never clears it.
     */
    private PullToRefreshScrollView pullToRefreshScrollView;
    private MyBanner banner;


    // 标的的标题
    @BindView(R.id.home_title)
    TextView home_title;
    // 标的的标签
    @BindView(R.id.home_table1)
    TextView home_table1;
    @BindView(R.id.home_table2)
    TextView home_table2;
    @BindView(R.id.home_table3)
    TextView home_table3;
    // 标的的logo
    @BindView(R.id.home_table_logo)
    ImageView home_table_logo;
    // 标的的年化
    @BindView(R.id.home_loan_apr)
    TextView home_loan_apr;
    // 标的的余额
    @BindView(R.id.home_surplus_money)
    TextView home_surplus_money;
    // 标的的起投金额
    @BindView(R.id.home_from_money)
    TextView home_from_money;
    // 标的的期限
    @BindView(R.id.home_term_day)
    TextView home_term_day;
    @BindView(R.id.rvListView)
    NoScrollListView rvListView;

    /**
     * The same list the adapter displays; item clicks index into it by position.
     */
    private ArrayList<IndexBean.TjblistBean> listTjblist;// 贷款类型标的集合

    private HomePoductAdapter homePoductAdapter;// 贷款标的fadapter
    private HomeActivityDialog activityDialog;

    private Activity mActivity;
    private IndexBean detail;

    private Button buyBtn;
    /**
     * Featured loan from the latest index response; while it is null the buy button opens nothing.
     */
    private IndexBean.First bid;

    private Unbinder unbinder;
    /**
     * Copied from bid in setFirstData and used only to pick the buy button's state.
     */
    private String borrow_account_scale = "";
    private String stauts = "";

    /**
     * Static, so it outlives fragment recreation: once it is set false, no later instance in the
     * same process shows the promotion dialog.
     */
    private static boolean isopenActivity = true;
    private String borrow_apr = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.frag_home_layout, container, false);
        // Binding must come before initView, which uses the bound views at once.
        unbinder = ButterKnife.bind(this, rootView);
        initView(rootView);
        mActivity = getActivity();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Both the index request and the news request are sent. The progress dialog is dismissed in
     * initDataReslut when the index response arrives, or when the index request fails, which also
     * shows the network-error row.
     */
    private void initData() {
        showProgressDialog();
        // Each section flag set to "1" asks the index call to include that part; detail is
        // replaced wholesale on each success.
        Map<String, String> params = new HashMap<>();
        params.put("at", myApplication.getAccessToken());
        params.put("banner", "1");
        params.put("first", "1");
        params.put("flash_adv", "1");
        params.put("new_code", "1");
        params.put("tjblist", "1");
        if (ProjectConfig.isShowMiMa)
            params.put("ispassword", "2");

        // Pull-to-refresh and the error row call this method again, so every setter it leads to
        // rebuilds its views instead of appending to them.
        wrapper.tot(params)
                .subscribe(bean -> {
                    detail = bean;
                    initDataReslut();
                }, throwable -> {
                    dismissProgressDialog();
                    home_neterror_view.setVisibility(View.VISIBLE);
                }, () -> {

                });

        // Sent without waiting for the index response, so the two callbacks can arrive in either
        // order.
        getNewsData();
    }

    private void getNewsData() {
        Map<String, String> map = new HashMap<>();
        map.put("at", myApplication.getAccessToken());
        map.put("pageIndex", "1");
        map.put("pageSize", "10");
        wrapper.getNewsList(map).subscribe(new Action1<NewsListHomeBean>() {
            @Override
            public void call(final NewsListHomeBean newsListHomeBean) {
                // A response that arrives after the fragment has left its activity is dropped,
                // because the rows below need a context.
                if (newsListHomeBean == null || getActivity() == null) return;
                // Only r == 1 counts as success; any other value shows the server's message, or a
                // generic network-error toast when the message is empty.
                if (newsListHomeBean.getR() == 1) {
                    try {
                        if (newsListHomeBean.getData() != null && newsListHomeBean.getData().size() > 0) {
                            llNotices.setVisibility(View.VISIBLE);
                            // The flipper is stopped and emptied before it is refilled, so a
                            // refresh replaces the notices instead of adding to them.
                            if (vpNotices == null) return;
                            if (vpNotices.isFlipping()) {
                                vpNotices.stopFlipping();
                            }
                            vpNotices.removeAllViews();
                            for (final NewsListHomeBean.DataBean dataBean : newsListHomeBean.getData()) {
                                if (dataBean != null) {
                                    final TextView tv = new TextView(getActivity());
                                    tv.setTextSize(15);
                                    tv.setTextColor(Color.parseColor("#323232"));
                                    tv.setSingleLine(true);
                                    tv.setText(dataBean.getSummary());
                                    // The tag carries the article URL for the click handler; with
                                    // an empty URL the row does nothing when tapped.
                                    tv.setTag(dataBean.getMurl());
                                    tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            //使用webview打开链接
                                            if (!StringUtil.isEmpty((String) tv.getTag())) {
                                                Bundle bundle = new Bundle();
                                                bundle.putString("title", tv.getText().toString());
                                                bundle.putString("url", (String) tv.getTag());
                                                AndroidUtils.gotoActivity(getActivity(), WebViewActivity.class, true, bundle);
                                            }
                                        }
                                    });
                                    vpNotices.addView(tv);
                                }
                            }
                            vpNotices.startFlipping();
                        } else {
                            // A successful response with no notices hides the whole notice row.
                            llNotices.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (!TextUtils.isEmpty(newsListHomeBean.getMsg())) {
                        Toast.makeText(getActivity(), newsListHomeBean.getMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), "网络错误!", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // A failure that comes after the fragment has left its activity shows nothing.
                if (getActivity() == null) return;
                Toast.makeText(getActivity(), "网络错误!", Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 处理首页数据
     */
    private void initDataReslut() {
        dismissProgressDialog();
        // Reached only on a successful index response; it undoes what the failure path of initData
        // did.
        home_neterror_view.setVisibility(View.GONE);
        // The notice row is shown here only when the flipper already holds notices; getNewsData
        // shows or hides it when its own response comes.
        home_Layout.setVisibility(View.VISIBLE);

        //公告信息
        llNotices.setVisibility(vpNotices.getChildCount() > 0 ? View.VISIBLE : View.GONE);

        //Banner 广告
        setBannerData();

        //弹窗广告
        setFocusAdData();

        //首页滚动信息
        setTopTcrData();

        //first标的数据
        setFirstData();

        //列表标的数据
        setListTjblist();
    }

    private void setBannerData() {
        // Only the first flash advert is kept, with each '#' in its image URL replaced by
        // "750.png". With no advert both keys are stored as empty strings, which overwrites any
        // values from an earlier response.
        if (detail.getFlash_adv().size() > 0) {
            IndexBean.Banner b = detail.getFlash_adv().get(0);
            PreferencesUtils.putString(mActivity, "FLASH_ADV_IMG", b.getImg_url().replace("#", "750.png"));
            PreferencesUtils.putString(mActivity, "FLASH_ADV_URL", b.getUrl());
        } else {
            PreferencesUtils.putString(mActivity, "FLASH_ADV_IMG", "");
            PreferencesUtils.putString(mActivity, "FLASH_ADV_URL", "");
        }
        // A non-empty banner list switches to the carousel; an empty one falls back to the static
        // default image.
        if (detail.getBanner().size() != 0) {

            ivBanner.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);

            List<Object> imageIdList = new ArrayList<>();
            for (int i = 0; i < detail.getBanner().size(); i++) {
                MyBannerBean b = new MyBannerBean();
                b.setImageurl(detail.getBanner().get(i).getImg_url());
                b.setUrl(detail.getBanner().get(i).getUrl());
                b.setTitle(detail.getBanner().get(i).getTitle());
                imageIdList.add(b);
            }

            banner.setImgData(imageIdList);
            banner.setBannerListener(new ImagePagerAdapter.BannerListener() {
                @Override
                public void click(int position, List<Object> imageList) {
                    MobclickAgent.onEvent(mActivity, "home_lunbotu");
                    MyBannerBean m = (MyBannerBean) imageList.get(position);
                    // An empty URL does nothing. A URL containing "mp4" anywhere is handed to a
                    // video viewer through ACTION_VIEW. Any other URL needs at least 4 characters
                    // to open in WebViewActivity, so "abc" opens nothing.
                    if (!m.getUrl().equals("")) {
                        if (m.getUrl().contains("mp4")) {
                            Uri uri = Uri.parse(m.getUrl());
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setDataAndType(uri, "video/mp4");
                            intent.putExtra("BACK_TITLE", mainTitle);
                            startActivity(intent);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", m.getUrl());
                            bundle.putString("title", getString(R.string.app_name));
                            if (m.getUrl().length() < 4) {
                                return;
                            }
                            bundle.putString("BACK_TITLE", mainTitle);
                            AndroidUtils.gotoActivity(mActivity, WebViewActivity.class, true, bundle);
                        }
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
            ivBanner.setVisibility(View.VISIBLE);
            ivBanner.setImageResource(R.drawable.banner_default);
        }


    }


    private void setFocusAdData() {
        // The small promotion image appears only when open is exactly 1, and only that case
        // attaches its click listener.
        if (detail.getFocus_ad().getOpen() == 1) {
            Picasso.with(getContext())
                    .load(detail.getFocus_ad().getImg_small())
                    .placeholder(R.drawable.home_activity_img)
                    .error(R.drawable.home_activity_img)
                    .into(homeImgsmall);
            homeImgsmall.setVisibility(View.VISIBLE);
            homeImgsmall.setScaleType(ImageView.ScaleType.CENTER_CROP);
            homeImgsmall.setOnClickListener(this);
        }

        if (isopenActivity) {
            // Any non-zero open value builds the dialog, so a value of 2 shows the dialog without
            // the small image.
            if (detail.getFocus_ad().getOpen() != 0) {
                activityDialog = new HomeActivityDialog.Builder(getContext())
                        .setImgWidth(detail.getFocus_ad().getImg_width())
                        .setImgHeight(detail.getFocus_ad().getImg_height())
                        .setImgUrl(detail.getFocus_ad().getImg())
                        .setPositiveButton("", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // When the user is not logged in, the tap only closes the dialog.
                                // When logged in with a URL shorter than 4 characters, the handler
                                // returns before dismiss, and the dialog stays open.
                                if (AndroidUtils.isLogin(mActivity)) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", detail.getFocus_ad().getUrl_small());
                                    bundle.putString("title", detail.getFocus_ad().getTitle());
                                    if (detail.getFocus_ad().getUrl_small().length() < 4) {
                                        return;
                                    }
                                    bundle.putString("BACK_TITLE", mainTitle);
                                    AndroidUtils.gotoActivity(mActivity, WebViewActivity.class, true, bundle);
                                }
                                dialog.dismiss();
                            }
                        }).setNegativeButton("", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                // Cleared before the delayed show, so a refresh within the 500 ms cannot build a
                // second dialog.
                isopenActivity = false;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The screen may have been left within the delay.
                        if (isAdded() && !mActivity.isFinishing()) {
                            activityDialog.show();
                        }
                    }
                }, 500);

            }
        }
    }


    private void setTopTcrData() {
        try {
            List<IndexBean.TopTcrBean> top_tcr = detail.getTop_tcr();
            if (top_tcr != null && top_tcr.size() > 0) {
                // The ticker is cleared and refilled only when the response has entries; otherwise
                // it keeps its previous rows.
                if (vpBidPerson == null) return;
                if (vpBidPerson.isFlipping()) {
                    vpBidPerson.stopFlipping();
                }
                vpBidPerson.removeAllViews();
                for (IndexBean.TopTcrBean topTcr : top_tcr) {
                    if (topTcr != null) {
                        TextView tv = new TextView(getActivity());
                        tv.setTextSize(15);
                        tv.setTextColor(Color.parseColor("#323232"));
                        tv.setSingleLine(true);
                        String nu = topTcr.getNu();
                        // An empty name makes charAt throw. The catch below absorbs it, leaving
                        // the rows added so far in place without restarting the flipper.
                        char nu0 = nu.charAt(0);
                        // Everything after the first character that is a word character, or that
                        // lies outside the range '0' to 'x', becomes '*'. For example,
                        // "13812345678" becomes "1**********".
                        nu = nu.substring(1).replaceAll("[^x00-xff]|\\w", "*");
                        nu = nu0 + nu;
                        // Each row reads masked name, then "：投资", product name, amount and "元".
                        tv.setText(nu + "：投资" + topTcr.getBname() + topTcr.getTze() + "元");
                        vpBidPerson.addView(tv);
                    }
                }
                vpBidPerson.startFlipping();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void setFirstData() {
        // 设置标的标题
        home_title.setText(detail.getFirst().getName());
        // 设置标的标签
        if (detail.getFirst().getTags() != null && detail.getFirst().getTags().size() > 0) {
            // Each tag fills the slot for its colour. A later tag of the same colour overwrites an
            // earlier one, and slots for absent colours keep whatever they showed before.
            for (int i = 0; i < detail.getFirst().getTags().size(); i++) {
                if (detail.getFirst().getTags().get(i).getColor()
                        .equals("red")) {
                    home_table1.setText(detail.getFirst().getTags().get(i).getTag_name());
                    home_table1.setVisibility(View.VISIBLE);
                } else if (detail.getFirst().getTags().get(i).getColor()
                        .equals("blue")) {
                    home_table2.setText(detail.getFirst().getTags().get(i).getTag_name());
                    home_table2.setVisibility(View.VISIBLE);
                } else if (detail.getFirst().getTags().get(i).getColor()
                        .equals("orange")) {
                    home_table3.setText(detail.getFirst().getTags().get(i).getTag_name());
                    home_table3.setVisibility(View.VISIBLE);
                }
            }
        }
        // 设置标的余额
        home_surplus_money.setText("剩余可投" + detail.getFirst().getBorrow_account_wait() + "元");
        // 设置标的起投金额
        home_from_money.setText("起投" + detail.getFirst().getTender_account_min() + "元");
        // 设置标的期限
        if (Integer.valueOf(detail.getFirst().getDays()) > 0) {
            home_term_day.setText("期限" + detail.getFirst().getDays() + "天");
        } else {
            home_term_day.setText("期限" + detail.getFirst().getBorrow_period() + "个月");
        }


        // 设置标的logo
        if (!TextUtils.isEmpty(detail.getFirst().getFirst_icon())) {
            Picasso.with(getActivity()).load(detail.getFirst().getFirst_icon())
                    .into(home_table_logo);
        }
        // 设置标的年化
        home_loan_apr.setText(AndroidUtils.borrowDecimal(detail.getFirst().getBorrow_apr()) + "%");
        bid = detail.getFirst();

        borrow_account_scale = bid.getBorrow_account_scale();
        stauts = bid.getStatus();

        // Status is checked first, then the funded share: status "3" shows 还款中, "6" shows 已结案, and
        // a scale of exactly "100.00" shows 已满标. Anything else enables buying.
        if (stauts.equals("3")) {
            buyBtn.setEnabled(false);
            buyBtn.setText("还款中");
        } else if (stauts.equals("6")) {
            buyBtn.setEnabled(false);
            buyBtn.setText("已结案");


        } else if (borrow_account_scale.equals("100.00")) {
            buyBtn.setEnabled(false);
            buyBtn.setText("已满标");

        } else {
            buyBtn.setEnabled(true);
            buyBtn.setText("立即抢购");

        }

        // Flag "5" overrides all of the above and re-enables buying even for a repaying, closed or
        // full loan.
        if (bid.getFlag().equals("5")) {
            buyBtn.setEnabled(true);
            buyBtn.setText("立即抢购");

        }

    }


    private void setListTjblist() {
        // The list section is only ever revealed here, never hidden, so it stays visible after a
        // later empty response.
        if (detail.getTjblist().size() > 0) {


            lLayout1.setVisibility(View.VISIBLE);
        }


        listTjblist = (ArrayList<IndexBean.TjblistBean>) detail.getTjblist();


        // A new adapter is created for each response, replacing the previous one together with its
        // list.
        homePoductAdapter = new HomePoductAdapter(getActivity(), listTjblist);


        rvListView.setAdapter(homePoductAdapter);
        rvListView.setDividerHeight(0);

        homePoductAdapter.notifyDataSetChanged();

        rvListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The loan id from the tapped row is logged as an analytics event and passed to
                // the detail screen as "lid".
                Intent intent = new Intent(getActivity(), LoanDetailActivity.class);
                HashMap<String, String> map = new HashMap<>();
                map.put("bid", listTjblist.get(position).getBid());
                MobclickAgent.onEvent(mActivity, "product_watchbiao", map);
                intent.putExtra("lid", listTjblist.get(position).getBid());
                intent.putExtra("BACK_TITLE",mainTitle);
                startActivity(intent);
            }
        });

    }

    private void initView(View view) {

        // Both tickers share the same bottom-in and top-out animations and flip every 5000 ms once
        // they are started.
        vpBidPerson.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in));
        vpBidPerson.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_out));
        vpBidPerson.setFlipInterval(5000);

        vpNotices.setInAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in));
        vpNotices.setOutAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.top_out));
        vpNotices.setFlipInterval(5000);

        //下拉刷新
        pullToRefreshScrollView = (PullToRefreshScrollView) view.findViewById(R.id.home_pull_to_refresh);
        pullToRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // initData only starts the requests, so the refresh indicator is completed right
                // away rather than when the data arrives.
                initData();
                pullToRefreshScrollView.onRefreshComplete();
            }
        });

        home_neterror_view = view.findViewById(R.id.home_neterror_layout);
        home_neterror_view.setOnClickListener(this);

        TextView textView = (TextView) view.findViewById(R.id.nav_left_title);
        textView.setText(getString(R.string.shequ));
        if ("dsd".equals("xiaojiujinfu")) {
            textView.setText("注册");
        }
        // Whether the left title shows is decided only by the project setting, whatever its text
        // is.
        if (ProjectConfig.showShequ) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }

        // 快捷滚动按钮
        view.findViewById(R.id.home_newbag_category).setOnClickListener(this);
        view.findViewById(R.id.home_activity_category).setOnClickListener(this);
        view.findViewById(R.id.home_guarantee_category).setOnClickListener(this);
        view.findViewById(R.id.home_question_category).setOnClickListener(this);


        banner = (MyBanner) view.findViewById(R.id.banner);

        // 获取数据
        initData();

        // Looked up after the data request has been started; setFirstData later overrides this
        // label and the enabled state.
        buyBtn = (Button) view.findViewById(R.id.home_buy0);
        buyBtn.setText(R.string.buy);
        buyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the user is not logged in, nothing further happens here. A logged-in user
                // without identity verification is sent to the authentication screen first.
                if (AndroidUtils.isLogin(mActivity)) {
                    if (AndroidUtils.isRenZheng(mActivity)) {
                        goBidActivity();
                    } else {

                        AndroidUtils.gotoAuthen(getActivity(), "请先实名认证", true);
                    }
                }
            }
        });


        tvXSZY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "新手指引");
                // Opens a fixed guide URL, so unlike the other shortcuts it does not depend on the
                // index response.
                bundle.putString("url", URLConstants.xinshouzhiying);
                AndroidUtils.gotoActivity(getActivity(), WebViewActivity.class, true, bundle);
            }
        });

    }

    private void goBidActivity() {
        // The analytics event is recorded even when bid is still null and nothing opens.
        MobclickAgent.onEvent(mActivity, "home_qianggou");
        Bundle bundle = new Bundle();
        if (bid != null) {
            bundle.putString("bid", bid.getBid());
            bundle.putString("days", bid.getDays());
            bundle.putString("BACK_TITLE", mainTitle);
            AndroidUtils.gotoActivity(getActivity(), BidActivity.class, true, bundle);
        }
    }

    @Override
    public void httpOnFailure(int tag, String url, int statusCode,
                               Throwable e) {
        super.httpOnFailure(tag, url, statusCode, e);
        // The base class handles the failure first; the toast is shown on top of whatever it did.
        AndroidUtils.Toast(getActivity(), "网络异常，请重试");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_newbag_category:// 新手礼包
                // The shortcut titles must match the titles sent in the index response's home
                // icons, or startCategoryActivity finds nothing to open.
                startCategoryActivity("新手礼包", WebViewActivity.class);
                break;

            case R.id.home_activity_category:// 活动专享
                // Needs detail, which is null until the first index response arrives, so a tap
                // before then (or after the index request failed) opens nothing.
                if (detail == null) break;
                Gson gson = new Gson();
                // Passes the recommended-loan list to the list screen as a JSON string rather than
                // as parcelable objects.
                String data = gson.toJson(detail.getTjblist());
                Bundle bundle5 = new Bundle();
                bundle5.putCharSequence("data", data);
                bundle5.putString("title", "活动专享");
                bundle5.putString("BACK_TITLE", mainTitle);
                AndroidUtils.gotoActivity(mActivity, BidsListsActivity.class, true, bundle5);
                break;

            case R.id.home_guarantee_category:// 安全保障
                startCategoryActivity("安全保障", WebViewActivity.class);
                break;

            case R.id.home_question_category:// 常见问题
                startCategoryActivity("常见问题", WebViewActivity.class);
                break;
            case R.id.home_imgsmall://活动推广位
                // This listener is attached only in setFocusAdData, so detail is already set when
                // it fires. A URL shorter than 4 characters opens nothing.
                if (AndroidUtils.isLogin(mActivity)) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", detail.getFocus_ad().getUrl_small());
                    bundle2.putString("title", detail.getFocus_ad().getTitle());
                    if (detail.getFocus_ad().getUrl_small().length() < 4) {
                        return;
                    }
                    bundle2.putString("BACK_TITLE", mainTitle);
                    AndroidUtils.gotoActivity(mActivity, WebViewActivity.class, true, bundle2);
                }
                break;
            case R.id.home_neterror_layout:// 网络异常，重试
                // Retrying repeats the full load, including the progress dialog and the news
                // request.
                initData();
                break;

            default:
                break;
        }
    }

    /**
     * 打开首页，快捷按钮的链接
     */
    private void startCategoryActivity(String title, Class<?> cls) {
        // Opens the first home icon whose title equals the given title. If that icon's URL is
        // shorter than 4 characters, the search stops without opening anything; with no match,
        // nothing happens. Before the first index response there is no detail, and nothing opens.
        if (detail == null) return;
        for (int i = 0; i < detail.getHome_icon().size(); i++) {
            if (title.equals(detail.getHome_icon().get(i).getTitle())) {
                Bundle bundle = new Bundle();
                bundle.putString("url", detail.getHome_icon().get(i).getUrl());
                bundle.putString("title", detail.getHome_icon().get(i).getTitle());
                if (detail.getHome_icon().get(i).getUrl().length() < 4)
                    break;
                bundle.putString("BACK_TITLE", mainTitle);
                AndroidUtils.gotoActivity(mActivity, cls, true, bundle);
                return;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed, so a later onCreateView binds a fresh
        // layout. Callbacks arriving after this point find those fields null.
        unbinder.unbind();
    }
}
