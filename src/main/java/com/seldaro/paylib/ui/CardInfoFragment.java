/*
 * Collects and checks card details for a payment order, asks the server for an SMS verification
 * code, and submits the payment, reading and writing the OrderInfo object it shares with
 * PayActivity. Each network call runs on its own background thread and posts its JSON reply to
 * mHandler, which switches on msg.what (0 code sent, 1 payment, 2 saved-card details) to update
 * views or move PayActivity to a result fragment. When a saved card is selected, onCreateView
 * fetches its details first and locks the inputs; otherwise checkInfo copies what the payer typed
 * into orderInfo before either request is built. The resend button also starts a 60-second
 * countdown kept in the volatile countdown field, which the handler resets to end early on
 * failure.
 */
package com.seldaro.paylib.ui;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.seldaro.paylib.CardInfo;
import com.seldaro.paylib.Constants;
import com.seldaro.paylib.LibHttpClient;
import com.seldaro.paylib.OrderInfo;
import com.seldaro.paylib.R;
import com.seldaro.paylib.util.AESCrypt;
import com.seldaro.paylib.util.Md5Encrypt;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class CardInfoFragment extends Fragment {

	private View view;
	/**
	 * Holds whichever progress dialog was shown last; mHandler cancels it on every reply, so all
	 * three request flows share this one reference.
	 */
	private ProgressDialog myDialog; // 弹出框
	private ArrayList<CardInfo> cardInfos;
	private ImageView title_back;
	/**
	 * Same object as PayActivity.orderInfo, so every setter called here is seen by the activity
	 * and the result fragments.
	 */
	private OrderInfo orderInfo;
	private TextView amount_money, card_type;
	private LinearLayout valid_layout, cvv2_layout,id_no_layout;
	private EditText card_no, user_name, valid_data, cvv2,id_no, phone_no, msm;
	private Button resend, next_btn;
	private CheckBox checkbox;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.fragment_card_info, null);
		orderInfo = ((PayActivity) getActivity()).orderInfo;
		// Indexed by orderInfo.getSelectIndex(); -1 means no saved card was picked, and any other
		// value must be a valid index into this list.
		cardInfos = ((PayActivity) getActivity()).userInfo.getCardInfos();

		// 软键盘弹出时平移窗口，不调整布局大小
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		title_back = (ImageView) view.findViewById(R.id.title_back);
		title_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().onBackPressed();
			}
		});

		amount_money = (TextView) view.findViewById(R.id.amount_money);
		card_type = (TextView) view.findViewById(R.id.card_type);
		valid_layout = (LinearLayout) view.findViewById(R.id.valid_layout);
		cvv2_layout = (LinearLayout) view.findViewById(R.id.cvv2_layout);
		id_no_layout = (LinearLayout) view.findViewById(R.id.id_no_layout);
		card_no = (EditText) view.findViewById(R.id.card_no);
		user_name = (EditText) view.findViewById(R.id.user_name);
		valid_data = (EditText) view.findViewById(R.id.valid_data);
		cvv2 = (EditText) view.findViewById(R.id.cvv2);
		id_no = (EditText) view.findViewById(R.id.id_no);
		phone_no = (EditText) view.findViewById(R.id.phone_no);
		msm = (EditText) view.findViewById(R.id.msm);
		resend = (Button) view.findViewById(R.id.resend);
		next_btn = (Button) view.findViewById(R.id.next_btn);
		checkbox = (CheckBox) view.findViewById(R.id.checkbox);


		// 如果为免密标志（且未选中常用卡），补全持卡人信息（姓名，证件，证件号码），不允许用户编辑
		// 否则，需要用户输入
		if (orderInfo.isRealPay() && orderInfo.getSelectIndex() == -1) {
			// With isRealPay and no saved card, name and ID come from the order and stay
			// read-only; checkInfo then skips the 18-character ID check.
			user_name.setEnabled(false);
			id_no.setEnabled(false);
			user_name.setText(orderInfo.getFullName());
			String idstr = orderInfo.getIdCard();
			// Keeps the first 6 and last 4 characters: for an 18-character ID, substring(6, 14) is
			// 8 characters and becomes 8 asterisks. The '*' stops checkInfo from copying this text
			// over orderInfo's full ID, and an ID shorter than 10 characters makes substring
			// throw.
			id_no.setText(idstr.replace(idstr.substring(6, idstr.length() - 4), "********"));
		} else if(orderInfo.getSelectIndex() != -1){

			//选择了常用卡,设置卡类型和支付渠道
			orderInfo.setCardAttr(cardInfos.get(orderInfo.getSelectIndex()).getCardAttr());
			// Card type and bank come from the saved card here so the label and row visibility
			// below match it before the bindInfo reply arrives.
			orderInfo.setBankName(cardInfos.get(orderInfo.getSelectIndex()).getBankName());
			orderInfo.setBankCode(cardInfos.get(orderInfo.getSelectIndex()).getBankCode());
		}

		amount_money.setText(orderInfo.getOrderAmt() + "元");
		//设置银行卡类型
		if (orderInfo.getCardAttr().equals("01")) {
			// cardAttr "01" hides the validity and CVV2 rows and adds the debit-card label; any
			// other value shows both rows with the credit-card label. getCardAttr() must be
			// non-null here or equals throws.
			id_no_layout.setVisibility(View.VISIBLE);
			valid_layout.setVisibility(View.GONE);
			cvv2_layout.setVisibility(View.GONE);
			card_type.setText(orderInfo.getBankName() + "借记卡");
		} else {
			id_no_layout.setVisibility(View.VISIBLE);
			valid_layout.setVisibility(View.VISIBLE);
			cvv2_layout.setVisibility(View.VISIBLE);
			card_type.setText(orderInfo.getBankName() + "信用卡");
		}

		// 获取验证码
		resend.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// checkInfo(false) checks everything except the SMS code field.
				if (checkInfo(false)) {// 点击获取短信验证码先验证用户输入是否正确
					getVerifyCode();
				}

			}
		});

		// 下一步
		next_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (checkInfo(true)) {// 先验证用户输入是否正确
					// The dialog is posted through runOnUiThread while the request is built on a
					// new thread; the reply reaches mHandler with what = 1.
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							myDialog = ProgressDialog.show(getActivity(), null,
									"正在支付中,请稍候...", true);
							myDialog.setCancelable(true);
						}
					});
					new Thread(new Runnable() {
						@Override
						public void run() {
							// Wire values: SMS code, card number, mobile and ID are AES-encrypted,
							// Base64-encoded and URL-encoded, while the callback URL and name are
							// only URL-encoded.
							LinkedHashMap<String, String> parame = new LinkedHashMap<String, String>();
							parame.put("orderId", orderInfo.getOrderId());
							parame.put("merchantId", orderInfo.getMerchantId());
							parame.put("transAmt", orderInfo.getOrderAmt());
							parame.put("notifyUrl",
									URLEncoder.encode(orderInfo.getCallbackUrl()));

							parame.put("validCode", URLEncoder.encode(AESCrypt
									.encryptBase64(msm.getText().toString())));

							parame.put("orderTime", orderInfo.getOrderTime());
							parame.put("outOrderId", orderInfo.getOutOrderId());
							parame.put("bankCode", orderInfo.getBankCode());

							// md5签名需要
							LinkedHashMap<String, String> parameMd5 = new LinkedHashMap<String, String>();
							// Same keys in the same order as the first eight entries of parame,
							// but with raw values; LinkedHashMap keeps insertion order, so
							// reordering these puts changes the string that is signed.
							parameMd5.put("orderId", orderInfo.getOrderId());
							parameMd5.put("merchantId",
									orderInfo.getMerchantId());
							parameMd5.put("transAmt", orderInfo.getOrderAmt());
							parameMd5.put("notifyUrl",
									orderInfo.getCallbackUrl());

							parameMd5.put("validCode", msm.getText().toString());
							parameMd5.put("orderTime", orderInfo.getOrderTime());
							parameMd5.put("outOrderId",
									orderInfo.getOutOrderId());
							parameMd5.put("bankCode", orderInfo.getBankCode());

							// Only the entries above are signed; bindStatus and the card, holder
							// and bank fields added after this point are sent unsigned.
							parame.put("sign", Md5Encrypt.md5(LibHttpClient
									.paramesToString(parameMd5)));

							if (checkbox.isChecked()) {// 选中保存到常用卡则去绑定卡
								parame.put("bindStatus", "1");
							} else {
								parame.put("bindStatus", "0");
							}

							parame.put("outUserId", orderInfo.getOutUserId());
							parame.put("cardNo", URLEncoder.encode(AESCrypt
									.encryptBase64(orderInfo.getCardNo())));
							parame.put("fullName",
									URLEncoder.encode(orderInfo.getFullName()));
							parame.put("mobile", URLEncoder.encode(AESCrypt
									.encryptBase64(orderInfo.getMobile())));
							parame.put("validDate", orderInfo.getValidDate());
							parame.put("cvv2", orderInfo.getCvv2());
							parame.put("cardAttr", orderInfo.getCardAttr());
							parame.put("bankName", orderInfo.getBankName());
							// bankCode is already in the map; putting it again in a LinkedHashMap
							// keeps its first position and writes the same value.
							parame.put("bankCode", orderInfo.getBankCode());

							parame.put(
									"idCard",
									URLEncoder.encode(AESCrypt
											.encryptBase64(orderInfo
													.getIdCard())));

							// LibHttpClient.post blocks this background thread, and its result
							// string is handed to the handler as msg.obj.
							String result = LibHttpClient.post("pay", parame);
							Message msg = new Message();
							msg.obj = result;
							msg.what = 1;
							mHandler.sendMessage(msg);
						}
					}).start();

				}
			}
		});

		// 用户选择的常用卡,去服务器获取银行卡绑定信息
		if (orderInfo.getSelectIndex() != -1) {
			// A selected saved card is loaded from the server right away; the reply arrives with
			// what = 2 and fills and locks the form.
			myDialog = ProgressDialog.show(getActivity(), null, "获取绑定银行卡信息...",
					true);
			myDialog.setCancelable(true);

			new Thread(new Runnable() {
				@Override
				public void run() {
					LinkedHashMap<String, String> parame = new LinkedHashMap<String, String>();
					// The same getSelectIndex() entry that supplied cardAttr above supplies the
					// bind id and card type.
					parame.put("bindId", cardInfos.get(orderInfo.getSelectIndex()).getId());
					parame.put("cardType", cardInfos.get(orderInfo.getSelectIndex()).getCardAttr());
					String result = LibHttpClient.post("bindInfo", parame);
					Message msg = new Message();
					msg.obj = result;
					msg.what = 2;
					mHandler.sendMessage(msg);
				}
			}).start();
		}
		return view;
	}

	/**
	 * Built with the no-argument constructor, so it delivers messages on the looper of the thread
	 * that creates the fragment; the worker threads only send messages, and view changes happen in
	 * handleMessage.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Any reply cancels the current myDialog, whether or not that dialog was opened for
			// this request.
			myDialog.cancel();
			// The payer cancelled the dialog and left the page before the reply came.
			if (getActivity() == null) {
				return;
			}
			if (msg.what == 1) {
				try {
					JSONObject response = new JSONObject(msg.obj.toString());
					// code is compared with equals on the raw JSON value, so only the string "200"
					// matches; a numeric 200 falls through to the failure branch.
					if (response.get("code").equals("200")) {
						JSONObject result = response.getJSONObject("result");
						// The server's company, orderId and transAmt replace the order's values
						// before the success fragment is shown.
						orderInfo.setMerchantName(result.getString("company"));
						orderInfo.setOrderId(result.getString("orderId"));
						orderInfo.setOrderAmt(result.getString("transAmt"));
						((PayActivity) getActivity()).changeFragment(Constants.RESULT_SUCC_FRAGMENT);
						orderInfo.setPayResult(Constants.PAY_RESULT_SUCC);
					} else if (response.get("code").equals("500X")) {
						((PayActivity) getActivity()).changeFragment(Constants.RESULT_UNKNOWN_FRAGMENT);
						// 500X is treated as an undetermined outcome, not a failure.
						orderInfo.setPayResult(Constants.PAY_RESULT_UNKNOWN);
					} else {
						// Any other code is a failure; the server's msg is kept for the failure
						// fragment, and a missing msg throws into the catch below, which reports
						// an unknown result instead.
						orderInfo.setMsg(response.getString("msg"));
						((PayActivity) getActivity()).changeFragment(Constants.RESULT_FAIL_FRAGMENT);
						orderInfo.setPayResult(Constants.PAY_RESULT_FAIL);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					// A reply that is not JSON, or lacks code or result, ends here as an unknown
					// result rather than a failure.
					orderInfo.setMsg("网络通信异常");
					((PayActivity) getActivity()).changeFragment(Constants.RESULT_UNKNOWN_FRAGMENT);
					orderInfo.setPayResult(Constants.PAY_RESULT_UNKNOWN);
				}
			} else if (msg.what == 0) {
				myDialog.cancel();
				try {
					final JSONObject response = new JSONObject(msg.obj.toString());
					if (response.get("code").equals("200")) {

						JSONObject result = response.getJSONObject("result");
						// The server's orderId and orderTime overwrite orderInfo's, and the
						// payment request later sends these values.
						String orderId = result.getString("orderId");
						String orderTime = result.getString("orderTime");
						orderInfo.setOrderId(orderId);
						orderInfo.setOrderTime(orderTime);

						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// On success the countdown thread keeps running, so resend stays
								// disabled until it ends.
								msm.setEnabled(true);
								Toast.makeText(getActivity(), "验证码发送成功", Toast.LENGTH_LONG).show();
							}
						});

					} else {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// Setting countdown to 0 makes the countdown loop exit at its next
								// check, and the button is reset here so it is usable at once.
								countdown = 0;
								resend.setEnabled(true);
								resend.setText(R.string.send_verification);
								String msg = "";
								try {
									msg = response.getString("msg");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								Toast.makeText(getActivity(), "验证码发送失败! "+msg, Toast.LENGTH_LONG).show();
							}
						});

					}
				} catch (JSONException e) {
					e.printStackTrace();
					// Same reset as a failure reply, for a reply that cannot be parsed.
					countdown = 0;
					resend.setEnabled(true);
					resend.setText(R.string.send_verification);
					Toast.makeText(getActivity(), "验证码发送失败!", Toast.LENGTH_LONG).show();
				}
			} else if (msg.what == 2) {
				myDialog.cancel();
				try {
					final JSONObject response = new JSONObject(msg.obj.toString());
					if (response.get("code").equals("200")) {
						JSONObject result = response.getJSONObject("result");

						String cardNoStr = result.getString("cardNo");
						orderInfo.setCardNo(cardNoStr);
						// Keeps the first and last 4 digits: a 16-digit number has its middle 8
						// replaced by 8 asterisks, while a 19-digit number has 11 replaced by 8,
						// so the shown length differs. orderInfo keeps the full number.
						card_no.setText(cardNoStr.replace(
								cardNoStr.substring(4, cardNoStr.length() - 4),
								"********"));

						orderInfo.setFullName(result.getString("fullName"));
						user_name.setText(orderInfo.getFullName());

						//常用卡默认都是带证件号码的
						id_no_layout.setVisibility(View.VISIBLE);
						// idCard is optional in the reply; without it, the ID field and
						// orderInfo's ID keep their previous values.
						if(result.has("idCard")){
							String idstr = result.getString("idCard");
							orderInfo.setIdCard(idstr);
							id_no.setText(idstr.replace(idstr
									.substring(6, idstr.length() - 4), "********"));

						}


						// For a card other than "01", validDate and cvv2 must be in the reply, or
						// getString throws and the catch shows the failure toast.
						if (cardInfos.get(orderInfo.getSelectIndex()).getCardAttr()
								.equals("01")) {
							valid_layout.setVisibility(View.GONE);
							cvv2_layout.setVisibility(View.GONE);
						} else {
							valid_layout.setVisibility(View.VISIBLE);
							orderInfo.setValidDate(result.getString("validDate"));
							valid_data.setText(orderInfo.getValidDate());

							cvv2_layout.setVisibility(View.VISIBLE);
							orderInfo.setCvv2(result.getString("cvv2"));
							cvv2.setText(orderInfo.getCvv2());

						}

						orderInfo.setMobile(result.getString("mobile"));
						String phoneStr = orderInfo.getMobile();

						orderInfo.setMobile(phoneStr);
						// Keeps the first 3 and last 4 characters: for an 11-digit number,
						// substring(3, 7) becomes four asterisks. A reply mobile shorter than 7
						// characters makes substring throw.
						phone_no.setText(phoneStr.replace(
								phoneStr.substring(3, phoneStr.length() - 4),
								"****"));
						// All card fields are locked so the saved card is submitted as loaded; the
						// '*' in masked fields stops checkInfo from replacing the full values.
						card_no.setEnabled(false);
						user_name.setEnabled(false);
						id_no.setEnabled(false);
						valid_data.setEnabled(false);
						cvv2.setEnabled(false);
						phone_no.setEnabled(false);
					} else {
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// On failure the form stays editable, so the payer can type the
								// card details in by hand.
								countdown = 0;
								resend.setEnabled(true);

								resend.setText(R.string.send_verification);
								String msg = "";
								try {
									msg = response.getString("msg");
								} catch (JSONException e) {
									e.printStackTrace();
								}
								Toast.makeText(getActivity(), "获取绑定银行卡信息失败! "+msg, Toast.LENGTH_LONG).show();
							}
						});

					}
				} catch (JSONException e) {
					e.printStackTrace();
					Toast.makeText(getActivity(), "获取绑定银行卡信息失败!", Toast.LENGTH_LONG).show();
				}
			}
		}
	};

	/**
	 * volatile because the countdown thread reads and decrements it while the handler thread may
	 * set it to 0; any value above 0 keeps the loop running.
	 */
	private volatile int countdown = 0;

	private void getVerifyCode() {
		// Set before either thread starts, so the countdown loop sees 60 on its first check; one
		// pass per second gives about 60 seconds before resend is enabled again.
		countdown = 60;
		myDialog = ProgressDialog
				.show(getActivity(), null, "验证码发送中...", true);
		myDialog.setCancelable(true);
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Card number, mobile and ID are AES-encrypted, Base64-encoded and URL-encoded;
				// free-text fields and URLs are URL-encoded.
				LinkedHashMap<String, String> parame = new LinkedHashMap<String, String>();
				parame.put("bankCode", orderInfo.getBankCode());
				parame.put("transAmt", orderInfo.getOrderAmt());
				parame.put("cardNo", URLEncoder.encode(AESCrypt
						.encryptBase64(orderInfo.getCardNo())));
				parame.put("mobile", URLEncoder.encode(AESCrypt
						.encryptBase64(orderInfo.getMobile())));
				parame.put("merchantId", orderInfo.getMerchantId());

				parame.put("cvv2", orderInfo.getCvv2());
				parame.put("idCard",
						URLEncoder.encode(AESCrypt.encryptBase64(orderInfo
								.getIdCard())));

				parame.put("fullName", URLEncoder.encode(orderInfo.getFullName()));
				parame.put("validDate", orderInfo.getValidDate());
				parame.put("merchantName", URLEncoder.encode(orderInfo.getMerchantName()));
				parame.put("cardAttr", orderInfo.getCardAttr());
				parame.put("outOrderId", orderInfo.getOutOrderId());
				parame.put("subject", URLEncoder.encode(orderInfo.getSubject()));
				parame.put("goodsUrl", URLEncoder.encode(orderInfo.getGoodsUrl()));
				parame.put("notifyUrl", URLEncoder.encode(orderInfo.getCallbackUrl()));
				parame.put("sysId", orderInfo.getSysId());

				// 用于md5签名
				LinkedHashMap<String, String> parameMd5 = new LinkedHashMap<String, String>();
				// Signed copy with the same keys and order as parame but raw values, so every
				// entry of parame except sign is covered.
				parameMd5.put("bankCode", orderInfo.getBankCode());
				parameMd5.put("transAmt", orderInfo.getOrderAmt());
				parameMd5.put("cardNo", orderInfo.getCardNo());
				parameMd5.put("mobile", orderInfo.getMobile());
				parameMd5.put("merchantId", orderInfo.getMerchantId());
				parameMd5.put("cvv2", orderInfo.getCvv2());
				parameMd5.put("idCard", orderInfo.getIdCard());
				parameMd5.put("fullName", orderInfo.getFullName());

				parameMd5.put("validDate", orderInfo.getValidDate());
				parameMd5.put("merchantName", orderInfo.getMerchantName());
				parameMd5.put("cardAttr", orderInfo.getCardAttr());

				parameMd5.put("outOrderId", orderInfo.getOutOrderId());
				parameMd5.put("subject", orderInfo.getSubject());
				parameMd5.put("goodsUrl", orderInfo.getGoodsUrl());
				parameMd5.put("notifyUrl", orderInfo.getCallbackUrl());
				parameMd5.put("sysId", orderInfo.getSysId());

				String parameStr = LibHttpClient.paramesToString(parameMd5);

				parame.put("sign", Md5Encrypt.md5(parameStr));

				String result = LibHttpClient.post("sendValidCode", parame);
				Message msg = new Message();
				msg.obj = result;
				msg.what = 0;
				mHandler.sendMessage(msg);
			}
		}).start();

		Thread thread = new Thread(new Runnable() {
			@Override
			public void run() {
				while (countdown > 0) {
					// seconds is a final copy because countdown can change before the posted
					// Runnable runs; at 60 the button shows its label followed by (60).
					final int seconds = countdown;
					// Stops once the fragment is detached, since getActivity() would then return
					// null below.
					if (getActivity() == null) {
						break;
					}
					// 需要在主线程中执行
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							resend.setText(resend.getResources().getString(
									R.string.send_verification)
									+ "(" + seconds + ")");
							resend.setEnabled(false);
						}
					});
					try {
						Thread.sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

					// Decrementing after the sleep shows 60 down to 1 and ends the loop when the
					// value reaches 0.
					countdown--;
				}
				// Restores the button however the loop ended (reaching 0, a handler reset or
				// detachment), provided an activity is still attached.
				if (getActivity() != null) {
					getActivity().runOnUiThread(new Runnable() {
						@Override
						public void run() {
							resend.setEnabled(true);
							resend.setText(R.string.send_verification);
						}
					});
				}
			}
		});
		thread.start();
	}

	/**
	 * Checks fields in order, stops at the first problem with a toast, and copies accepted values
	 * into orderInfo as it goes; it returns true only when every required field passes. needCode
	 * adds the SMS code to the checks.
	 */
	private boolean checkInfo(boolean needCode) {
		// 卡号
		if (isNullValue(card_no)) {
			Toast.makeText(getActivity(), "请输入卡号!", Toast.LENGTH_LONG).show();
		} else {
			// Text containing '*' is a masked value shown by this fragment, so orderInfo's full
			// number is kept instead.
			if (!card_no.getText().toString().contains("*")) {
				orderInfo.setCardNo(card_no.getText().toString());

			}

			// 持卡人姓名
			if (isNullValue(user_name)) {
				Toast.makeText(getActivity(), "请输入持卡人姓名!", Toast.LENGTH_LONG)
						.show();
			} else {
				orderInfo.setFullName(user_name.getText().toString());

				// 有效期
				if (!isNullValue(valid_data)) {
					// Validity and CVV2 are stored whenever filled, even for a "01" card, where
					// they are not required.
					orderInfo.setValidDate(valid_data.getText().toString());
				}

				// cvv2
				if (!isNullValue(cvv2)) {
					orderInfo.setCvv2(cvv2.getText().toString());
				}

				// 手机号
				if (isNullValue(phone_no)
						|| phone_no.getText().toString().trim().length() != 11) {
					// The phone must be exactly 11 characters after trim; a masked saved-card
					// value also has 11 (3 digits, 4 asterisks, 4 digits) and passes.
					Toast.makeText(getActivity(), "请输入手机号!", Toast.LENGTH_LONG)
							.show();
				} else {
					if (!phone_no.getText().toString().contains("*")) {
						orderInfo.setMobile(phone_no.getText().toString());
					}

					// 如果非免密支付，则需要用户输入身份证号码
					if(orderInfo.isRealPay()){
					}else{
						// Outside isRealPay the ID must be 18 characters; a masked 18-character ID
						// passes and is not copied.
						if (isNullValue(id_no)
								|| id_no.getText().toString().trim().length() != 18) {
							Toast.makeText(getActivity(), "请输入持卡人身份证号码!", Toast.LENGTH_LONG).show();
							// The only early return; every other failed check falls through to
							// return false at the end.
							return false;
						}else{
							if (!id_no.getText().toString().contains("*")) {
								orderInfo.setIdCard(id_no.getText().toString());
							}
						}
					}



					// Any cardAttr other than "01" also requires CVV2 and validity, and then the
					// code when needCode is set.
					if (!orderInfo.getCardAttr().equals("01")) {// 信用卡
						if (isNullValue(cvv2)) {
							Toast.makeText(getActivity(), "请输入卡片背面签名栏末三位数字!", Toast.LENGTH_LONG).show();
						} else {
							orderInfo.setCvv2(cvv2.getText().toString());

							if (isNullValue(valid_data)) {
								Toast.makeText(getActivity(), "请输入卡片有效期!",Toast.LENGTH_LONG).show();
							} else {
								orderInfo.setValidDate(valid_data.getText()
										.toString());

								if (needCode && TextUtils.isEmpty(msm.getText()
										.toString())) {
									Toast.makeText(getActivity(), "请输入验证码!", Toast.LENGTH_LONG).show();
								} else {
									return true;
								}
							}
						}

					} else {// 借记卡 不用输入cvv2 及 有效期
						if (needCode && TextUtils.isEmpty(msm.getText().toString())) {
							Toast.makeText(getActivity(), "请输入验证码!",
									Toast.LENGTH_LONG).show();
						} else {
							return true;
						}
					}

				}
			}

		}
		return false;
	}

	/**
	 * Only empty text counts as missing; text of spaces alone passes.
	 */
	private boolean isNullValue(TextView textView) {
		return textView.getText().toString() == null
				|| textView.getText().toString().equals("");
	}

}
