/*
 * Renders the account summary screen. It shows four animated amounts, each with an alternate
 * TextView twin, a grid of account features, and buttons for recharge, withdrawal and asset
 * details. onCreateView binds views and caches the hosting MainActivity; onResume zeroes the
 * amounts when no session id is stored and then calls initDate, which pull-to-refresh also
 * triggers. initDate fetches account data through the activity's wrapper, keeps the amount
 * strings, reads the verification and bound-card flags from preferences and fills the grid. Click
 * handlers use those flags to choose between opening a screen and showing a prompt dialog, and the
 * eye button flips a stored preference that swaps the animated amounts with their twins.
 */
package com.sytezo.qiantuhao.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.activity.AssetsReportActivity;
import com.sytezo.qiantuhao.activity.AutoBidActivity;
import com.sytezo.qiantuhao.activity.BankManageActivity;
import com.sytezo.qiantuhao.activity.DrawcashActivity;
import com.sytezo.qiantuhao.activity.FYTGRechargeActivity;
import com.sytezo.qiantuhao.activity.FanliActivity;
import com.sytezo.qiantuhao.activity.FundsRecordActivity;
import com.sytezo.qiantuhao.activity.HXTGRechargeActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.MyInfoSettingActivity;
import com.sytezo.qiantuhao.activity.MyInvestmentActivity;
import com.sytezo.qiantuhao.activity.RechargeNewActivity;
import com.sytezo.qiantuhao.activity.RechargeRecordActivity;
import com.sytezo.qiantuhao.activity.RewardActivity;
import com.sytezo.qiantuhao.activity.ShareActivity;
import com.sytezo.qiantuhao.activity.TransferListActivity;
import com.sytezo.qiantuhao.activity.WebViewActivity;
import com.sytezo.qiantuhao.activity.WithdrawRecordActivity;
import com.sytezo.qiantuhao.adapter.MyInfoGridAdatper;
import com.sytezo.qiantuhao.bean.AccInfoBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Tools;
import com.sytezo.qiantuhao.utils.Utility;
import com.sytezo.qiantuhao.view.CountNumberView;
import com.sytezo.qiantuhao.view.MyGridView;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

public class MyProfFragment extends BaseFragment {

    @BindView(R.id.nav_left_title)
    TextView leftTitle;
    @BindView(R.id.nav_right_img)
    ImageView rightBtn;
    @BindView(R.id.nav_main_title)
    TextView title;
    @BindView(R.id.imgeye)
    ImageView imgeye;

    @BindView(R.id.myinfo_income)
    CountNumberView myinfo_income;
    @BindView(R.id.my_available_balance)
    CountNumberView my_available_balance;
    @BindView(R.id.ky)
    CountNumberView ky;
    @BindView(R.id.twait)
    CountNumberView twait;
    @BindColor(R.color.white)
    int white;
    @BindString(R.string.main_my_prof)
    String myTitle;


    @BindView(R.id.my_available_balance2)
    TextView my_available_balance2;
    @BindView(R.id.myinfo_income2)
    TextView myinfo_income2;
    @BindView(R.id.ky2)
    TextView ky2;
    @BindView(R.id.twait2)
    TextView twait2;
    @BindView(R.id.scrollrefesh)
    PullToRefreshScrollView pullToRefreshScrollView;
    @BindView(R.id.myinfo_gridView)
    MyGridView gridView;

