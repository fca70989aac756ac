/*
 * Unlocks the app with the gesture pattern stored under "shoushi". Failures are counted in the
 * "cishu" preference, which persists across launches; the count drives the remaining-attempts tip,
 * and the fifth failure closes the screen and opens RegisterActivity. On success the screen goes
 * straight to MainActivity when "loginState" is true. Otherwise it logs in again with the stored
 * sid, username and password through loadDataUtil, and the reply reaches getLoginResult through
 * httpOnSuccess. Reaching MainActivity by either path resets "cishu" to "0".
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.LoginInfoBean;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.gesturepw.GestureContentView;
import com.sytezo.qiantuhao.gesturepw.GestureDrawline;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.json.JSONObject;

/**
 * 文件名：GestureVerifyActivity
 * 功能：手势验证
 */
public class GestureVerifyActivity extends BaseFragmentActivity implements View.OnClickListener {


	private long mExitTime = 0;

	private final int HTTP_LOGIN = 0x33;

	public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";

	public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";

	private ImageView mImgUserLogo;

	private TextView mTextTitle;

	private TextView mTextCancel;

	private TextView mTextOther;

	private RelativeLayout mTopLayout;

	private FrameLayout mGestureContainer;

	private GestureContentView mGestureContentView;

	private TextView mTextTip;

	private TextView mTextForget;

	private String mParamPhoneNumber;

	private int mParamIntentCode;

	private Activity mActivity;

