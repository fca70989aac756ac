/*
 * Shows one loan's details and sends the user on to bidding, sharing, the bidder list or web pages
 * about the loan. onCreate binds the views, attaches a LoanDetailPresenterImpl, reads the "lid"
 * extra as bid along with the stored verification flag, and then calls initData and initView.
 * initData asks the presenter for the loan's info, while initView sets visibility from
 * ProjectConfig. getBInfoResult stores the result in myLoanDetail and fills the texts, the buy
 * button and the progress animation. The share, bid and calculator handlers read myLoanDetail, so
 * they depend on that result having arrived. onDestroy detaches the presenter before calling
 * super.
 */
package com.sytezo.qiantuhao.activity;

import android.animation.ValueAnimator;
import android.app.FragmentManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.LoanDetailBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.presenter.LoanDetailPresenter;
import com.sytezo.qiantuhao.presenter.LoanDetailPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Utility;
import com.sytezo.qiantuhao.view.CalculatorDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 项目详情
 */
public class LoanDetailActivity extends BaseFragmentActivity implements LoanDetailView {

    // 是否已实名认证
    private boolean renzheng;
    /**
     * Stays null until getBInfoResult runs. shareView checks for null, and in calculator a null
     * falls into its catch block.
     */
    private LoanDetailBean.Item myLoanDetail;

    /**
     * Loaded from resources by the binder. It is used only in the initView branch that puts it
     * into imageView.
     */
    @BindDrawable(R.drawable.alunrongzi) Drawable ALRZ;

    @BindView(R.id.nav_main_title) TextView titleTV;
    @BindView(R.id.loan_detail_progress) ProgressBar progressBar;
    @BindView(R.id.loan_sum) TextView xmze;
    @BindView(R.id.loan_detail_bid_number) RelativeLayout peopRelativeLayout;
    @BindView(R.id.ysbaifenbi) TextView ys;
    @BindView(R.id.loan_details_sold_out_scale) TextView ketouje;
    @BindView(R.id.loan_expected_rate) TextView shouyi;
    @BindView(R.id.jiangli) TextView jiangliTextView;
    @BindView(R.id.loan_limit_time) TextView qixian;
    @BindView(R.id.loan_limit_money) TextView qitou;
    @BindView(R.id.begin_daystr_tv) TextView qxr;
    @BindView(R.id.begin_daystr_fb) TextView fbr;
    @BindView(R.id.end_daystr_tv) TextView dqr;
    @BindView(R.id.repay_method_name_tv) TextView hkfs;
    @BindView(R.id.loan_detail_project_desc_textview) TextView project_desc;
    @BindView(R.id.nav_right_title) TextView navRightTextView;
    @BindView(R.id.dqr) LinearLayout dqrlinearlayout;
    @BindView(R.id.jl) TextView jlTextView;
    @BindView(R.id.repay_daystr_tv) TextView hkts;
    @BindView(R.id.loan_detail_bidnum) TextView ytrs;
    @BindView(R.id.loan_detail_project_desc) RelativeLayout xmms;
    @BindView(R.id.loan_detail_insurance) RelativeLayout insurance;
    @BindView(R.id.loan_detail_safe) RelativeLayout safe;
    @BindView(R.id.loan_detail_novice_imageview) ImageView imageView;
    @BindView(R.id.loan_detail_calculator) ImageView calculator;
    @BindView(R.id.loan_detail_bid_btn) Button button;
    @BindView(R.id.nav_left_img) ImageView navLeftImg;
    @BindView(R.id.baoquan) ImageView baoquan;
    @BindView(R.id.nav_left_title) TextView backTxt;
    @BindView(R.id.tv_letf) TextView tv_left;
    @BindView(R.id.tv_center) TextView tv_center;
    @BindView(R.id.tv_right) TextView tv_right;
    @BindView(R.id.loan_detail_insurance_line) View loan_detail_insurance_line;
    @BindView(R.id.loan_detail_safe_line) View loan_detail_safe_line;
    @BindView(R.id.tv_ketou) TextView ketou;//可投金额
    @BindView(R.id.ll_max_ketou) LinearLayout llKetou;//可投金额布局
    @BindView(R.id.anquanbaozhang_detail) LinearLayout ll_left;
    @BindView(R.id.fenxianjin_detail) LinearLayout ll_center;
    @BindView(R.id.shidirenzheng_detail) LinearLayout ll_right;
    @BindView(R.id.loan_sum_title) TextView loan_sum_title;
    @BindView(R.id.tv_saft) TextView tv_saft;

