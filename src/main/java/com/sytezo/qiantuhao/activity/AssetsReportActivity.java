/*
 * Shows the logged-in user's asset breakdown. onCreate binds the views, wires the navigation bar
 * and pull-to-refresh, then requests account info using the access token, uid and sid held by the
 * application object. The response comes back through httpOnSuccess, which hands the request's
 * item object to fillData to fill each labelled amount. Pulling to refresh repeats the request.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.AccInfoBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;

import org.json.JSONObject;

/**
 * 资产明细
 */
public class AssetsReportActivity extends BaseFragmentActivity {
    @BindView(R.id.nav_left_img)
    ImageView navLeftImg;
    @BindView(R.id.nav_left_layout)
    RelativeLayout navLeftLayout;
    @BindView(R.id.nav_main_title)
    TextView navMainTitle;
    @BindView(R.id.risenumber_textview)
    TextView risenumberTextview;//总资产
    @BindView(R.id.tv_ky_account)
    TextView tvKyAccount;//可用余额
    @BindView(R.id.tv_keti)
    TextView tvKeti;//可提取资金
    @BindView(R.id.tv_buketi)
    TextView tvBuketi;//不可提资金
    @BindView(R.id.tv_freeze)
    TextView tvFreeze;//冻结提现
    @BindView(R.id.tv_freeze_touzi)
    TextView tvFreezeTouzi;//冻结投资
    @BindView(R.id.tv_v_nwait_benjinlixi)
    TextView tvVNwaitBenjinlixi;//待收本利
    @BindView(R.id.tyj)
    TextView tyj;//体验金
    @BindView(R.id.tv_v_twait_lixi)
    TextView tvVTwaitLixi;//待收利息
    @BindView(R.id.tv_v_tcur_lixi)
    TextView tvVTcurLixi;//当期利息
    @BindView(R.id.tv_v_ttot_lixi)
    TextView tvVTtotLixi;//总共利息
    @BindView(R.id.tv_v_ttot_jiangli)
    TextView tvVTtotJiangli;//累计投资奖励

    @BindView(R.id.tv_v_tot_yuqifaxi)
    TextView tvVTotYuqifaxi;//逾期罚息
    @BindView(R.id.tv_v_tzq_get)
    TextView tvVTzqGet;//应收债权
    @BindView(R.id.assets_pull_to_refresh)
    PullToRefreshScrollView assetsPullToRefresh;
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    @BindView(R.id.rl_tyj)
    RelativeLayout rlTyj;
    @BindView(R.id.rl_zhaiquan)
    RelativeLayout rl_zhaiquan;


    /**
     * Order matters. The layout must be inflated before ButterKnife.bind, and bind must run before
     * initView and initData because both dereference bound fields.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_assets_report);
        /*配置ButterKnife*/
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {

        // The text label next to the back arrow shows only when the project flag enables it.
        // Otherwise the layout's default visibility stands.
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        navMainTitle.setText("资产明细");
        navLeftLayout.setClickable(true);
        navLeftImg.setVisibility(View.VISIBLE);
        // Tapping the left navigation area closes this screen.
        navLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AssetsReportActivity.this.finish();
            }
        });
        // Each pull fires a new account request and schedules the refresh indicator to stop 500 ms
        // later. That timer does not wait for the response, so the spinner can stop before data
        // arrives.
        assetsPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                initData();
                handler.sendEmptyMessageDelayed(0, 500);

            }
        });
        if ("dsd".equals("dqg")){
            rl_zhaiquan.setVisibility(View.GONE);
            rlTyj.setVisibility(View.GONE);
        }


    }

    /**
     * The handler's only job is to end the pull-to-refresh animation when message 0 arrives. It is
     * created with the no-argument constructor, so messages run on the thread that built the
     * activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 0) {
                assetsPullToRefresh.onRefreshComplete();
            }

        }
    };

    /**
     * Shows a progress dialog and posts the session credentials to the account-info URL. The
     * result reaches this class through httpOnSuccess rather than a return value.
     */
    private void initData() {
        showProgressDialog();
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        loadDataUtil.loadData(URLConstants.accinfo_url, params);
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        // The dialog is dismissed for any successful response, before the URL is checked, so a
        // reply to another request also hides it.
        dismissProgressDialog();
        super.httpOnSuccess(url, statusCode, response);
        // Only the account-info reply is parsed. Other URLs fall through after the base class
        // handles them.
        if (URLConstants.accinfo_url.equals(url)) {
            fillData(response);
        }
    }

    private void fillData(JSONObject json) {
        // Expects the response to carry an item object, which fastjson maps onto AccInfoBean.
        // Total assets are shown as returned, without the unit suffix used for the other amounts.
        AccInfoBean accInfoBean = JSON.parseObject(json.optJSONObject("item").toString(), AccInfoBean.class);
        risenumberTextview.setText(accInfoBean.getTot_account());
        /*可用余额*/
        tvKyAccount.setText(String.format("%s元", accInfoBean.getKy_account()));
        /*可提资金*/
        tvKeti.setText(String.format("%s元", accInfoBean.getKeti()));
        /*不可提资金*/
        tvBuketi.setText(String.format("%s元", accInfoBean.getBuketi()));
        /*冻结提现*/
        tvFreeze.setText(String.format("%s元", accInfoBean.getFreeze()));
        /*冻结投资*/
        tvFreezeTouzi.setText(String.format("%s元", accInfoBean.getFreeze_touzi()));
        /*待收本利*/
        double wait_benjinlixi = Double.parseDouble(accInfoBean.getV_wait_benjinlixi());
        // In wan-yuan mode, amounts above 10000 switch to the v_twait field and drop the suffix.
        // For example, 15000 shows v_twait_benjinlixi as is, while 8000 shows v_nwait_benjinlixi
        // plus the yuan unit. A non-numeric v_wait_benjinlixi makes parseDouble throw before any
        // of these texts are set.
        if (ProjectConfig.wanyuan) {
            if (wait_benjinlixi > 10000) {
                tvVNwaitBenjinlixi.setText(String.format("%s", accInfoBean.getV_twait_benjinlixi()));
            } else {
                tvVNwaitBenjinlixi.setText(String.format("%s元", accInfoBean.getV_nwait_benjinlixi()));

            }
        } else {
            tvVNwaitBenjinlixi.setText(String.format("%s元", accInfoBean.getV_nwait_benjinlixi()));

        }
        /*待收利息*/
        tvVTwaitLixi.setText(String.format("%s元", accInfoBean.getV_twait_lixi()));
        /*当期利息*/
        tvVTcurLixi.setText(String.format("%s元", accInfoBean.getV_tcur_lixi()));
        /*累计利息*/
        if (accInfoBean.getV_ttot_lixi().equals("0")) {
            // Only the exact string "0" is rewritten to two decimals. Values such as "0.0" pass
            // through the format below unchanged.
            tvVTtotLixi.setText("0.00元");
        } else {
            tvVTtotLixi.setText(String.format("%s元", accInfoBean.getV_ttot_lixi()));
        }
        /*累计投资奖励*/
        tvVTtotJiangli.setText(String.format("%s元", accInfoBean.getV_ttot_jiangli()));
        /*逾期罚息*/
        tvVTotYuqifaxi.setText(String.format("%s元", accInfoBean.getV_tot_yuqifaxi()));
        /*应收债权*/
        tvVTzqGet.setText(String.format("%s元", accInfoBean.getV_tzq_get()));
        /*体验金*/
        tyj.setText(String.format("%s元", accInfoBean.getV_huodong()));
    }
}