    private String cd = "";
    /**
     * Amount strings start as "0.00" so the eye toggle can parse them before any load, while the
     * two interest strings start empty, which the trade-record branch treats as absent.
     */
    private String tot_account = "0.00";
    private String v_twait_lixi = "";
    private String v_tcur_lixi = "";
    private String yesterday_earning = "0.00";
    /**
     * renzheng and bangka stay false until a successful load reads them from preferences; until
     * then, recharge, withdrawal and the bank card item all show the verification dialog.
     */
    private boolean renzheng;
    private boolean bangka;
    private Unbinder unbinder;
    private MainActivity mActivity;
    private String v_balance = "0.00";
    private String v_ttot_leijishouyi = "0.00";
    /**
     * Most recently created prompt dialog; showAuthenDialog and addBankDialog both overwrite it.
     */
    private Dialog promptDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_my_prof_layout, container, false);
        // Binding has to come before initView, which dereferences the bound views right away.
        unbinder = ButterKnife.bind(this, view);
        // The cast means this fragment can only be hosted by MainActivity; any other host throws
        // ClassCastException here.
        mActivity = (MainActivity) getActivity();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // An empty session id means no signed-in user, so the counters are reset to "0.00";
        // initDate then skips the request and only stops the refresh indicator.
        if (myApplication.getSid().equals("")) {
            ky.setText("0.00");
            twait.setText("0.00");
            myinfo_income.setText("0.00");
            my_available_balance.setText("0.00");
        }
        initDate();
    }

    private void initView(View view) {
        // Pulling to refresh runs the same load that onResume runs.
        pullToRefreshScrollView.setOnRefreshListener(refreshView -> initDate());
        if ("dsd".equals("cdw")) {
            leftTitle.setText("投标");
            leftTitle.setVisibility(View.VISIBLE);
        } else {
            leftTitle.setVisibility(View.GONE);
        }

        title.setText(R.string.main_my_prof);
        // white is the color injected at bind time, so it must be bound before this runs.
        title.setTextColor(white);
        rightBtn.setImageResource(R.drawable.ic_assets_config);
        rightBtn.setVisibility(View.VISIBLE);
    }

    private void initDate() {
        // The request runs only when a session id exists, and it shows a progress dialog that both
        // callbacks dismiss.
        if (!myApplication.getSid().equals("")) {
            showProgressDialog();
            mActivity.wrapper.myInfoAll(myApplication.getAccessToken(), myApplication.getUid(), myApplication.getSid(), myApplication.get_sid())
                    .subscribe(bean -> {
                                // The bean is handed to the activity first, and the account info
                                // is then read back through myApplication rather than directly
                                // from bean.
                                mActivity.setMyInfoCollectBeanData(bean);
                                AccInfoBean accInfo = myApplication.getMyInfoCollectBean().getInfoBean().getAccinfo();
                                tot_account = accInfo.getTot_account();
                                yesterday_earning = accInfo.getYesterday_earning();
                                v_ttot_leijishouyi = accInfo.getV_ttot_leijishouyi();
                                v_twait_lixi = accInfo.getV_twait_lixi();
                                v_tcur_lixi = accInfo.getV_tcur_lixi();
                                v_balance = accInfo.getKy_account();

                                // Mapping as coded: ky shows the accumulated earnings, twait shows
                                // yesterday's earnings, myinfo_income shows the total account and
                                // my_available_balance shows the available balance.
                                ky.setText(v_ttot_leijishouyi);
                                twait.setText(yesterday_earning);
                                myinfo_income.setText(tot_account);
                                my_available_balance.setText(v_balance);

                                // Counters animate only while they are visible. When the eye
                                // toggle has hidden them, only the text is set. The format gives
                                // two decimals, so a parsed 1234.5 renders as "1234.50".
                                if (myinfo_income.getVisibility() == View.VISIBLE) {
                                    myinfo_income.showNumberWithAnimation(Float.parseFloat(tot_account), "%1$01.2f");
                                    my_available_balance.showNumberWithAnimation(Float.parseFloat(v_balance), "%1$01.2f");
                                    twait.showNumberWithAnimation(Float.parseFloat(yesterday_earning), "%1$01.2f");
                                    ky.showNumberWithAnimation(Float.parseFloat(v_ttot_leijishouyi), "%1$01.2f");
                                }
                                //初始化 gridview
                                gridView.setAdapter(new MyInfoGridAdatper(getActivity(), bean.getColumn()));
                                gridView.setFocusable(false);
                                // The two flags are re-read after every successful load, and the
                                // recharge, withdrawal and bank card handlers gate on them.
                                renzheng = PreferencesUtils.getBoolean(mActivity, "shifouyirenzheng");
                                bangka = PreferencesUtils.getBoolean(mActivity, "IS_HAVE_CARD_KEY");
                                // Success and error both stop the refresh animation and dismiss
                                // the progress dialog, so neither spinner stays up after a
                                // response.
                                pullToRefreshScrollView.onRefreshComplete();
                                dismissProgressDialog();
                            },
                            throwable -> {
                                KLog.e(throwable);
                                pullToRefreshScrollView.onRefreshComplete();
                                dismissProgressDialog();
                            });
        }
        // This runs right after the request is started, not after it completes, so an active
        // pull-to-refresh indicator is stopped here whether or not a request was made.
        if (pullToRefreshScrollView.isRefreshing()) {
            pullToRefreshScrollView.onRefreshComplete();
        }
    }

    /**
     * 点击 头部
     */
    @OnClick(R.id.rl_header)
    public void click_rl_header() {
        // Same analytics event and destination as the "资产明细" grid item.
        MobclickAgent.onEvent(mActivity, "account_zichanmingxi");
        Intent assetsIntent = new Intent(getActivity(), AssetsReportActivity.class);
        assetsIntent.putExtra("BACK_TITLE", myTitle);
        startActivity(assetsIntent);
    }

    /**
     * 点击 眼睛
     */
    @OnClick(R.id.btneye)
    public void click_btneye() {
        // A true "open" preference means the amounts are currently hidden, and it defaults to
        // false. Each click flips the value and swaps which set of views is shown. Because the
        // value is persisted, it survives restarts, although nothing shown here reapplies it when
        // the view is created.
        boolean open = PreferencesUtils.getBoolean(getActivity(), "open", false);
        if (open) {
            PreferencesUtils.putBoolean(getActivity(), "open", false);
            imgeye.setImageResource(R.drawable.my_eye_open);
            myinfo_income2.setVisibility(View.GONE);
            ky2.setVisibility(View.GONE);
            twait2.setVisibility(View.GONE);
            my_available_balance2.setVisibility(View.GONE);
            myinfo_income.setVisibility(View.VISIBLE);
            ky.setVisibility(View.VISIBLE);
            twait.setVisibility(View.VISIBLE);
            my_available_balance.setVisibility(View.VISIBLE);
            // Unmasking replays the counter animation from the last loaded strings, 0.00 before
            // any load, as the layout shows.
            myinfo_income.showNumberWithAnimation(Float.parseFloat(tot_account), "%1$01.2f");
            my_available_balance.showNumberWithAnimation(Float.parseFloat(v_balance), "%1$01.2f");
            twait.showNumberWithAnimation(Float.parseFloat(yesterday_earning), "%1$01.2f");
            ky.showNumberWithAnimation(Float.parseFloat(v_ttot_leijishouyi), "%1$01.2f");
        } else {
            PreferencesUtils.putBoolean(getActivity(), "open", true);
            imgeye.setImageResource(R.drawable.my_eye_close);
            // myinfo_income becomes INVISIBLE rather than GONE, so it keeps its space in the
            // layout while the other three counters are removed.
            myinfo_income.setVisibility(View.INVISIBLE);
            ky.setVisibility(View.GONE);
            twait.setVisibility(View.GONE);
            my_available_balance.setVisibility(View.GONE);
            myinfo_income2.setVisibility(View.VISIBLE);
            ky2.setVisibility(View.VISIBLE);
            twait2.setVisibility(View.VISIBLE);
            my_available_balance2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 充值
     */
    @OnClick(R.id.btn_recharge)
    public void click_btn_recharge() {
        MobclickAgent.onEvent(mActivity, "account_chongzhi");
        // Verification is checked first, then ProjectConfig.isPayType. Each of the two
        // specifically named pay types opens its own recharge screen without a card check. Only
        // the fallback path requires a bound card before opening RechargeNewActivity.
        if (renzheng) {
            if (ProjectConfig.isPayType.equals("环迅")) {
                Tools.gotoActivity(getActivity(), HXTGRechargeActivity.class, true);
            } else if (ProjectConfig.isPayType.equals("富友托管")) {
                Tools.gotoActivity(getActivity(), FYTGRechargeActivity.class, true);
            } else {
                if (bangka) {
                    Bundle bundle = new Bundle();
                    // The fallback recharge screen receives the account, the account name and the
                    // back-button title.
                    bundle.putString("account", myApplication.getAccount());
                    bundle.putString("name", myApplication.getAccountName());
                    bundle.putString("BACK_TITLE", myTitle);
                    Tools.gotoActivity(getActivity(), RechargeNewActivity.class, true, bundle);
                } else {
                    addBankDialog();
                }
            }
        } else {
            showAuthenDialog();
        }
    }

    /**
     * 提现
     */
    @OnClick(R.id.btn_withdrawals)
    public void click_btn_withdrawals() {
        MobclickAgent.onEvent(mActivity, "account_tixian_jinru");
        // Withdrawal needs both verification and a bound card. When both are missing, the
        // verification prompt wins because it is checked first.
        if (renzheng) {
            if (bangka) {
                Intent drawcashIntent = new Intent(getActivity(), DrawcashActivity.class);
                drawcashIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(drawcashIntent);
            } else {
                addBankDialog();
            }
        } else {
            showAuthenDialog();
        }
    }

    /**
     * 点击投标
     */
    @OnClick(R.id.nav_left_layout)
    public void left() {
        // Delegates to the hosting activity to switch to the loan list.
        mActivity.gotoLoanList();
    }


    @OnItemClick(R.id.myinfo_gridView)
    void onItemClick(int position, AdapterView<?> parent) {
        // position indexes MyInfoGridAdatper.itemNames, and the switch matches the name at that
        // index, not anything from bean.getColumn(). A name with no matching case does nothing.
        String iname = MyInfoGridAdatper.itemNames[position];
        switch (iname) {
            case "个人设置":
                MobclickAgent.onEvent(mActivity, "account_shezhi");
                Intent settingIntent = new Intent(getActivity(), MyInfoSettingActivity.class);
                startActivity(settingIntent);
                break;
            case "自动投标":
                MobclickAgent.onEvent(mActivity, "account_zidongtoubiao");
                Intent autoBidIntent = new Intent(getActivity(), AutoBidActivity.class);
                autoBidIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(autoBidIntent);
                break;
            // Same verification-then-card gate as withdrawal, leading to bank card management.
            case "我的银行卡": {
                MobclickAgent.onEvent(mActivity, "account_yinhangka");
                if (renzheng) {
                    if (bangka) {
                        Intent bankIntent = new Intent(getActivity(), BankManageActivity.class);
                        bankIntent.putExtra("BACK_TITLE", myTitle);
                        startActivity(bankIntent);
                    } else {
                        addBankDialog();
                    }
                } else {
                    showAuthenDialog();
                }
                break;
            }
            case "投资管理": {
                MobclickAgent.onEvent(mActivity, "account_touziguanli");
                Intent investmentIntent = new Intent(getActivity(), MyInvestmentActivity.class);
                investmentIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(investmentIntent);
                break;
            }
            case "资产明细":
                MobclickAgent.onEvent(mActivity, "account_zichanmingxi");
                Intent assetsIntent = new Intent(getActivity(), AssetsReportActivity.class);
                assetsIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(assetsIntent);
                break;
            case "交易记录":
                MobclickAgent.onEvent(mActivity, "account_jiaoyijilu");
                Intent recordIntent = new Intent(getActivity(), FundsRecordActivity.class);
                recordIntent.putExtra("BACK_TITLE", myTitle);
                // "icome" gets the sum of the waiting and received interest when both strings are
                // present, otherwise whichever one is present; for example, "12.5" and "3.25" give
                // "15.75". "wait" takes the text currently shown on twait, which holds yesterday's
                // earnings.
                if ((!Utility.isEmpty(v_twait_lixi)) && (!Utility.isEmpty(v_tcur_lixi))) {
                    Double twaitLixi = Double.parseDouble(v_twait_lixi); //待收
                    Double tcurLixi = Double.parseDouble(v_tcur_lixi); //已收
                    String total = String.valueOf(twaitLixi + tcurLixi);
                    recordIntent.putExtra("icome", total);
                    recordIntent.putExtra("wait", this.twait.getText().toString());
                } else if (Utility.isEmpty(v_twait_lixi) && (!Utility.isEmpty(v_tcur_lixi))) {
                    recordIntent.putExtra("icome", v_tcur_lixi);
                    recordIntent.putExtra("wait", this.twait.getText().toString());
                } else if ((!Utility.isEmpty(v_twait_lixi)) && Utility.isEmpty(v_tcur_lixi)) {
                    recordIntent.putExtra("icome", v_twait_lixi);
                    recordIntent.putExtra("wait", this.twait.getText().toString());
                } else {
                    // With neither interest string present, both extras are put as the int 0,
                    // unlike the string values in the other branches.
                    recordIntent.putExtra("icome", 0);
                    recordIntent.putExtra("wait", 0);
                }
                startActivity(recordIntent);
                break;
            case "充值记录":

                Intent rechargeIntent = new Intent(getActivity(), RechargeRecordActivity.class);
                rechargeIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(rechargeIntent);
                break;

            case "邀请好友":
                MobclickAgent.onEvent(mActivity, "account_zhaiquanzhuanrang");
                Intent shareIntent = new Intent(getActivity(), ShareActivity.class);
                shareIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(shareIntent);
                break;
            case "债权转让":
                MobclickAgent.onEvent(mActivity, "account_zhaiquanzhuanrang");
                Intent transferIntent = new Intent(getActivity(), TransferListActivity.class);
                transferIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(transferIntent);
                break;

            case "提现记录":
                Intent withdrawRecord = new Intent(getActivity(), WithdrawRecordActivity.class);
                withdrawRecord.putExtra("BACK_TITLE", myTitle);
                startActivity(withdrawRecord);
                break;

            case "我的奖励":
            // Both labels lead to the same reward screen.
            case "我的劵包":
                Intent rewardIntent = new Intent(getActivity(), RewardActivity.class);
                rewardIntent.putExtra("BACK_TITLE", myTitle);
                startActivity(rewardIntent);
                break;
            case "社区":
                MobclickAgent.onEvent(mActivity, "home_leftshequ");
                Bundle bundle = new Bundle();
                // Opens the community page in the in-app WebView with its own title and the
                // back-button title.
                bundle.putString("url", URLConstants.shequ);
                bundle.putString("title", getString(R.string.shequ));
                bundle.putString("BACK_TITLE", myTitle);
                AndroidUtils.gotoActivity(getActivity(), WebViewActivity.class, true, bundle);
                break;

            case "推荐好友":
                Intent share = new Intent(getActivity(), ShareActivity.class);
                share.putExtra("BACK_TITLE", myTitle);
                startActivity(share);
                break;
            case "返利券":
                AndroidUtils.gotoActivity(getActivity(), FanliActivity.class, true);
                break;

        }
    }


    /**
     * The dialog is kept in promptDialog, shared with addBankDialog. The button listeners read the
     * field at click time, so they dismiss whichever dialog was created last.
     */
    private void showAuthenDialog() {
        promptDialog = new Dialog(mActivity, R.style.PswDialog);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.authen_dialog, null);
        promptDialog.setContentView(dialogView);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.authen_cancle);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.authen_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                // Confirm closes the prompt and opens the authentication flow through
                // AndroidUtils.gotoAuthen.
                AndroidUtils.gotoAuthen(mActivity, "", true);
            }
        });
        Window window = promptDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width is 80% of the display width, for example a 1080 px display gives an 864 px dialog.
        // Height wraps the content.
        params.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        window.setAttributes(params);
        // Non-cancelable, so the back key cannot close it and only its two buttons can.
        promptDialog.setCancelable(false);
        promptDialog.show();
    }

    /**
     * 添加银行卡弹框
     */
    private void addBankDialog() {
        // Built and sized exactly like showAuthenDialog but with the add-card layout, and it
        // overwrites the same promptDialog field.
        promptDialog = new Dialog(mActivity, R.style.PswDialog);
        View dialogView = LayoutInflater.from(mActivity).inflate(R.layout.addbank_dilog, null);
        promptDialog.setContentView(dialogView);
        TextView cancelButton = (TextView) dialogView.findViewById(R.id.addbank_cancle);
        TextView confirmButton = (TextView) dialogView.findViewById(R.id.addbank_confirm);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDialog.dismiss();
                check(recharge);
            }
        });
        Window window = promptDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Same 80%-of-display width and wrap-content height as the verification dialog.
        params.width = (int) (mActivity.getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.alpha = 1.0f;
        window.setAttributes(params);
        promptDialog.setCancelable(false);
        promptDialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView; the next onCreateView creates a new
        // unbinder.
        unbinder.unbind();
    }

}
