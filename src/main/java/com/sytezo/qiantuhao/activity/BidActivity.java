/*
 * Runs the purchase screen for one loan: it loads the loan's details and the user's balance, takes
 * an amount, an optional voucher and agreement to the terms, and then submits a tender. onCreate
 * binds the views, attaches the presenter and requests the loan info. The presenter answers
 * through the BidView callbacks (getBInfoResult, myInfoResult, HongBaoResult, prospectiveEarnings,
 * tenderReslut, bidImgCodeReslut). Any change to the amount, the checkbox or the chosen voucher
 * goes through checkInput, which toggles the buy button and requests the expected interest. buy
 * leads to putPwdAndBuy, then an optional bid-password dialog, then confirmBuy, which sends the
 * tender; tenderReslut either finishes, hands off to the payment plugin, or routes the user to
 * another screen.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ips.commons.security.DES;
import com.ips.commons.security.MD5;
import com.ips.p2p.StartPluginTools;
import com.jakewharton.rxbinding.view.RxView;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.BuyBean;
import com.sytezo.qiantuhao.bean.LixiBean;
import com.sytezo.qiantuhao.bean.LoanDetailBean;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.presenter.BidPresenter;
import com.sytezo.qiantuhao.presenter.BidPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Tools;
import com.sytezo.qiantuhao.utils.Utility;
import com.sytezo.qiantuhao.view.SelfDialog;
import com.sytezo.qiantuhao.view.wheel.WheelView;
import com.sytezo.qiantuhao.view.wheel.adapters.ArrayWheelAdapter;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.victor.loading.rotate.RotateLoading;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class BidActivity extends BaseFragmentActivity implements BidView {


	/**
	 * Confirmation dialog from confirmBuy; tenderReslut and onNewIntent cancel it on success, so
	 * it must exist by then.
	 */
	private AlertDialog dlg;
	/**
	 * Spinner shown right after the tender request; tenderReslut cancels it on every outcome.
	 */
	private AlertDialog loading;
	private AlertDialog mimaDlg;

	/**
	 * 是否已绑定银行卡
	 */
	private boolean bangka;
	
	/**
	 * 输入的投资金额
	 */
	private String price;

	/**
	 * 体验金余额
	 */
	private String huodong;
	
	/**
	 * Null until getBInfoResult arrives; checkInput reads it inside a try block, and checkTiyanBid
	 * returns false for null.
	 */
	private LoanDetailBean.Item loan;

	/**
	 * Remaining amount the loan can take (borrow_account_wait); it is the upper bound in max() and
	 * in the range text.
	 */
	private double maxketou = 0.0;
	/**
	 * Per-tender ceiling (tender_account_max); max() treats 0 as having no ceiling.
	 */
	private double biao_max_ketou = 0.0;
	private String bid = "";
	/**
	 * Read from the intent as a string and parsed with Integer.valueOf; a value above 0 means the
	 * period is counted in days.
	 */
	private String days;
	
	@BindView(R.id.activity_bid_name)
	TextView tv_name;// 标名
	@BindView(R.id.activity_bid_amount_investment)
	TextView tv_price_range;// 投资区间
	@BindView(R.id.activity_bid_time_return)
	TextView tv_lv;// 年化
	@BindView(R.id.activity_bid_term)
	TextView tv_time;// 期限
	@BindView(R.id.activity_bid_estimate)
	TextView tv_experct;// 预期收益

	@BindView(R.id.activity_bid_step1_purchase_amount)
	EditText et_input;// 输入框
	@BindView(R.id.activity_bid_step1_max_btn)
	Button btn_max;
	@BindView(R.id.activity_bid_step1_bid_btn)
	Button btn_buy;

	@BindView(R.id.activity_bid_step1_agreement_cb)
	CheckBox cb_agree;
	@BindView(R.id.activity_bid_step1_agreement)
	TextView agreement;// 协议
	private String url;
	private String title;
	private double lv = 0.0;
	private double qx = 0.0;

	@BindView(R.id.activity_bid_available_balance)
	TextView tv_yue;// 账户余额
	@BindView(R.id.nav_left_img) ImageView leftImg;
	@BindView(R.id.nav_main_title) TextView mainTitle;
	@BindView(R.id.parentbid) LinearLayout parentLayout;
	@BindView(R.id.hongbao_txt) TextView hongbao_txt;
	@BindView(R.id.nav_left_title) TextView backTxt;
	@BindView(R.id.bid_hongbao) RelativeLayout bidHongbao;
	@BindView(R.id.canUsed) TextView canUsed;
	@BindView(R.id.rl_fanli) RelativeLayout rl_fanli;
	@BindView(R.id.tv_fanli) TextView tv_fanli;
	
	/**
	 * Last tender message; onNewIntent toasts it again after the plugin returns.
	 */
	private String msg = "";
	private String psd = "";
	/**
	 * Available balance text; it stays empty until myInfoResult, and max() does nothing while it
	 * is empty.
	 */
	private String yue = "";
	private DecimalFormat df = new DecimalFormat("0.00");
	
	private RedBean redBean;
	private String sid = "";
	private String uid = "";

	private Activity mActivity;
	/**
	 * Voucher id sent as hbid; set to null for "no voucher" and for interest coupons, which travel
	 * as jxid instead.
	 */
	private String hbid = "";
	/**
	 * Bid password from inputMima; confirmBuy adds it to the request only when it is non-empty.
	 */
	private String mima = "";
	/**
	 * Set to 1 only in the month-based branch of getBInfoResult, when the loan reports ispassword
	 * "1".
	 */
	private int ispassword = 0;
	private BuyBean buyBean;
	private String hbmoney;
	/**
	 * Interest-coupon id; null at start, "" when none is chosen. Both checkInput and confirmBuy
	 * skip empty values.
	 */
	private String jxid;
	// 弹出框控件
	private PopupWindow mPop;
	private ArrayWheelAdapter<String> mAdapter;
	/**
	 * Picker labels: index 0 is the "none" entry, and index i describes redBean data item i-1.
	 */
	private String[] hongbaoLabels;
	private BidPresenter presenter;
	private Dialog authenDialog;
	@BindString(R.string.main_my_prof) String myTitle;
	private boolean renzheng;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bid_new);
		// Views must be bound before initView touches them, and the presenter must be attached
		// before initDatas sends its first request.
		ButterKnife.bind(this);
		presenter = new BidPresenterImpl();
		presenter.attachView(this);
		mActivity = this;
		initView();
		initDatas();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The balance is refreshed on every resume, for example after returning from a recharge
		// screen. The second request asks whether the tender image code is switched on, and the
		// answer lands in bidImgCodeReslut.
		presenter.myinfo(myApplication.getUid(),myApplication.getSid(),myApplication.getAccessToken());
		Map<String, String> map = new HashMap<>();
		map.put("at", myApplication.getAccessToken());
		map.put("usage", "tb");
		presenter.getImgVtSwitch(map);
	}

	@Override
	public void myInfoResult(MyInfoBean response) {
		// A response without accinfo leaves the previous balance and experience-fund values
		// unchanged.
		if (response.getAccinfo() != null) {
			yue = response.getAccinfo().getKy_account();
			huodong = response.getAccinfo().getV_huodong();// 账户体验金余额
			tv_yue.setText(yue + "元");
		}
	}
	
	private void initDatas() {
		renzheng = PreferencesUtils.getBoolean(mActivity, "shifouyirenzheng");
		bangka = PreferencesUtils.getBoolean(mActivity, "IS_HAVE_CARD_KEY");
		// Requires the launching intent to carry a Bundle under "bundle" holding "bid" and "days".
		Bundle extras = getIntent().getBundleExtra("bundle");
		bid = extras.getString("bid");
		days = extras.getString("days");
		Map<String, String> params = new HashMap<>();
		params.put("at", myApplication.getAccessToken());
		params.put("bid", bid);
		showProgressDialog();
		presenter.bInfo(params);
	}

	@Override
	public void getBInfoResult(LoanDetailBean.Item response) {
		dismissProgressDialog();
		loan = response;
		maxketou = Double.parseDouble(response.getBorrow_account_wait());
		biao_max_ketou = Double.parseDouble(response.getTender_account_max());
		lv = Double.parseDouble(response.getBorrow_apr());
		qx = Double.parseDouble(response.getBorrow_period());
		tv_name.setText(response.getName());
		tv_lv.setText(lv + "%");
		tv_price_range.setText(response.getTender_account_min() + "~" + maxketou + "元");
		// For day loans, qx 30 gives String.valueOf "30.0", which Tools.subZeroAndDot formats for
		// the "天" label. The bid-password flag is checked only in the month branch.
		if(Integer.valueOf(days) > 0)
			tv_time.setText(String.format("%s天", Tools.subZeroAndDot(String.valueOf(qx))));
		else {
			tv_time.setText(String.format("%s个月", Tools.subZeroAndDot(String.valueOf(qx))));
			if(response.getIspassword().equals("1"))
				ispassword = 1;
		}
	}

	/**
	 * 判断是否是体验标
	 */
	private boolean checkTiyanBid(LoanDetailBean.Item response) {
		// True only when diya_type is not "1" and flag is "5". Both getters are dereferenced, so
		// they must be non-null for a non-null response.
		if(null != response) {
			String diya_type = response.getDiya_type();
			String flag = response.getFlag();
			if(!diya_type.equals("1") && flag.equals("5"))
				return true;
		}
		return false;
	}


	@OnClick(R.id.nav_left_layout)
	void back() {
		finish();
	}
	
	@OnClick(R.id.bid_hongbao)
	void hongbao() {
		Map<String, String> params = new HashMap<>();
		params.put("at", myApplication.getAccessToken());
		params.put("uid", myApplication.getUid());
		params.put("sid", myApplication.getSid());
		params.put("hongbTag", "0");
		params.put("pageIndex", "1");
		params.put("pageSize", "10");
		params.put("use_rule", "touzi");
		params.put("is_used", "0");
		params.put("ty", "-2");
		params.put("bid", bid);
		presenter.myTenderHongBao(params);
	}
	
	@OnCheckedChanged(R.id.activity_bid_step1_agreement_cb)
	void agreementCb(boolean b) {
		// Re-runs checkInput with the trimmed amount so the buy button follows the new checkbox
		// state.
		cb_agree.setChecked(b);
		checkInput(et_input.getText().toString().trim());
	}
	
	@OnClick(R.id.activity_bid_step1_agreement)
	void agreement() {
		MobclickAgent.onEvent(this, "product_goumai_xieyi");
		url = URLConstants.BASE + "ind/app/xys.html";
		title = getString(R.string.Service);
		Bundle bundle = new Bundle();
		bundle.putString("url", url);
		bundle.putString("title", title);
		AndroidUtils.gotoActivity(this, WebViewActivity.class, true, bundle);
		
		
	}
	
	@OnClick(R.id.activity_bid_step1_bid_btn)
	void buy() {
		price = et_input.getText().toString().trim();
		if (ProjectConfig.showYue) {
			if (checkTiyanBid(loan)) {
				if (Double.parseDouble(price) > Double.parseDouble(huodong)) {
					AndroidUtils.Toast(mActivity, "体验金不足！");
				} else {
					putPwdAndBuy();
				}
			} else {
				if ("dsd".equals("dqg")) {
					if (Double.parseDouble(price) <= 100) {
						AndroidUtils.Toast(mActivity, "请输入100的整倍数");
					} else if (Double.parseDouble(price) % 100 == 0) {
						putPwdAndBuy();
					} else {
						AndroidUtils.Toast(mActivity, "请输入100的整倍数");
					}
				} else {
					putPwdAndBuy();
				}
			}
		} else {
			if ("dsd".equals("xiaojiujinfu")) {
				if (Double.parseDouble(price) > maxketou) {
					showDialog();
				} else {
					putPwdAndBuy();
				}
			} else {
				putPwdAndBuy();
			}
		}

	}

	/**
	 * Logs the purchase event with the bid id. When the loan needs a bid password, inputMima runs
	 * first and calls confirmBuy itself on success.
	 */
	private void putPwdAndBuy() {
		Map<String, String> map_value = new HashMap<>();
		map_value.put("bid", bid);
		MobclickAgent.onEvent(this, "product_goumai_queren", map_value);
		if (ispassword == 1) {
			inputMima();
		}
		else
			confirmBuy();
	}

	@OnClick(R.id.activity_bid_step1_max_btn)
	void max() {
		MobclickAgent.onEvent(this, "product_goumai_zuida");
		if (!yue.equals("")) {
			Double x;
			Double y;
			if (Double.parseDouble(yue) >= maxketou) {
				x = maxketou;
			} else {
				x = Double.parseDouble(yue);
			}
			if (biao_max_ketou == 0) {
				y = x;
			} else if (biao_max_ketou >= x) {
				y = x;
			} else {
				y = biao_max_ketou;
			}
			et_input.setText(y.toString());
		}

	}

	/**
	 * Same voucher query as hongbao but without the "ty" and "bid" filters; the result also goes
	 * to HongBaoResult.
	 */
	@OnClick(R.id.rl_fanli) void onClick() {
		Map<String, String> params = new HashMap<>();
		params.put("at", myApplication.getAccessToken());
		params.put("uid", myApplication.getUid());
		params.put("sid", myApplication.getSid());
		params.put("hongbTag", "0");
		params.put("pageIndex", "1");
		params.put("pageSize", "10");
		params.put("use_rule", "touzi");
		params.put("is_used", "0");
		presenter.myTenderHongBao(params);
	}
	
	@OnTextChanged(R.id.activity_bid_step1_purchase_amount)
	void et_input(CharSequence s) {
		checkInput(s.toString());
	}


	/**
	 * Shows or hides the back text and the voucher rows according to ProjectConfig flags.
	 */
	private void initView() {
		mainTitle.setText("购买");
		leftImg.setVisibility(View.VISIBLE);//返回按钮
		if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
			backTxt.setVisibility(View.VISIBLE);
			setACBackTitle(backTxt);
		}
		
		if (ProjectConfig.isshowHonbao) {
				canUsed.setVisibility(View.VISIBLE);
				bidHongbao.setVisibility(View.VISIBLE);
		} else {
			canUsed.setVisibility(View.GONE);
			bidHongbao.setVisibility(View.GONE);
		}
		
		if ("dsd".equals("gandaiwang")) {
			rl_fanli.setVisibility(View.VISIBLE);
		} else {
			rl_fanli.setVisibility(View.GONE);
			if("dsd".equals("dqg")){
				agreement.setText("《大乾柜投资合同范本》");
				agreement.setTextColor(getResources().getColor(R.color.xieyi));
			}
		}

	}
	
	

	/**
	 * Builds a new PopupWindow over hongbaoLabels each time; HongBaoResult sets hongbaoLabels and
	 * redBean before calling this, and then shows mPop.
	 */
	private void showPop() {

		mAdapter = new ArrayWheelAdapter<String>(this, hongbaoLabels);
		View viewPop = LayoutInflater.from(this).inflate(
				R.layout.add_bank_banklist_pop_layout, null);
		final TextView cancel = ButterKnife.findById(viewPop,
				R.id.add_bank_banklist_cancel);
		final TextView complete = ButterKnife.findById(viewPop,
				R.id.add_bank_banklist_complete);
		final WheelView mWhell = ButterKnife.findById(viewPop,
				R.id.add_bank_banklist_wheel);
		mWhell.setVisibleItems(7);
		mWhell.setSoundEffectsEnabled(true);
		mWhell.setViewAdapter(mAdapter);
		mWhell.getCurrentItem();

		mPop = new PopupWindow(viewPop, ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		mPop.setOutsideTouchable(true);
		mPop.setBackgroundDrawable(new BitmapDrawable());
		mPop.setAnimationStyle(R.style.PopAnimation);

		cancel.setOnClickListener(view -> mPop.dismiss());
		// Index 0 clears both ids; otherwise item currentItem-1 is used. With labels ["none", A,
		// B], picking 2 reads data.get(1). Money type "5" moves the id into jxid and nulls hbid.
		// checkInput then re-runs so the expected interest reflects jxid.
		complete.setOnClickListener(view -> {
            int currentItem = mWhell.getCurrentItem();
            hongbao_txt.setText(hongbaoLabels[currentItem]);
            if ("dsd".equals("gandaiwang")) {
                tv_fanli.setText(hongbaoLabels[currentItem]);
                tv_fanli.setTextColor(getResources().getColor(R.color.red_text));
            }
            if (currentItem != 0) {
                KLog.e(currentItem + "+++++++");
                hbid = redBean.getData().get(currentItem - 1).getHbid();
                hbmoney = redBean.getData().get(currentItem - 1).getMoney();
                // 加息券使用 jxid，不再作为红包提交
                if (redBean.getData().get(currentItem - 1).getMoney_ty().equals("5")) {
                    jxid = redBean.getData().get(currentItem - 1).getHbid();
                    hbid = null;
                } else {
                    jxid = "";
                }
            } else {
                hbid = null;
                jxid = "";
            }
            checkInput(et_input.getText().toString().trim());
            KLog.e(hbid + "------hbid");
            KLog.e(jxid + "------jxid");
            mPop.dismiss();
        });
	}
	
	/**
	 * Empty input resets the estimate to "0.00元" and disables buying. Otherwise the button follows
	 * the checkbox and an earnings request is sent. Any exception while building it, such as loan
	 * still null, is swallowed, so the old estimate stays.
	 */
	private void checkInput(String s) {
		if (s.equals("")) {
			tv_experct.setText("0.00元");
			btn_buy.setEnabled(false);
		} else {
			if (cb_agree.isChecked()) {
				btn_buy.setEnabled(true);
			} else {
				btn_buy.setEnabled(false);
			}
			try {
				Map<String, String> map = new HashMap<>();
				map.put("at", myApplication.getAccessToken());
				map.put("sid", myApplication.getSid());
				map.put("account", s);
				map.put("style", loan.getBorrow_style());
				map.put("apr", loan.getBorrow_apr());
				// The days parameter is sent only for day-based loans.
				if(Integer.valueOf(days) > 0)
					map.put("days", String.valueOf(days));
				map.put("period", loan.getBorrow_period());
				if(!TextUtils.isEmpty(jxid)) {
					map.put("jxid", jxid);
					KLog.e("加息id===" + jxid);
				}
				presenter.prospectiveEarnings(map);
			} catch (Exception e) {

			}
		}
	}
	
	@Override
	public void prospectiveEarnings(LixiBean response) {

		// Formatted with pattern "0.00", so 12.5 shows as "12.50元".
		double interest_total = response.getAll().getInterest_total();// 利息总额
		tv_experct.setText(df.format(interest_total) + "元");
	}
	/**
	 * 购买处理框
	 */
	private void loading() {
		loading = new AlertDialog.Builder(this).create();
		loading.show();
		Window window = loading.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.alert_dialog_loading);
		RotateLoading rotateloading = (RotateLoading) window
				.findViewById(R.id.rotateloading);
		rotateloading.start();
	}
	/**
	 * 输入密码
	 */
	private void inputMima() {
		mimaDlg = new AlertDialog.Builder(this).create();
		mimaDlg.show();
		Window window = mimaDlg.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.alert_dialog_bid_mima);
		final EditText input_tran_mima = (EditText) window.findViewById(R.id.input_tran_mima);
		
		window.findViewById(R.id.iv_clear).setOnClickListener(view -> {
            input_tran_mima.setText("");

        });
		Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);//取消按钮
		Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);//确认按钮
		btn_confirm.setOnClickListener(view -> {
            mima = input_tran_mima.getText().toString().trim();
            if (mima.equals("")) {
                AndroidUtils.Toast(getApplicationContext(), "标密码不能为空");

            } else {
                if (mimaDlg.isShowing()) {
                    mimaDlg.cancel();
                }
                confirmBuy();
            }
        });
		btn_cancel.setOnClickListener(view -> {
            if (mimaDlg.isShowing()) {
                mimaDlg.cancel();
            }
        });	
	}


	/**
	 * throttleFirst(600 ms) drops repeated taps that follow an accepted tap within 600 ms, so a
	 * quick double tap sends one tender. An empty transaction password only toasts. hbid, jxid and
	 * mima are added only when non-empty. The dialog stays open until tenderReslut succeeds.
	 */
	private void confirmBuy() {
		dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		window.setContentView(R.layout.alert_dialog_bid_confirm);
		final EditText input_tran_psd = (EditText) window.findViewById(R.id.input_tran_psd);//交易密码
		TextView tx_money = (TextView) window.findViewById(R.id.tx_money);//投资金额
		tx_money.setText("¥" + price);

		TextView tv_forget = (TextView) window.findViewById(R.id.tv_forget);//忘记密码
		tv_forget.setOnClickListener(view -> AndroidUtils.gotoActivity(mActivity,
                ModifyTranPassActivity.class, true));
		window.findViewById(R.id.iv_clear).setOnClickListener(view
                -> input_tran_psd.setText(""));
		Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);//取消按钮
		Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);//确认按钮
		RxView.clicks(btn_confirm).throttleFirst(600, TimeUnit.MILLISECONDS)
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid){
							psd = input_tran_psd.getText().toString().trim();
							if (psd.equals("")) {
								AndroidUtils.Toast(getApplicationContext(), "交易密码不能为空");

							} else {
								Map<String,String> params = new HashMap<>();
								params.put("at", myApplication.getAccessToken());
								params.put("uid", myApplication.getUid());
								params.put("sid", myApplication.getSid());
								params.put("bid", bid);
								params.put("account", price);
								params.put("paypass", psd);
								params.put("os", "android");
								if (!Utility.isEmpty(hbid)) {
									params.put("hbid", hbid);
								}
								if (!Utility.isEmpty(jxid)) {
									params.put("jxid", jxid);
								}
								if (mima.length() != 0) {
									params.put("mima", mima);
								}
								presenter.tender(params);
								loading();
							}
						}
				});
		btn_cancel.setOnClickListener(view -> {
            if (dlg.isShowing()) {
                dlg.cancel();
            }
        });	
	}

	private void setImgCode(ImageView imgcode) {
		String pic_url = "http://www.p2p-lender.example/index_wx.php/App/captcha?at=" + myApplication.getAccessToken()
				+ "&width=60&vt=tb&sid=" + myApplication.getSid() + "&t=" + System.currentTimeMillis();
		KLog.e("pic_url--->" + pic_url);
		Picasso.with(this).load(pic_url).into(imgcode);

	}
	
	@Override
	public void HongBaoResult(RedBean response) {
		redBean = response;

		Integer size = redBean.getData().size();
		if (size == 0) {
			hongbaoLabels = new String[1];
			hongbaoLabels[0] = "无可用代金券";
		} else if (size > 0) {
			hongbaoLabels = new String[size + 1];
			hongbaoLabels[0] = "不使用代金券";
			for (int i = 1; i - 1 < size; i++) {
				String use = "";
				String danwei = "";
				String money_ty = redBean.getData().get(i - 1).getMoney_ty();
				if (money_ty.equals("0")) {
					use = "抵扣券";
					danwei = "元";
				} else if (money_ty.equals("5")) {
					use = "加息券";
					danwei = "%";
				} else if (money_ty.equals("6")) {
					use = "现金券";
					danwei = "元";
				}
				switch (money_ty) {
				case "0":
				case "1":
				case "2":
				case "6":
				case "8":
					danwei = "元";
					break;

				case "5":
				case "7":
					danwei = "%";
					break;
				}

				hongbaoLabels[i] = redBean.getData().get(i - 1).getMoney() + danwei
						+ "|满" + redBean.getData().get(i - 1).getUse_v() + "元可用"
						+ "[" + use + "]";

			}

		}

		// The popup is anchored at the bottom of the root layout, so this callback needs the views
		// still attached.
		showPop();
		mPop.showAtLocation(parentLayout, Gravity.BOTTOM, 0, 0);
	}
	
	
	@Override
	public void tenderReslut(BuyBean response) {
		loading.cancel();
		buyBean = response;
		msg = buyBean.getMsg();
		if(buyBean.getR() == 1 || buyBean.getR() == 2) {
			if(buyBean.getTg() == 5 && buyBean.getData() != null) {
				tenderHXTG(buyBean);
			}
			else {
				Float money = Float.valueOf(price);
				Map<String, String> map_value = new HashMap<>();
				map_value.put("bid", bid);

				MobclickAgent.onEventValue(this, "product_goumai_chenggong",
						map_value, money.intValue());
				AndroidUtils.Toast(this, msg);
				dlg.cancel();
				finish();
			}
		}else{
			if (msg.equals("当前密码为默认交易密码,请修改密码后继续操作")) {
				AndroidUtils.Toast(this, msg);
				AndroidUtils.gotoActivity(mActivity, ModifyTranPassActivity.class, true);
			}else if (msg.equals("您没有实名认证，请先实名认证再投标！")) {
				AndroidUtils.Toast(this, msg);
				AndroidUtils.gotoAuthen(mActivity, "", true);
			}else if (msg.equals("可用余额不足")) {
				showAuthDialog();
			}
			else {
				AndroidUtils.Toast(this, msg);
			}
		}
	}

	@Override
	public void bidImgCodeReslut(ResponseBaseBean response) {

		KLog.e("投标图形验证码状态--->" + response.getR());
		if (response.getR() == 1) {
			bidImgVtStatus = true;
		} else {
			bidImgVtStatus = false;
		}

	}

	private void setVtImage() {

	}

	private boolean bidImgVtStatus;
	/**
	 * On ACTION_DOWN the soft keyboard is hidden when the base class's isShouldHideInput accepts
	 * the focused view and touch; the event is still passed to super either way.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();

			if (isShouldHideInput(v, event)) {

				hideSoftInput(v.getWindowToken());

			}
		}

		return super.dispatchTouchEvent(event);
	}

	/**
	 * Detaches the presenter, drops the dialog references and clears the listener of the base
	 * class's loadDataUtil before releasing it.
	 */
	@Override
	protected void onDestroy() {
		presenter.detachView();
		dlg = null;
		mimaDlg = null;
		loading = null;
		if(loadDataUtil != null) {
			loadDataUtil.setHttpListener(null);
			loadDataUtil = null;
		}
		super.onDestroy();
	}

	/**
	 * 托管投标冻结资金请求
	 * @param response
	 */
	protected void tenderHXTG(BuyBean response) {
		JSONObject jsonObject = new JSONObject();
		BuyBean.DataBean.ReqBean req = response.getData().getReq();
		try {
			jsonObject.put("merBillNo", req.getMerBillNo());
			jsonObject.put("merDate", req.getMerDate());
			jsonObject.put("projectNo", req.getProjectNo());
			jsonObject.put("bizType", req.getBizType());
			jsonObject.put("regType", req.getRegType());
			jsonObject.put("contractNo", req.getContractNo());
			jsonObject.put("authNo", req.getAuthNo());
			jsonObject.put("trdAmt", req.getTrdAmt());
			jsonObject.put("merFee", req.getMerFee());
			jsonObject.put("freezeMerType", req.getFreezeMerType());
			jsonObject.put("ipsAcctNo", req.getIpsAcctNo());
			jsonObject.put("otherIpsAcctNo", req.getOtherIpsAcctNo());
			jsonObject.put("webUrl", req.getWebUrl());
			jsonObject.put("s2SUrl", req.getS2SUrl());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String operationType = "trade.freeze";
		String merchantID = response.getData().getMerchantID();
		String request = DES.encrypt3DES(jsonObject.toString(), "", "");
		String appendStr = operationType + merchantID + request;
		String sign = MD5.sign(appendStr);
		Bundle args = new Bundle();
		args.putString("operationType", operationType);
		args.putString("merchantID", merchantID);
		args.putString("sign", sign);
		args.putString("request", request);
		StartPluginTools.start_p2p_plugin("BIDDING",this, args, 1);
	}

	@Override
	protected void onNewIntent(Intent data) {
		Bundle bundle = data.getExtras();
		KLog.e("11111111111111111");
		if(null != bundle) {
			KLog.e("2222222222222222222");
			Float money = Float.valueOf(price);
			Map<String, String> map_value = new HashMap<>();
			map_value.put("bid", bid);

			MobclickAgent.onEventValue(this, "product_goumai_chenggong",
					map_value, money.intValue());
			AndroidUtils.Toast(this, msg);
			dlg.cancel();
			finish();
		}
	}

	/**
	 * Asks the user to confirm while showing the remaining amount; the positive button continues
	 * into putPwdAndBuy.
	 */
	private void showDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("现在标的可投金额为" + maxketou + "确定继续投资?");
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				putPwdAndBuy();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();

			}
		});
		builder.create().show();
	}

	/**
	 * Prompt shown when the balance is too low; choosing to go on leads to gotoAnthen.
	 */
	private void showAuthDialog() {
		SelfDialog selfDialog = new SelfDialog(this, SelfDialog.DialogType.style_normal);
		selfDialog.setTitle("可用余额不足");
		selfDialog.setMessage("是否前往充值?");

		selfDialog.setYesOnclickListener("前往", new SelfDialog.onYesOnclickListener() {
			@Override
			public void onYesClick() {
				selfDialog.dismiss();
				gotoAnthen();
			}
		});
		selfDialog.setNoOnclickListener("取消", new SelfDialog.onNoOnclickListener() {
			@Override
			public void onNoClick() {
				selfDialog.dismiss();
			}
		});
		selfDialog.show();
	}
	
	/**
	 * Verified users go to the recharge screen chosen by ProjectConfig.isPayType. For the default
	 * type a bound card is also required, and the account, name and myTitle (as back title) are
	 * passed along. Unverified users get the verification dialog instead.
	 */
	private void gotoAnthen() {
		if(renzheng){
			if(ProjectConfig.isPayType.equals("环迅")){
				Tools.gotoActivity(BidActivity.this, HXTGRechargeActivity.class,true);
			}else if(ProjectConfig.isPayType.equals("富友托管")){
				Tools.gotoActivity(BidActivity.this,FYTGRechargeActivity.class,true);
			}
			else{
				if(bangka){
				Bundle bundles = new Bundle();
				bundles.putString("account", myApplication.getAccount());
				bundles.putString("name", myApplication.getAccountName());
				bundles.putString("BACK_TITLE",myTitle);
				Tools.gotoActivity(BidActivity.this, RechargeNewActivity.class,true,bundles);}
				else{
					AndroidUtils.Toast(mActivity,
							"您还未绑定银行卡,请前往我的账户绑定银行卡");

				}
			}
		}else{
            showAuthenDialog();
		}
	}

	/**
	 * Not cancelable, so only its two buttons close it. The width is 80% of the display, for
	 * example 1080 px gives 864.
	 */
	private void showAuthenDialog(){
		authenDialog = new Dialog(mActivity,R.style.PswDialog);
		View dialogView = LayoutInflater.from(mActivity).inflate(
				R.layout.authen_dialog, null);
		authenDialog.setContentView(dialogView);
		TextView cancel = (TextView) dialogView.findViewById(R.id.authen_cancle);
		TextView confirm = (TextView) dialogView.findViewById(R.id.authen_confirm);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authenDialog.dismiss();
			}
		});
		confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				authenDialog.dismiss();
				AndroidUtils.gotoAuthen(mActivity,"",true);
			}
		});
		Window window = authenDialog.getWindow();
		WindowManager.LayoutParams params = window.getAttributes();
		window.setGravity(Gravity.CENTER);
		params.width = (int)(0.8 * mActivity.getWindowManager().getDefaultDisplay().getWidth());
		params.height = WindowManager.LayoutParams.WRAP_CONTENT;
		params.alpha = 1.0F;
		window.setAttributes(params);
		authenDialog.setCancelable(false);
		authenDialog.show();
	}
}