    /**
     * The "lid" extra as a string, or "" when that extra is null. It is sent as the request's bid
     * parameter and appended to analytics events, share links and web page URLs.
     */
    private String bid;
    /**
     * Shown as the nav title until data arrives, and passed as BACK_TITLE to the screens opened
     * from here. getBInfoResult later shows the loan's name in titleTV but leaves this field
     * unchanged.
     */
    String title = "项目详情";

    /**
     * Attached in onCreate and detached in onDestroy.
     */
    LoanDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loan_detail_info);
        // Binding has to follow setContentView, because the lookups search the inflated layout. A
        // required id missing from activity_loan_detail_info makes this call throw.
        ButterKnife.bind(this);

        presenter = new LoanDetailPresenterImpl();
        // Registers this activity as the LoanDetailView the presenter reports to, before initData
        // issues the request.
        presenter.attachView(this);

        // getExtras is read twice and the value is converted with toString. A "lid" key that is
        // absent or null gives an empty bid.
        bid = (getIntent().getExtras().get("lid") == null ? "" : getIntent().getExtras().get("lid").toString());
        // Read once here. It is consulted only by the summit branch of bidBtn, so a verification
        // done while this screen is open does not count until the screen is opened again.
        renzheng = PreferencesUtils.getBoolean(LoanDetailActivity.this, "shifouyirenzheng");
        // 初始化网络数据
        initData();
        // 初始化界面
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Starts hidden. getBInfoResult shows it with the password drawable when the loan's
        // ispassword is "1".
        imageView.setVisibility(View.GONE);
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        if (("portal".equals("harbor"))) {
            imageView.setImageDrawable(ALRZ);
            imageView.setVisibility(View.VISIBLE);
        }

        titleTV.setText(title);
        navLeftImg.setVisibility(View.VISIBLE);
        // A maximum of 100 makes the progress value a whole percent; the animator sets values from
        // 0 to 100.
        progressBar.setMax(100);
        // Enabled by setBuyBtn once the loan's detail has arrived; bidding needs its days.
        button.setEnabled(false);
        if (ProjectConfig.showBiaoShare) {
            navRightTextView.setVisibility(View.VISIBLE);
            navRightTextView.setText("分享");
        }
        // Each optional row is hidden together with its divider line, so no stray separator is
        // left behind.
        if (!ProjectConfig.DEATIL_SPZS) {
            insurance.setVisibility(View.GONE);
            loan_detail_insurance_line.setVisibility(View.GONE);
        }
        if (!ProjectConfig.DEATIL_AQSH) {
            safe.setVisibility(View.GONE);
            loan_detail_safe_line.setVisibility(View.GONE);
        }

        if (("portal".equals("summit"))) {
            tv_left.setText("低门槛");
            Drawable nav_left = getResources().getDrawable(R.drawable.low);
            nav_left.setBounds(0, 0, nav_left.getMinimumWidth(), nav_left.getMinimumHeight());
            tv_left.setCompoundDrawables(nav_left, null, null, null);
            tv_center.setText("公开透明");
            Drawable center = getResources().getDrawable(R.drawable.translation);
            center.setBounds(0, 0, center.getMinimumWidth(), center.getMinimumHeight());
            tv_center.setCompoundDrawables(center, null, null, null);
            tv_right.setText("安全保障");
            Drawable nav_right = getResources().getDrawable(R.drawable.saftguide);
            nav_right.setBounds(0, 0, nav_right.getMinimumWidth(), nav_right.getMinimumHeight());
            tv_right.setCompoundDrawables(nav_right, null, null, null);
            loan_sum_title.setText("项目总额");
            tv_saft.setText("相关证明");
        }
    }

    /**
     * 获取网络数据
     */
    private void initData() {
        // The progress dialog is shown before the request is handed to the presenter.
        showProgressDialog();
        Map<String, String> params = new HashMap<>();
        // The "at" parameter carries the application's access token. The other values are the loan
        // id and two fixed options.
        params.put("at", myApplication.getAccessToken());
        params.put("bid", bid);
        params.put("viewport", "VIEWPORT");
        params.put("rplist", "1");
        presenter.bInfo(params);
    }

    /**
     * 项目详情接口请求成功
     */
    @Override
    public void getBInfoResult(LoanDetailBean.Item response) {
        // Fills the screen from the loan detail. The order at the end matters: the buy button and
        // amounts come first, then the bonus label (only without apr_B), the guarantee icon, the
        // cedar overrides, and finally the progress animation.
        if (!("portal".equals("harbor"))) {
            if (response.getIspassword() != null && response.getIspassword().equals("1")) {
                imageView.setImageResource(R.drawable.is_password);
                imageView.setVisibility(View.VISIBLE);
            }
        }
        // Stored before any helper runs, because setBuyBtn, setTYBinfo, isShowJiangLi, the
        // animator and the click handlers all read this field.
        myLoanDetail = response;
        // An empty description hides the text view instead of showing a blank area.
        if (myLoanDetail.getBorrow_contents().equals("")) {
            // 标描述
            project_desc.setVisibility(View.GONE);
        } else {
            // 标描述
            project_desc.setText(myLoanDetail.getBorrow_contents());
        }

        if (("portal".equals("meadow"))) {
            // 标描述
            project_desc.setVisibility(View.GONE);
        }
        // Both variants are built with Html.fromHtml so that one setText handles the red font-tag
        // version and the plain one. For example, scale "45.50" without red styling gives
        // "已投:45.50%".
        Spanned ystext;
        if (ProjectConfig.DEATIL_YS_YE_RED && !(("portal".equals("meadow")))) {
            if (("portal".equals("summit"))) {
                ystext = Html.fromHtml("投资进度:" + "<font color='#FF6B68'>" + myLoanDetail.getBorrow_account_scale() + "%" + "</font>");
            } else {
                ystext = Html.fromHtml("已投:" + "<font color='#FF6B68'>" + myLoanDetail.getBorrow_account_scale() + "%" + "</font>");
            }
        } else {
            if (("portal".equals("summit"))) {
                ystext = Html.fromHtml("投资进度:" + myLoanDetail.getBorrow_account_scale() + "%");
            } else {
                ystext = Html.fromHtml("已投:" + myLoanDetail.getBorrow_account_scale() + "%");
            }
        }
        ys.setText(ystext);//已投百分比

        // With a positive bonus rate, the base rate apr_A goes in shouyi and "+B%" in the bonus
        // label. For example, A 8.0 and B 1.5 show "8.0" and "+1.5%". Otherwise the borrow_apr
        // string is shown, and isShowJiangLi decides the bonus label later.
        if (myLoanDetail.getApr_B() > 0f) {
            jiangliTextView.setText("+" + String.valueOf(myLoanDetail.getApr_B()) + "%");
            jiangliTextView.setVisibility(View.VISIBLE);
            shouyi.setText(String.valueOf(myLoanDetail.getApr_A()));
        } else {
            shouyi.setText(myLoanDetail.getBorrow_apr());
        }
        fbr.setText(myLoanDetail.getTime_h());//发布日
        hkfs.setText(myLoanDetail.getBorrow_stylename());//还款方式
        hkts.setText("到期后本金及收益归至账户余额");//还款天数
        ytrs.setText(myLoanDetail.getTender_times());//已投人数
        titleTV.setText(myLoanDetail.getName());//标的标题
        qitou.setText(myLoanDetail.getTender_account_min() + "元");//起投
        // Flag "8" picks the interest-from-bid-day text. Any other flag picks the text for after
        // the full review. The cedar branch further down overwrites both.
        if (myLoanDetail.getFlag().equals("8"))
        {
            qxr.setText("投标当日计息");
        } else {
            qxr.setText("满标复审通过后开始计算收益");
        }


        // The bonus text starts as the loan's borrow_jiangli, and the meadow branch below may
        // replace it.
        jlTextView.setText(myLoanDetail.getBorrow_jiangli());

        if (("portal".equals("meadow"))) {
            if (!myLoanDetail.getJiangli().getS().equals("0")) {
                jlTextView.setText(myLoanDetail.getJiangli().getS() + "%");
                jlTextView.setTextSize(20);
            } else {
                jlTextView.setText("无奖励");
                jlTextView.setTextSize(14);
            }
        }
        // Only cedar shows the maximum-investment row. A maximum of "0" is shown as unlimited, and
        // any other value, including null, gets "元" appended.
        if (("portal".equals("cedar"))) {
            llKetou.setVisibility(View.VISIBLE);
            if (myLoanDetail.getTender_account_max() != null && myLoanDetail.getTender_account_max().equals("0")) {
                ketou.setText("不限");
            } else {
                ketou.setText(myLoanDetail.getTender_account_max() + "元");
            }
        } else {
            llKetou.setVisibility(View.GONE);
        }
        // A positive days value means borrow_period counts days, otherwise months. For example,
        // days "30" with period "30" shows "30天", and days "0" with period "3" shows "3个月". A
        // non-numeric days value throws NumberFormatException here.
        if (Integer.valueOf(myLoanDetail.getDays()) > 0) {

            qixian.setText(myLoanDetail.getBorrow_period() + "天");//期限

        } else {

            qixian.setText(myLoanDetail.getBorrow_period() + "个月");//期限
        }

        //到期日
        if (Utility.isEmpty(myLoanDetail.getLast_date())) {
            dqrlinearlayout.setVisibility(View.GONE);
        } else {
            dqr.setText(myLoanDetail.getLast_date());
        }
        // This is where the button disabled in initView can become enabled, depending on the
        // loan's status.
        setBuyBtn();
        setTYBinfo();
        // Runs only without an apr_B bonus, so it cannot overwrite the "+B%" text set above.
        if (myLoanDetail.getApr_B() <= 0f) {
            isShowJiangLi();
        }
        // The guarantee icon needs the config flag and status "3" or "6". setBuyBtn treats those
        // same statuses as sold out and repaid.
        if (ProjectConfig.QC_BAOQUAN) {
            String s = myLoanDetail.getStatus();
            if (s.equals("3") || s.equals("6")) {
                baoquan.setVisibility(View.VISIBLE);
            } else {
                baoquan.setVisibility(View.GONE);
            }
        } else {
            baoquan.setVisibility(View.GONE);
        }
        // This has to stay after the flag check above, because it overwrites qxr for cedar. It
        // also hides the whole bonus block when the bonus text is "无奖励".
        if (("portal".equals("cedar"))) {
            qxr.setText("满标后次日计息");
            if (myLoanDetail.getBorrow_jiangli().equals("无奖励")) {
                LinearLayout jiangLiAll = (LinearLayout) findViewById(R.id.jiangli_all);
                jiangLiAll.setVisibility(View.GONE);
            }
        }
        // With progress 1f the bar animates up to the loan's full scale.
        progressAnimationPlay(1f);
    }

    @Override
    public void showDialog() {
        showProgressDialog();
    }

    @Override
    public void dismissDialog() {
        dismissProgressDialog();
    }

    /**
     * Shows "+s%" only when the config allows it and the bonus s is not "0". parseDouble
     * normalizes the number, so "2" shows "+2.0%", and a non-numeric s throws
     * NumberFormatException.
     */
    private void isShowJiangLi() {
        if (ProjectConfig.jiangliapr) {
            if (!myLoanDetail.getJiangli().getS().equals("0")) {
                Double d = Double.parseDouble(myLoanDetail.getJiangli().getS());
                jiangliTextView.setText("+" + d + "%");
                jiangliTextView.setVisibility(View.VISIBLE);
            } else {
                jiangliTextView.setVisibility(View.GONE);
            }
        } else {
            jiangliTextView.setVisibility(View.GONE);
        }
    }

    /**
     * 设置投资相关信息
     */
    private void setTYBinfo() {

        // Only the exact string "0.00" means unlimited, and then both the total and the remaining
        // amount show "无限制". Another spelling such as "0" is displayed as given.
        if (myLoanDetail.getAccount().equals("0.00")) {
            xmze.setText("无限制");
            ketouje.setText("可投余额: " + "无限制");
        } else {
            xmze.setText(myLoanDetail.getAccount());
            if (ProjectConfig.DEATIL_YS_YE_RED) {
                ketouje.setText(Html.fromHtml("可投余额: " + "<font color='#FF6B68'>" + myLoanDetail.getBorrow_account_wait() + "元" + "</font>"));
            } else {
                ketouje.setText("可投余额: " + myLoanDetail.getBorrow_account_wait() + "元");
            }
        }
    }

    /**
     * 设置买买买按钮文案
     */
    private void setBuyBtn() {
        // The checks run in order: status 3, then status 6, then full scale. Full scale needs the
        // exact string "100.00" and an account that is not unlimited, so an unlimited loan never
        // shows "已满标". Only the last branch enables bidding.
        if (myLoanDetail.getStatus().equals("3")) {
            button.setEnabled(false);
            button.setText("已售罄");
        } else if (myLoanDetail.getStatus().equals("6")) {
            button.setEnabled(false);
            button.setText("已还款");
        } else if (myLoanDetail.getBorrow_account_scale().equals("100.00") && !myLoanDetail.getAccount().equals("0.00")) {
            button.setEnabled(false);
            button.setText("已满标");
        } else {
            button.setEnabled(true);
            button.setText("立即抢购");
        }
    }

    /**
     * 已投进度动画
     */
    private void progressAnimationPlay(float progress) {
        // With a single value, ValueAnimator animates from 0 to that value. For progress 1f that
        // is 0 to 100 over the 1000 ms set below, eased in and out.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(100f * progress);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame sets the progress to the animated share (0 to 100) of the loan's
                // scale, truncated to an int, e.g. "99.99" ends at 99. An empty scale gives 0.
                if (!Utility.isEmpty(myLoanDetail.getBorrow_account_scale())) {
                    int i = (int) (Double.parseDouble(myLoanDetail.getBorrow_account_scale()) * (Float) animation.getAnimatedValue() / 100);
                    progressBar.setProgress(i);
                } else {
                    progressBar.setProgress(0);
                }
            }
        });
        valueAnimator.setDuration(1000).start();
    }

    // 立即抢购按钮点击事件
    @OnClick(R.id.loan_detail_bid_btn)
    void bidBtn() {
        try {
            // A user who is not logged in goes to the login screen. For summit, a logged-in user
            // who is not verified goes to verification instead of bidding. Any exception is
            // printed and swallowed.
            if (!PreferencesUtils.getBoolean(LoanDetailActivity.this, "loginState")) {
                AndroidUtils.gotoLoginActivity(LoanDetailActivity.this);
            } else {
                if (("portal".equals("summit"))) {
                    if (renzheng) {
                        goBidActivity();
                    } else {
                        AndroidUtils.gotoAuthen(LoanDetailActivity.this, "", true);
                    }
                } else {
                    goBidActivity();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the purchase analytics event with the bid and opens BidActivity. The bid passed on
     * is read again from the "lid" extra rather than from the bid field, and the days value comes
     * from the loaded loan.
     */
    private void goBidActivity() {
        HashMap<String, String> map = new HashMap<>();
        map.put("bid", bid);
        MobclickAgent.onEvent(LoanDetailActivity.this, "product_qianggou", map);
        Bundle bundle = new Bundle();
        bundle.putString("bid", getIntent().getExtras().get("lid").toString());
        bundle.putString("days", myLoanDetail.getDays());
        bundle.putString("BACK_TITLE", title);
        AndroidUtils.gotoActivity(LoanDetailActivity.this, BidActivity.class, true, bundle);
    }

    // 分享投标
    @OnClick(R.id.nav_right_title)
    void shareView() {
        // The share text names the loan, so there is nothing to share until its detail arrived.
        if (myLoanDetail != null) {
            showShare();
        }
    }

    // 实地认证
    @OnClick(R.id.shidirenzheng_detail)
    void shidirenzheng() {
        // Summit opens its safety page. The other builds point the web view at the lawyer page
        // (meadow) or at the risk-control page's "#step3" anchor, and fenxianjin uses "#step2" of
        // that same page.
        if ("portal".equals("summit")) {
            Bundle saftguide = new Bundle();
            saftguide.putString("url", URLConstants.anquan);
            saftguide.putString("title", "安全保障");
            saftguide.putString("BACK_TITLE", "安全保障");
            AndroidUtils.gotoActivity(this, WebViewActivity.class, true, saftguide);
        } else {
            Bundle fenxianBundle = new Bundle();
            if ("portal".equals("meadow")) {
                fenxianBundle.putString("url", URLConstants.lvshi);
            } else {
                fenxianBundle.putString("url", URLConstants.fxkz + "#step3");
            }
            fenxianBundle.putString("title", getString(R.string.shidirenzheng));
            fenxianBundle.putString("BACK_TITLE", title);
            AndroidUtils.gotoActivity(this, WebViewActivity.class, true, fenxianBundle);
        }
    }

    // 风险备用金
    @OnClick(R.id.fenxianjin_detail)
    void fenxianjin() {
        // Same layout as shidirenzheng: summit opens its transparency page, meadow a separate URL,
        // and the other builds the "#step2" anchor. Any exception is printed and swallowed.
        try {
            if ("portal".equals("summit")) {
                Bundle saftguide = new Bundle();
                saftguide.putString("url", URLConstants.gongkai);
                saftguide.putString("title", "公开透明");
                saftguide.putString("BACK_TITLE", "公开透明");
                AndroidUtils.gotoActivity(this, WebViewActivity.class, true, saftguide);
            } else {
                Bundle fenxianBundle = new Bundle();
                if ("portal".equals("meadow")) {
                    fenxianBundle.putString("url", URLConstants.shuangc);
                } else {
                    fenxianBundle.putString("url", URLConstants.fxkz + "#step2");
                }
                fenxianBundle.putString("title", "风险备用金");
                fenxianBundle.putString("BACK_TITLE", title);
                AndroidUtils.gotoActivity(this, WebViewActivity.class, true, fenxianBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 安全保障
    @OnClick(R.id.anquanbaozhang_detail)
    void anquanbaozhang() {
        try {
            // Summit opens its low-threshold page. The other branch does exactly what insurance()
            // does: the same analytics event and the same guarantee URL for this bid.
            if ("portal".equals("summit")) {
                Bundle saftguide = new Bundle();
                saftguide.putString("url", URLConstants.dimenkan);
                saftguide.putString("title", "低门槛");
                saftguide.putString("BACK_TITLE", "低门槛");
                AndroidUtils.gotoActivity(this, WebViewActivity.class, true, saftguide);
            } else {
                HashMap<String, String> map2 = new HashMap<>();
                map2.put("bid", bid);
                MobclickAgent.onEvent(LoanDetailActivity.this, "product_biaobaozhang", map2);
                // The URL is the base address, a fixed path and the bid as a query value. An empty
                // bid gives a trailing "bid=".
                String url = URLConstants.BASE + "ind/wx/ucenter_bsafe.html?bid=" + bid;
                Bundle insuranceBundle = new Bundle();
                insuranceBundle.putString("url", url);
                insuranceBundle.putString("title", getString(R.string.baozhang));
                insuranceBundle.putString("BACK_TITLE", title);
                AndroidUtils.gotoActivity(LoanDetailActivity.this, WebViewActivity.class, true, insuranceBundle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 后退
    @OnClick(R.id.nav_left_layout) void back() {
        // Closes this screen. The binder attaches this method to nav_left_layout.
        finish();
    }

    // 项目描述
    @OnClick(R.id.loan_detail_project_desc)
    void detailDesc() {
        // Records the description analytics event and opens the loan's description page in the web
        // view.
        try {
            HashMap<String, String> map1 = new HashMap<>();
            map1.put("bid", bid);
            MobclickAgent.onEvent(LoanDetailActivity.this, "product_biaomiaoshu", map1);
            String url = URLConstants.BASE + "ind/wx/ucenter_contents.html?bid=" + bid;
            Bundle objBundle = new Bundle();
            objBundle.putString("url", url);
            objBundle.putString("title", "项目描述");
            objBundle.putString("BACK_TITLE", title);
            AndroidUtils.gotoActivity(LoanDetailActivity.this, WebViewActivity.class, true, objBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 保障
    @OnClick(R.id.loan_detail_insurance)
    void insurance() {
        // Records the guarantee analytics event and opens the guarantee page for this bid in the
        // web view.
        try {
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("bid", bid);
            MobclickAgent.onEvent(LoanDetailActivity.this, "product_biaobaozhang", map2);
            String url = URLConstants.BASE + "ind/wx/ucenter_bsafe.html?bid=" + bid;
            Bundle insuranceBundle = new Bundle();
            insuranceBundle.putString("url", url);
            insuranceBundle.putString("title", getString(R.string.baozhang));
            insuranceBundle.putString("BACK_TITLE", title);
            AndroidUtils.gotoActivity(LoanDetailActivity.this, WebViewActivity.class, true, insuranceBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 安全审核
    @OnClick(R.id.loan_detail_safe)
    void safe() {
        // Opens the safety-review page for this bid. Only the page title differs for summit.
        try {
            HashMap<String, String> map2 = new HashMap<>();
            map2.put("bid", bid);
            MobclickAgent.onEvent(LoanDetailActivity.this, "product_shenhe", map2);
            String url = URLConstants.BASE + "ind/wx/ucenter_aqsh.html?bid=" + bid;
            Bundle insuranceBundle = new Bundle();
            insuranceBundle.putString("url", url);
            if ("portal".equals("summit")) {
                insuranceBundle.putString("title", "相关证明");
            } else {
                insuranceBundle.putString("title", "安全审核");
            }
            insuranceBundle.putString("BACK_TITLE", title);
            AndroidUtils.gotoActivity(LoanDetailActivity.this, WebViewActivity.class, true, insuranceBundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 计算器
    @OnClick(R.id.loan_detail_calculator)
    void calculator() {
        try {
            HashMap<String, String> map3 = new HashMap<>();
            map3.put("bid", bid);
            MobclickAgent.onEvent(LoanDetailActivity.this, "product_jisuanqi", map3);
            // The rate, period and days are parsed from the loan's strings. A parse failure, or
            // myLoanDetail still null, ends in the catch block and no dialog is shown.
            double apr = Double.parseDouble(myLoanDetail.getBorrow_apr());
            double period = Double.parseDouble(myLoanDetail.getBorrow_period());
            int days = Integer.valueOf(myLoanDetail.getDays());
            String style = myLoanDetail.getBorrow_style();
            FragmentManager fm = getFragmentManager();
            CalculatorDialog dialogFragment = CalculatorDialog.newInstance(apr, period, days, style);
            // The class name is used as the fragment tag.
            dialogFragment.show(fm, getLocalClassName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 已投标人数点击事件
    @OnClick(R.id.loan_detail_bid_number)
    void bidNumber() {
        try {
            HashMap<String, String> map4 = new HashMap<>();
            map4.put("bid", bid);
            MobclickAgent.onEvent(LoanDetailActivity.this, "product_biaoyitoubiao", map4);
            // Unlike the other handlers, this one starts its activity with a plain Intent and
            // passes the bid and back title as extras.
            Intent intent2 = new Intent(LoanDetailActivity.this, PeopleNumActivity.class);
            intent2.putExtra("bid", bid);
            intent2.putExtra("BACK_TITLE", title);
            startActivity(intent2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 分享
     */
    private void showShare() {
        // initSDK runs before the share builder is made. The title link, page URL and site URL all
        // use the share base URL plus the bid, and the text is the loan's name followed by that
        // link.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.app_name));
        oks.setTitleUrl(URLConstants.BiaoShareUrl + bid);
        oks.setText(myLoanDetail.getName() + URLConstants.BiaoShareUrl + bid);
        oks.setUrl(URLConstants.BiaoShareUrl + bid);
        oks.setComment(myLoanDetail.getName());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(URLConstants.BiaoShareUrl + bid);
        oks.show(LoanDetailActivity.this);
    }

    @Override
    protected void onDestroy() {
        // Detaching the presenter first keeps a late result from reaching this destroyed view. The
        // inherited loadDataUtil also has its listener cleared before super.onDestroy runs.
        presenter.detachView();
        if (loadDataUtil != null) {
            loadDataUtil.setHttpListener(null);
            loadDataUtil = null;
        }
        super.onDestroy();
    }
}