	/**
	 * Number of failed attempts so far, loaded from "cishu"; the tips show 5 minus this value as
	 * the attempts left.
	 */
	private int index = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_verify);

		mActivity = this;
		ObtainExtraData();

		setUpViews();
		setUpListeners();
	}

	private void ObtainExtraData() {
		mParamPhoneNumber = getIntent().getStringExtra(PARAM_PHONE_NUMBER);
		mParamIntentCode = getIntent().getIntExtra(PARAM_INTENT_CODE, 0);
	}

	private void setUpViews() {
		mTopLayout = (RelativeLayout) findViewById(R.id.top_layout_ss);
		mTextTitle = (TextView) findViewById(R.id.text_title_ss);
		mTextCancel = (TextView) findViewById(R.id.text_cancel_ss);
		//是否不显示手势界面上面的取消按钮
		String isneedhide = getIntent().getStringExtra("isneedhide");
		// Only the exact string "1" hides the cancel label and retitles the screen; a missing
		// extra leaves both as the layout defines them.
		if(isneedhide!=null&&isneedhide.equals("1")){
			mTextCancel.setVisibility(View.GONE);
			mTextTitle.setText("解锁");
		}

		mTextTip = (TextView) findViewById(R.id.text_phone_number_ss);

		String cishu = PreferencesUtils.getString(mActivity, "cishu", "0");
		// Integer.valueOf throws NumberFormatException if the stored string is not a number. A
		// stored "2" gives the tip 还可以再输入3次, while "0" shows the plain prompt.
		index = Integer.valueOf(cishu);
		if(index == 0){
			mTextTip.setText("请输入手势密码");
		}else{
			mTextTip.setText("还可以再输入" + (5 - index) + "次");
		}

		// 手势
		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container_ss);
		// 手势密码错而无法验证，点击忘记手势进入输入密码界面
		mTextForget = (TextView) findViewById(R.id.text_forget_gesture_ss);

		String mShoushi = PreferencesUtils.getString(this, "shoushi");
		// 判断手势密码是否正确的界面及手势的界面效果
		mGestureContentView = new GestureContentView(this, true,
				mShoushi, new GestureDrawline.GestureCallBack() {

					@Override
					public void onGestureCodeInput(String inputCode) {

					}

					@Override
					public void checkedSuccess() {
						mGestureContentView.clearDrawlineState(0L);
						// With loginState true the session is reused and MainActivity opens at
						// once; otherwise a login request is sent and the screen stays open until
						// its reply is handled.
						boolean loginState = PreferencesUtils.getBoolean(mActivity, "loginState");
						if(loginState){//直接进入主页面
							Toast.makeText(GestureVerifyActivity.this, "解锁成功", 1000).show();
							PreferencesUtils.putString(mActivity, "cishu", "0");
							AndroidUtils.gotoActivity(mActivity, MainActivity.class,true);
							finish();
						}else{//登录,再进入主页
							RequestParams params = new RequestParams();
							params.put("at", myApplication
									.getAccessToken());
							params.put("sid",
									PreferencesUtils.getString(mActivity, "sid"));
							params.put("username",
									PreferencesUtils.getString(mActivity, "username"));
							params.put("password",
									PreferencesUtils.getString(mActivity, "password"));
							// The reply is handled in httpOnSuccess, which matches it by
							// URLConstants.login.
							loadDataUtil.loadData(URLConstants.login, params);
						}
					}

					@Override
					public void checkedFail() {
						// When index is above zero, the count is re-read from "cishu" before one
						// is added, so the stored value is the one incremented; from zero it is
						// simply incremented.
						if (index > 0) {
							String cishu = PreferencesUtils.getString(mActivity, "cishu");
							index = Integer.valueOf(cishu);
							index = index +1;
						}else{
							index = index +1;
						}

						mGestureContentView.clearDrawlineState(1300L);
						mTextTip.setText("图案错误,还可以再输入" + (5 - index) + "次");
						// 左右移动动画
						Animation shakeAnimation = AnimationUtils
								.loadAnimation(GestureVerifyActivity.this,
										R.anim.shake);
						mTextTip.startAnimation(shakeAnimation);
						String indexString = String.valueOf(index);
						PreferencesUtils.putString(mActivity, "cishu", indexString);
						// The check comes after the save, so the fifth failure is recorded as "5"
						// before leaving. For example, starting from "3", one failure gives 4 and
						// the tip 还可以再输入1次; the next gives 5, the tip shows 0, and the screen
						// closes and opens RegisterActivity.
						if (index > 4) {
							finish();
							AndroidUtils.Toast(mActivity, "请重新登录");
							AndroidUtils.gotoActivity(mActivity, RegisterActivity.class, true);
						}
					}

				});

		mGestureContentView.setParentView(mGestureContainer);
	}

	/**
	 * 保存登陆信息
	 *
	 * @param loginInfo
	 */
	private void saveLoginInfo(LoginInfoBean loginInfo) {
		// Besides storing the session, setting loginState to true lets the next successful unlock
		// skip the network login.
		PreferencesUtils.putString(this, "uid", loginInfo.getUid());
		PreferencesUtils.putString(this, "sid", loginInfo.getSid());
		PreferencesUtils.putString(this, "username", loginInfo.getUname());
		PreferencesUtils.putBoolean(this, "loginState", true);
		myApplication.setSid(loginInfo.getSid());
		myApplication.setUid(loginInfo.getUid());
		myApplication.setUser_name(loginInfo.getUname());

	}


	private void setUpListeners() {
		mTextCancel.setOnClickListener(this);
		mTextForget.setOnClickListener(this);
	}


	/**
	 * A reply whose "r" is "1" carries the user in "item", which is parsed and saved before
	 * MainActivity opens; any other "r" shows the server's "msg". A missing "r" or an unparsable
	 * item throws into the catch, which prints the trace.
	 */
	public void getLoginResult(String method_name, int code, JSONObject response) {
		try {
			if (response.get("r").toString().equals("1")) {
				LoginInfoBean loginInfoModel = JSON.parseObject(response.optJSONObject("item").toString(), LoginInfoBean.class);
				saveLoginInfo(loginInfoModel);
				finish();
				Intent intent = new Intent();
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setClass(this, MainActivity.class);
				startActivity(intent);
				PreferencesUtils.putString(mActivity, "cishu", "0");
				AndroidUtils.Toast(this, "登陆成功");
				return;
			}
			AndroidUtils.Toast(this, response.optString("msg"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void httpOnSuccess(String method_name, int code, JSONObject response) {
		super.httpOnSuccess(method_name, code, response);
		// Only replies to the login request reach getLoginResult; any other reply gets just the
		// base handling.
		if (URLConstants.login.equals(method_name)) {
			getLoginResult(method_name, code, response);
		}
	}

	private String getProtectedMobile(String phoneNumber) {
		// Returns "" for null, empty or fewer than 11 characters. Otherwise it keeps characters
		// 0–2 and 7–10 with four asterisks between them and drops anything past the eleventh, so
		// "abcdefghijk" becomes "abc****hijk".
		if (TextUtils.isEmpty(phoneNumber)
				|| phoneNumber.length() < 11) {
			return "";
		}
		StringBuilder builder = new StringBuilder();
		builder.append(phoneNumber.subSequence(0, 3));
		builder.append("****");
		builder.append(phoneNumber.subSequence(7, 11));
		return builder.toString();
	}


	@Override
	public void onClick(View v) {

		// Cancel only closes this screen; the forget label opens RegisterActivity.
		switch (v.getId()) {
		case R.id.text_cancel_ss:
			finish();
			break;
		case R.id.text_forget_gesture_ss:
			AndroidUtils.gotoActivity(mActivity, RegisterActivity.class,true);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		if(loadDataUtil!=null){
			loadDataUtil.setHttpListener(null);
			loadDataUtil=null;
		}
		super.onDestroy();
	}
}
