/*
 * Runs a phone registration and login screen built on one ViewFlipper. Page 0 takes the phone
 * number; the server check then shows page 1 for registration or page 2 for password login.
 * Handlers validate input and call the RegisterPresenter, whose results return through
 * RegisterView callbacks that switch pages, show toasts or save the session. currentStep mirrors
 * the shown page for the back handlers and notifyHeader. A Timer feeds a main-thread Handler once
 * a second to run the SMS resend countdown.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.LoginBean;
import com.sytezo.qiantuhao.bean.LoginInfoBean;
import com.sytezo.qiantuhao.bean.RegisterBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.presenter.RegisterPresenter;
import com.sytezo.qiantuhao.presenter.RegisterPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.EditTextDateFormat;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 用户注册/登陆
 */
public class RegisterActivity extends BaseFragmentActivity implements RegisterView{
	@BindView(R.id.nav_main_title)
	TextView titleText;
	@BindView(R.id.nav_left_title)
	TextView cancelText;
	@BindView(R.id.register_step1_phone)
	EditText phoneNumText;
	@BindView(R.id.username)
	EditText username;                  //用户名
	@BindView(R.id.register_step1_next_step)
	Button step1NextStepBtn;
	@BindView(R.id.nav_left_layout)
	RelativeLayout nav_left_layout;
	@BindView(R.id.nav_left_img)
	ImageView backBtn;
	@BindView(R.id.reg_viewflipper)
	ViewFlipper viewFlipper;
	@BindView(R.id.register_step4_pwd)
	EditText loginPwdText;
	@BindView(R.id.register_step2_phone_authcode)
	EditText authcodeText;
	@BindView(R.id.register_step3_pwd)
	EditText pwdText;
	@BindView(R.id.register_step3_confirm_pwd)
	EditText confirmPwdText;
    @BindView(R.id.register_step3_recommend)
    EditText commendPwdText;
	@BindView(R.id.register_step3_complete)
	Button completeBtn;
	@BindView(R.id.register_step2_get_sms_btn)
	Button getAuthCodeBtn;
	@BindView(R.id.register_newguy)
	ImageView bottomXinRen;
	@BindView(R.id.register_step2_success_tip)
	TextView step2TipText;
	@BindView(R.id.activity_reg_step2_agreement)
	CheckBox mCheckBox;
	@BindView(R.id.register_step4_login)
	Button loginBtn;
	@BindView(R.id.register_step4_forget_pwd)
	TextView forgetPwd;
	@BindView(R.id.service_agreement)
	TextView service;
	@BindDrawable(R.drawable.register_new_alun)
	Drawable register_new_alun;
	@BindDrawable(R.drawable.register_new_hongbao)
	Drawable register_new_hongbao;
	@BindView(R.id.tv_exist)
	TextView tv_exist;
	@BindView(R.id.img_code_layout)
	LinearLayout img_code_layout;
	@BindView(R.id.img_code)
	EditText img_code;
	@BindView(R.id.code_img)
	ImageView code_img;
	/**
	 * Index of the ViewFlipper child on show (0, 1 or 2). Each page change sets it together with
	 * setDisplayedChild.
	 */
	private int currentStep = 0;
	/**
	 * Countdown in seconds for the resend button: decremented each tick in smsAuthCode and reset
	 * to 60 by stopTimer.
	 */
	private int SMS_CODE_TIME = 60;
	private Timer timer;
	private TimerTask timerTask;
	/**
	 * Holds the "flag" intent extra, which is null when the extra is absent. saveLoginInfo sends
	 * login_success only when Utility.isEmpty(flag) is true.
	 */
	private String flag = "";
	private String sid = "";
	private String salt = "";
	private String cd = "";
	private RegisterPresenter presenter;
	/**
	 * Compared with the result code, not the request code, in onActivityResult.
	 */
	private static final int FIND_PSW_OK = 88;

