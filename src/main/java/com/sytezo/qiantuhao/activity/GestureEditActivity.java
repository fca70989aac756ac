/*
 * Records a new gesture pattern in two steps: the first valid drawing is remembered and shown on
 * the lock indicator, and a second drawing must match it. A match stores the code under the
 * "shoushi" preference, sets "checked" to true, resets "cishu" to "0" and closes the screen. Every
 * other outcome in the callback, and a back press, writes "checked" as false. The reset label
 * returns the flow to the first step, so mIsFirstInput and mFirstPassword are the state that the
 * callback and onClick share.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.gesturepw.GestureContentView;
import com.sytezo.qiantuhao.gesturepw.GestureDrawline;
import com.sytezo.qiantuhao.gesturepw.LockIndicator;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

/**
 * 文件名：GestureEditActivity
 * 功能：手势设置
 */
public class GestureEditActivity extends BaseFragmentActivity  implements View.OnClickListener{

	public static final String PARAM_PHONE_NUMBER = "PARAM_PHONE_NUMBER";

	public static final String PARAM_IS_FIRST_ADVICE = "PARAM_IS_FIRST_ADVICE";

	public static final String PARAM_INTENT_CODE = "PARAM_INTENT_CODE";

	private TextView mTextTitle;

	private LockIndicator mLockIndicator;

	private TextView mTextReset;

	private FrameLayout mGestureContainer;

	private GestureContentView mGestureContentView;

	private TextView mTextTip;

	private String mParamPhoneNumber;

	private String mParamSetUpcode = null;

	private int mParamIntentCode;

	/** 是否第一次输入 */
	private boolean mIsFirstInput = true;

	/** 第一次输入的密码 */
	private String mFirstPassword = null;

	/** 确认的密码 */
	private String mConfirmPassword = null;
	/**
	 * Set to this in onCreate; the gesture callback passes it as the context for PreferencesUtils.
	 */
	private Activity mActivity;
	@Override

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_gesture_edit);
		
		this.mActivity=this;
		
		// 初始化一个显示各个点的viewGroup
		setUpViews();
		setUpListeners();
	}

	private void setUpViews() {
		mTextTitle = (TextView) findViewById(R.id.text_title_ss);
		
		mTextReset = (TextView) findViewById(R.id.text_reset_ss);
		// 是否设置了密码，即是否是第一次，如果不是第一次就不能点击
		mTextReset.setClickable(false);
		mLockIndicator = (LockIndicator) findViewById(R.id.lock_indicator_ss);
		mTextTip = (TextView) findViewById(R.id.text_tip_ss);

		mGestureContainer = (FrameLayout) findViewById(R.id.gesture_container_ss);
		//手势的显示与点的显示
		mGestureContentView = new GestureContentView(this, false, "",
				new GestureDrawline.GestureCallBack() {
					// 设置手势操作必须经过的4个点
					@Override
					public void onGestureCodeInput(String inputCode) {
						// A code shorter than 4 characters, for example a 3-character one, is
						// rejected before mIsFirstInput is touched, so the user stays on the same
						// step.
						if (!isInputPassValidate(inputCode)) {
							mTextTip.setText("最少" + 4 + "个点");
							mGestureContentView.clearDrawlineState(0L);
							PreferencesUtils.putBoolean(mActivity, "checked",
									false);
							return;
						}
						// First step: once the code is stored, the reset label is made clickable
						// so the user can start over.
						if (mIsFirstInput) {
							// 第一次输入
							mFirstPassword = inputCode;
							// 更新显示中间的去掉链接虚线后的挂选小界面
							updateCodeList(inputCode);
							mGestureContentView.clearDrawlineState(0L);
							mTextReset.setClickable(true);
							mTextReset.setText(getString(R.string.reset_gesture_code));
							PreferencesUtils.putBoolean(mActivity, "checked",
									false);
						} else {
							if (inputCode.equals(mFirstPassword)) {
								Toast.makeText(
										GestureEditActivity.this,
										"设置成功",
										Toast.LENGTH_SHORT).show();
								mGestureContentView.clearDrawlineState(0L);

								PreferencesUtils.putString(mActivity, "shoushi",
										inputCode);
								PreferencesUtils.putBoolean(mActivity, "checked",
										true);
								PreferencesUtils.putString(mActivity, "cishu", "0");
								finish();

							} else {

								// mFirstPassword is kept on a mismatch, so each later drawing is
								// compared with the same first pattern until the reset label is
								// used.
								mTextTip.setText("两次图案不一致");
								// 左右移动动画
								Animation shakeAnimation = AnimationUtils
										.loadAnimation(GestureEditActivity.this,
												R.anim.shake);
								mTextTip.startAnimation(shakeAnimation);
								mGestureContentView.clearDrawlineState(1300L);
								PreferencesUtils.putBoolean(mActivity, "checked",
										false);
							}
						}
						// Reached after a valid first drawing and after a mismatch; from here on
						// onGestureCodeInput takes the confirm branch.
						mIsFirstInput = false;
					}

					@Override
					public void checkedSuccess() {

					}

					@Override
					public void checkedFail() {
					}
				});
		// 设置手势解锁显示到哪个布局里面
		mGestureContentView.setParentView(mGestureContainer);
		// 设置中间的解锁界面显示的信息，并设置界面效果
		updateCodeList("");
	}

	private void setUpListeners() {
		mTextReset.setOnClickListener(this);
	}
	
	private void updateCodeList(String inputCode) {
		// 更新轨迹
		mLockIndicator.setPath(inputCode);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();

		PreferencesUtils.putBoolean(mActivity, "checked", false);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.text_reset_ss:
			// Returns to the first step: the next valid drawing overwrites mFirstPassword, and the
			// indicator is given an empty path.
			mIsFirstInput = true;
			updateCodeList("");
			mTextTip.setText(getString(R.string.set_gesture_pattern));
			break;
		default:
			break;
		}

	}

	/**
	 * 判断输入密码是否合法
	 * @param inputPassword
	 * @return
	 */
	private boolean isInputPassValidate(String inputPassword) {
		// Null, empty or fewer than 4 characters is invalid: "123" fails and "1234" passes.
		if (TextUtils.isEmpty(inputPassword) || inputPassword.length() < 4) {
			return false;
		}
		return true;
	}

	@Override
	protected void onDestroy() {
		// Detaches and drops the loading helper inherited from the base activity before the base
		// class's own teardown.
		if(loadDataUtil!=null){
			loadDataUtil.setHttpListener(null);
			loadDataUtil=null;
		}
		super.onDestroy();
	}
}