	/**
	 * Created on the main thread while the activity is constructed, so messages from the Timer
	 * thread are handled on the UI thread. In a what == 1 message, arg1 carries the seconds left:
	 * above 0 updates the label, 0 ends the countdown.
	 */
	private Handler timerHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					int time = msg.arg1;
					if (time > 0) {
						getAuthCodeBtn.setText(time + "s后重发");
					} else {
						stopTimer();
					}
					break;

				default:
					break;
			}
		}
	};

	/**
	 * Cancelling the Timer also stops its task. Runs when the count reaches 0 or the SMS request
	 * fails.
	 */
	private void stopTimer() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		getAuthCodeBtn.setEnabled(true);
		getAuthCodeBtn.setClickable(true);
		SMS_CODE_TIME = 60;
		getAuthCodeBtn.setText("重新获取验证码");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reg_layout);
		// bind must follow setContentView so the views exist. The presenter is attached before
		// initView, whose username focus listener calls it.
		ButterKnife.bind(this);
		presenter=new RegisterPresenterImpl();
		presenter.attachView(this);
		flag = getIntent().getStringExtra("flag");
		initView();
	}

	private void initView() {
		//标题
		cancelText.setText("取消");
		titleText.setText("填写手机号");
		cancelText.setVisibility(View.VISIBLE);
		nav_left_layout.setClickable(true);
		EditTextDateFormat.phoneNumAddSpace(phoneNumText);
		if ("dsd".equals("xiaojiujinfu")){
			bottomXinRen.setVisibility(View.VISIBLE);
		}
		if (ProjectConfig.isNeedUserName){
			username.setVisibility(View.VISIBLE);
		}else {
			username.setVisibility(View.GONE);
		}
		// On focus loss, an empty name shows a red notice right away. Otherwise the name goes to
		// presenter.checkuserName, and checkUserNameResult updates the same notice.
		username.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (!hasFocus){
					KLog.e("失去焦点");
					String userName = username.getText().toString();
					if (TextUtils.isEmpty(userName)) {
						tv_exist.setVisibility(View.VISIBLE);
						tv_exist.setText("* 用户名为空");
						tv_exist.setTextColor(getResources().getColor(R.color.red));
					} else {
						presenter.checkuserName(myApplication.getAccessToken(),userName);
					}
				}
			}
		});

		//判断是否需要图形验证
		if (ProjectConfig.isNeedImageCode){
			img_code_layout.setVisibility(View.VISIBLE);
			loadCodeImg();
		}else {
			img_code_layout.setVisibility(View.GONE);
		}

	}

	/**
	 * Page 0 finishes with a slide-down animation and broadcasts login_out. Pages 1 and 2 return
	 * to page 0 and clear the login password. After finish, currentStep is still 0, so the later
	 * branches skip.
	 */
	@OnClick(R.id.nav_left_layout)
	void back(View view) {
		if (currentStep == 0) {
			finish();
			overridePendingTransition(R.anim.enter_hold_view, R.anim.exit_slidedown);
			sendBroadcast(new Intent("login_out"));
		}
		if (currentStep == 1) {
			currentStep = 0;
			viewFlipper.setDisplayedChild(0);
			notifyHeader(currentStep);
			loginPwdText.setText("");
		} else if (currentStep == 2) {
			currentStep = 0;
			viewFlipper.setDisplayedChild(0);
			notifyHeader(currentStep);
			loginPwdText.setText("");
		}
	}

	@OnClick(R.id.code_img)
	void ImageCode(View view){
		loadCodeImg();
	}

	//获取验证码图片
	private void loadCodeImg(){
		// The URL carries the access token, the channel as sid, vt=reg and the current millisecond
		// time. The changing time gives each request a new URL, so Picasso's URL-keyed cache does
		// not show the old image.
		KLog.e(URLConstants.codeUrl+myApplication.getAccessToken()+"&sid="+ Constants.ONLINE.CHANNEL +"&vt=reg&t="+System.currentTimeMillis());
		Picasso.with(this).load(URLConstants.codeUrl+myApplication.getAccessToken()+"&sid="+Constants.ONLINE.CHANNEL+"&vt="
				+"reg"+"&t="+System.currentTimeMillis()).into(code_img);
	}

	@OnClick(R.id.service_agreement)
	void agreement() {
		MobclickAgent.onEvent(this,"login_regist_xieyi");
		Bundle bundle = new Bundle();
		bundle.putString("url", URLConstants.service);
		bundle.putString("title", "服务协议");
		AndroidUtils.gotoActivity(this, WebViewActivity.class, true, bundle);
	}

	@OnClick(R.id.register_step1_next_step)
	void nextStep() {
		// Spaces are removed before the check; checkUserResult picks the next page.
		String phoneNum = phoneNumText.getText().toString().replaceAll(" ", "");
		if (!Utility.isEmpty(phoneNum)) {
			presenter.checkuser(myApplication.getAccessToken(),phoneNum);
		} else {
			AndroidUtils.Toast(this, "请输入手机号");
		}
	}

	@OnClick(R.id.register_step2_get_sms_btn)
	void smsBtn() {
		MobclickAgent.onEvent(this,"login_regist_yanzhengma");
		String phoneNum = phoneNumText.getText().toString().replaceAll(" ", "");
		step2TipText.setText(String.format(getResources().getString(R.string.register_step2_send_sms_tip), Utility.replaceNum(phoneNum)));
		// When image captcha is on, an empty captcha field stops both the countdown and the SMS
		// request.
		if (ProjectConfig.isNeedImageCode){
			if (!Utility.isEmpty(StringUtil.getTextString(img_code))){
				smsAuthCode(true);
			}else {
				AndroidUtils.Toast(this,"请输入图形验证码");
			}
		}else {
			smsAuthCode(true);
		}
	}

	@OnClick(R.id.register_step3_complete)
	void complete() {
		MobclickAgent.onEvent(this,"login_regist_queding");
		// A name is required only when ProjectConfig asks for one. With an empty SMS code, reg is
		// skipped without a message.
		if (ProjectConfig.isNeedUserName&&Utility.isEmpty(username.getText().toString())){
			AndroidUtils.Toast(this, "请输入用户名");
			return;
		}
		if (!Utility.isEmpty(authcodeText.getText().toString())) {
			reg();
		}
	}

	@OnClick(R.id.register_step4_login)
	void login() {
		MobclickAgent.onEvent(this,"login_denglu_mima");
		String phoneNum = StringUtil.getTextString(phoneNumText).replaceAll(" ", "");
		String loginPwd = StringUtil.getTextString(loginPwdText);
		if (Utility.isEmpty(phoneNum) || Utility.isEmpty(loginPwd)) {
			AndroidUtils.Toast(RegisterActivity.this, "相关信息不能为空");
		} else {
			phoneNum = StringUtil.getTextString(phoneNumText).replace(" ", "");
			loginPwd = StringUtil.getTextString(loginPwdText);
			presenter.login(myApplication.getAccessToken(),phoneNum,loginPwd);
		}
	}

	@OnClick(R.id.register_step4_forget_pwd)
	void forgetPwd() {
		MobclickAgent.onEvent(this,"login_wangji");
		Intent intent = new Intent(RegisterActivity.this, FindLoginPwActivity.class);
		intent.putExtra("phoneNum", StringUtil.getTextString(phoneNumText));
		startActivityForResult(intent, 0);
	}

	/**
	 * The length counts any spaces in the field: 12 characters keep the button disabled, 13 or
	 * more enable it.
	 */
	@OnTextChanged(R.id.register_step1_phone)
	void phoneNumTextChanged(CharSequence text) {
		if (text.length() >= 13) {
			step1NextStepBtn.setEnabled(true);
		} else {
			step1NextStepBtn.setEnabled(false);
		}
	}

	/**
	 * The setText("") calls made on page switches also run this handler and disable the login
	 * button.
	 */
	@OnTextChanged(R.id.register_step4_pwd)
	void loginPwdTextChanged(CharSequence text) {
		if (text.length() > 0) {
			loginBtn.setEnabled(true);
		} else {
			loginBtn.setEnabled(false);
		}
	}

	/**
	 * This and the three handlers below enable completeBtn only when password, confirmation and
	 * SMS code are non-empty and the box is checked. Each tests its own new value and reads the
	 * other three from the views, so the last change decides. For example, with all fields filled,
	 * unchecking the box disables the button.
	 */
	@OnTextChanged(R.id.register_step3_pwd)
	void PwdTextChanged(CharSequence text) {
		if (text.length() > 0 && !Utility.isEmpty(StringUtil.getTextString(confirmPwdText)) && !Utility.isEmpty(StringUtil.getTextString(authcodeText)) && mCheckBox.isChecked()) {
			completeBtn.setEnabled(true);
		} else {
			completeBtn.setEnabled(false);
		}
	}

	@OnTextChanged(R.id.register_step3_confirm_pwd)
	void confirmTextChanged(CharSequence text) {
		if (text.length() > 0 && !Utility.isEmpty(StringUtil.getTextString(pwdText)) && !Utility.isEmpty(StringUtil.getTextString(authcodeText)) && mCheckBox.isChecked()) {
			completeBtn.setEnabled(true);
		} else {
			completeBtn.setEnabled(false);
		}
	}

	@OnTextChanged(R.id.register_step2_phone_authcode)
	void authCodeTextChanged(CharSequence text) {
		if (text.length() > 0 && !Utility.isEmpty(StringUtil.getTextString(confirmPwdText)) && !Utility.isEmpty(StringUtil.getTextString(pwdText)) && mCheckBox.isChecked()) {
			completeBtn.setEnabled(true);
		} else {
			completeBtn.setEnabled(false);
		}
	}

	@OnCheckedChanged(R.id.activity_reg_step2_agreement)
	void agreement(boolean checked) {
		if (checked && !Utility.isEmpty(StringUtil.getTextString(pwdText)) && !Utility.isEmpty(StringUtil.getTextString(confirmPwdText)) && !Utility.isEmpty(StringUtil.getTextString(authcodeText))) {
			completeBtn.setEnabled(true);
		} else {
			completeBtn.setEnabled(false);
		}
	}

	/**
	 * sid, salt and cd must be taken from the response before saveLoginInfo, which hashes with
	 * salt and cd. Any r other than 1 is reported as a wrong password.
	 */
	@Override
	public void getLoginResult(LoginBean responseData) {
		if (responseData.getR()==1){
			sid=responseData.getCdBean().getSid();
			salt=responseData.getCdBean().getSalt();
			cd=responseData.getCdBean().getCd()+"";
			saveLoginInfo(responseData.getItem(), loginPwdText.getText().toString());
			Intent i = new Intent(this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			AndroidUtils.Toast(this, "登陆成功");
			RegisterActivity.this.finish();
		}else {
			AndroidUtils.Toast(this, "密码错误");
		}
	}

	/**
	 * 短信验证码
	 *
	 */
	private void smsAuthCode(final boolean sendCode) {
		// The task runs at once and then every 1000 ms. Each run sends SMS_CODE_TIME and then
		// decrements it, so the handler gets 60, 59 … 1, then 0 at the 60-second tick, when
		// stopTimer ends it. An earlier task is cancelled first.
		timer= new Timer();
		if (timerTask != null) {
			timerTask.cancel();
		}
		timerTask = new TimerTask() {
			public void run() {
				android.os.Message message = new android.os.Message();
				message.what = 1;
				message.arg1 = SMS_CODE_TIME--;
				timerHandler.sendMessage(message);
			}
		};
		timer.schedule(timerTask, 0, 1000);
		getAuthCodeBtn.setClickable(false);
		getAuthCodeBtn.setEnabled(false);
		if (sendCode){
			getSmsCode();
		}
	}

	private void getSmsCode(){
		String mobile = StringUtil.getTextString(phoneNumText).replaceAll(" ", "");
		Map<String, String> params = new HashMap<>();
		params.put("at", myApplication.getAccessToken());
		params.put("mobile", mobile);

		//判断是否需要验证码
		if (ProjectConfig.isNeedImageCode){
			params.put("captcha",img_code.getText().toString());
			params.put("vt","reg");
			params.put("sid",Constants.ONLINE.CHANNEL);
		}
		presenter.mrcode(params);
	}

	@Override
	public void getMrcodeResult(ResponseBaseBean responseData) {
		// A failed send stops the countdown so the button works again; the server message is shown
		// either way.
		if (responseData.getR()==1){
			step2TipText.setVisibility(View.VISIBLE);
		}else {
			stopTimer();
		}
		AndroidUtils.Toast(this, responseData.getMsg());

	}

	@Override
	public void checkUserResult(ResponseBaseBean responseData) {
		// r == 1 opens page 1. A message equal to the fixed registered-number text opens the login
		// page; any other failure just shows the message.
		if (responseData.getR()==1){
			AndroidUtils.Toast(this, responseData.getMsg());
			MobclickAgent.onEvent(this,"login_regist_jinru");
			viewFlipper.setDisplayedChild(1);
			currentStep = 1;
			notifyHeader(currentStep);
		}else if ("此手机号已被注册".equals(responseData.getMsg())){
			MobclickAgent.onEvent(this,"login_shoujihao");
			viewFlipper.setDisplayedChild(2);
			currentStep = 2;
			notifyHeader(currentStep);
			loginPwdText.setText("");
		}else {
			AndroidUtils.Toast(this, responseData.getMsg());
		}
	}

	@Override
	public void checkUserNameResult(ResponseBaseBean responseData) {
		if (responseData.getR()==1){
			KLog.e(responseData.getMsg());
			tv_exist.setVisibility(View.VISIBLE);
			tv_exist.setText("* 用户名可以使用");
			tv_exist.setTextColor(getResources().getColor(R.color.green));
		}else {
			KLog.e(responseData.getMsg());
			tv_exist.setVisibility(View.VISIBLE);
			tv_exist.setText(String.format("*%s",responseData.getMsg()));
			tv_exist.setTextColor(getResources().getColor(R.color.red));
		}
	}

	/**
	 * 注册
	 *
	 */
	private void reg() {
		// Both passwords must be non-empty and equal. The password is sent as its MD5, and tjr and
		// username are added only when filled in.
		String phoneNum = StringUtil.getTextString(phoneNumText).replaceAll(" ", "");
		String pwd = StringUtil.getTextString(pwdText);
		String confirmPwd = StringUtil.getTextString(confirmPwdText);
		String authCode = StringUtil.getTextString(authcodeText);
		String commendPwd = StringUtil.getTextString(commendPwdText);
		String uname = StringUtil.getTextString(username);
		if (!Utility.isEmpty(pwd) && !Utility.isEmpty(confirmPwd)) {
			if (!pwd.equals(confirmPwd)) {
				AndroidUtils.Toast(this, "两次输入的密码不一致");
			} else {
				Map<String, String> params=new HashMap<>();
				params.put("at",myApplication.getAccessToken());
				params.put("mobile",phoneNum);
				params.put("password",MD5Util.MD5(pwd));
				params.put("verycode",authCode);
				if (!Utility.isEmpty(commendPwd)){
					params.put("tjr",commendPwd);
				}
				//用户名
				if (!Utility.isEmpty(uname)){
					params.put("username",uname);
				}
				presenter.register(params);
			}
		} else {
			AndroidUtils.Toast(this, "请输入密码");
		}
	}

	@Override
	public void getRegisterResult(RegisterBean responseData) {
		// sid, salt and cd are not read from this response, so saveLoginInfo hashes with the
		// values those fields already hold.
		if (responseData.getR()==1){
			AndroidUtils.Toast(this, responseData.getMsg());
			saveLoginInfo(responseData.getItem(), pwdText.getText().toString());
			Intent i = new Intent(this, MainActivity.class);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(i);
			finish();
		}else {
			AndroidUtils.Toast(RegisterActivity.this, responseData.getMsg());
		}
	}

	@Override
	public void showDialog() {
		showProgressDialog();
	}

	@Override
	public void dismissDialog() {
		dismissProgressDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any returning activity with FIND_PSW_OK switches to the login page with the password
		// field cleared.
		switch (resultCode) {
			case FIND_PSW_OK:
				currentStep = 2;
				viewFlipper.setDisplayedChild(2);
				notifyHeader(currentStep);
				loginPwdText.setText("");
				break;
			default:
				break;
		}
	}

	/**
	 * 保存登录信息
	 *
	 * @param item
	 * @param loginPwd the password typed: the login's, or the one just registered
	 */
	private void saveLoginInfo(LoginInfoBean item, String loginPwd) {
		// The stored password is MD5(MD5(MD5(plain) + salt) + cd). The account saved is the phone
		// text with spaces removed.
		String pwda = MD5Util.MD5(loginPwd);
		String pwdb = MD5Util.MD5(pwda + salt);
		String pwdc = MD5Util.MD5(pwdb + cd);
		myApplication.setMobile(item.getMobile());
		PreferencesUtils.putString(this, "salt", salt);
		PreferencesUtils.putString(this, "cd", cd);
		PreferencesUtils.putString(this, "uid", item.getUid());
		PreferencesUtils.putString(this, "sid", item.getSid());
		PreferencesUtils.putString(this, "username", item.getUname());
		PreferencesUtils.putBoolean(this, "loginState", true);
		PreferencesUtils.putString(this, "account", StringUtil.getTextString(phoneNumText).replaceAll(" ", ""));
		PreferencesUtils.putString(this, "password", pwdc);
		PreferencesUtils.putString(this, "mobile", item.getMobile());
		myApplication.setUid(item.getUid());
		myApplication.setSid(item.getSid());
		Constants.ONLINE.SID = item.getSid();
		myApplication.setUserName(item.getUname());
		//調用设置用户身份标志
		myApplication.setUser_name(item.getMobile());
		if (Utility.isEmpty(flag)) {
			sendBroadcast(new Intent("login_success"));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The dialog is dismissed on every key. On pages 1 and 2, Back returns false without
		// calling super, so the default back handling does not run. Page 0 finishes and falls
		// through to super.
		dismissProgressDialog();
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (currentStep == 0) {
				finish();
				overridePendingTransition(R.anim.enter_hold_view, R.anim.exit_slidedown);
				sendBroadcast(new Intent("login_out"));
			}
			if (currentStep == 1) {
				currentStep = 0;
				viewFlipper.setDisplayedChild(0);
				notifyHeader(currentStep);
				loginPwdText.setText("");
				return false;
			} else if (currentStep == 2) {
				currentStep = 0;
				viewFlipper.setDisplayedChild(0);
				notifyHeader(currentStep);
				loginPwdText.setText("");
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * The parameter shadows the field. Case 0 shows the cancel text and hides the back arrow, the
	 * other cases swap them; pages 2 and 3 use register_new_alun at the bottom.
	 */
	private void notifyHeader(int currentStep) {
		switch (currentStep) {
			case 0:
				titleText.setText("填写手机号");
				cancelText.setVisibility(View.VISIBLE);
				backBtn.setVisibility(View.INVISIBLE);
				bottomXinRen.setImageDrawable(register_new_hongbao);
				break;
			case 1:
				titleText.setText("设置登陆密码");
				cancelText.setVisibility(View.INVISIBLE);
				backBtn.setVisibility(View.VISIBLE);
				bottomXinRen.setImageDrawable(register_new_hongbao);
				break;
			case 2:
				titleText.setText("输入登录密码");
				cancelText.setVisibility(View.INVISIBLE);
				backBtn.setVisibility(View.VISIBLE);
				bottomXinRen.setImageDrawable(register_new_alun);
				break;
			case 3:
				titleText.setText("填写登录密码");
				cancelText.setVisibility(View.INVISIBLE);
				backBtn.setVisibility(View.VISIBLE);
				bottomXinRen.setImageDrawable(register_new_alun);
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		// Cancelling the timer stops further ticks to the handler. The presenter is detached and
		// the inherited loadDataUtil listener cleared before super.onDestroy.
		if (timer != null) {
			timer.cancel();
		}
		presenter.detachView();
		if (loadDataUtil!=null){
			loadDataUtil.setHttpListener(null);
			loadDataUtil=null;
		}
		super.onDestroy();
	}
}
