/*
 * Recharge screen that collects an amount and, for a first recharge, bank card details, then runs
 * a request-then-confirm payment flow through RechargeNewPresenter. The presenter reports back
 * through setYue, doApiPayReqResult, doApiPayResult, stopTimer and progressDialogDisMiss. onCreate
 * must bind the views before initViews, which sets flag from the launch Intent; flag decides which
 * fields are editable or shown and which checks checkInput applies. sendSMS starts a 60-second
 * countdown and sends the payment request. Its reply stores apid and sets oneIn, which chongzhi
 * needs before doApiPay confirms with a typed code. Other replies open a web page or hand an order
 * to MobileSecurePayer, whose result returns through handler.
 */
package com.sytezo.qiantuhao.activity;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.AddressPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.alibaba.fastjson.JSON;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.ApiPayReqBean;
import com.sytezo.qiantuhao.bean.PayOrder;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.presenter.RechargeNewPresenter;
import com.sytezo.qiantuhao.presenter.RechargeNewPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DensityUtil;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Tools;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.yintong.pay.utils.BaseHelper;
import com.yintong.pay.utils.MobileSecurePayer;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 充值
 */
public class RechargeNewActivity extends BaseFragmentActivity implements RechargeNewView {

    /**
     * The "bundle" extra of the launching Intent; when it is present, a card is already bound, and
     * sendSMS reads the card number from its "account" key.
     */
    private Bundle bundle;

    /**
     * Created in initViews, restarted by each sendSMS, and cancelled by stopTimer and onDestroy.
     */
    private TimeCount time;

    //点击获取验证码操作
    @OnClick(R.id.bt_get_code)
    void getCode(View view) {
        // checkInput shows its own toast and returns false on bad input, so the analytics event
        // and the request happen only for input that passes.
        String s = et_money.getText().toString().trim();
        if (checkInput(s)) {
            MobclickAgent.onEvent(this, "account_chongzhi_yanzhengma");
            sendSMS(s);
        }
    }

    //点击选择银行操作
    @OnClick(R.id.et_bank_name)
    void bankName(View view) {
        // Request code 100 is matched in onActivityResult, which takes the bank name and code only
        // when the result code is 200.
        Intent intent = new Intent(this, BankListActivity.class);
        startActivityForResult(intent, 100);
    }


    //onActivityResult返回的值
    private String bankcode;//银行代码
    /**
     * Set only in initViews: true when the Intent carries no "bundle" extra.
     */
    private boolean flag; //判断是否是首次充值（绑定卡）

    @BindView(R.id.ll_flag)
    LinearLayout ll_flag;
    @BindView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @BindView(R.id.khl)
    LinearLayout khl;
    @BindView(R.id.rl_yzm)
    RelativeLayout rl_yzm;
    @BindView(R.id.rl_yue)
    RelativeLayout rl_yue;
    @BindView(R.id.rl_czje)
    RelativeLayout rl_czje;
    @BindView(R.id.tv_aggree_bank)
    TextView tv_aggree_bank;
    @BindView(R.id.et_money)
    EditText et_money;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_verification_code)
    EditText et_verification_code;
    @BindView(R.id.et_bankcode)
    EditText et_bankcode;
    @BindView(R.id.et_branch_bank_name)
    EditText et_branch_bank_name;
    @BindView(R.id.et_bank_region_name)
    EditText et_bank_region_name;
    @BindView(R.id.et_bank_name)
    EditText et_bank_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    @BindView(R.id.tv_yue)
    TextView tv_yue;
    @BindView(R.id.btn_chongzhi)
    Button btn_chongzhi;
    @BindView(R.id.bt_get_code)
    Button bt_get_code;
    private Dialog progressDialog;
    /**
     * Set to true by doApiPayReqResult on reply codes 1 and 2 and never reset here; chongzhi's
     * last branch refuses to confirm until it is true.
     */
    private boolean oneIn;
    /**
     * Empty until a request reply arrives; doApiPay sends it so the confirmation refers to that
     * request.
     */
    private String apid = "";
    @BindView(R.id.btn_chongzhi_tip)
    TextView chongzhi_tip;
    /**
     * Created only in initViews, and only for one configured pay type; doApiPayReqResult passes it
     * to MobileSecurePayer on reply code 3.
     */
    private Handler handler;
    /**
     * Persists across replies: a code-2 reply without url_path reuses the path from an earlier
     * reply, if any.
     */
    private String url_path = "";
    private RechargeNewPresenter presenter;

    @BindString(R.string.recharge_title)
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; Android rejects it once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_recharge);
        // Binding comes first because initViews reads bound fields; the presenter is attached
        // before initDate so getMyInfo has a view to report to.
        ButterKnife.bind(this);
        presenter = new RechargeNewPresenterImpl();
        presenter.attachView(this);
        initViews();
        initDate();
    }

    private void initViews() {

        bundle = getIntent().getBundleExtra("bundle");
        if (bundle == null) {
            // Without the extra, the card fields are enabled, ll_flag and rl_phone are shown, and
            // the link reads 支持银行; with it, they are disabled and hidden, and the link opens
            // recharge records.
            flag = true;
        } else {
            flag = false;
        }
        // 60000 ms in total, ticking every 1000 ms; onTick keeps the button blocked until
        // onFinish.
        time = new TimeCount(60000, 1000);
        if (ProjectConfig.kaihuyinhang) {
            if ("dsd".equals("samplefinance")) {
                String str = "1.仅支持本人银行卡充值,单笔充值金额受第三方限制。<br>2.充值成功即代表成功绑定提现银行卡，开户行用于账户提现请谨慎填写。<br><font color=\"#e74c3c\">3.根据最新监管细则要求,现示例用户换卡流程十分繁琐!请谨慎填写默认提现银行卡。</font><br>4.充值免手续费";
                chongzhi_tip.setText(Html.fromHtml(str));
            } else {
                chongzhi_tip.setText(getResources().getString(R.string.bank_tip));
            }
        }
        et_bankcode.setEnabled(flag);
        et_branch_bank_name.setEnabled(flag);
        et_bank_region_name.setEnabled(flag);
        // The verification-code row is shown only for one configured pay type.
        if (ProjectConfig.isPayType.equals("融宝")) {
            rl_yzm.setVisibility(View.VISIBLE);
        } else {
            rl_yzm.setVisibility(View.GONE);
        }
        if (flag) {
            ll_flag.setVisibility(View.VISIBLE);
            rl_phone.setVisibility(View.VISIBLE);
            if (ProjectConfig.kaihuyinhang) {
                khl.setVisibility(View.VISIBLE);
            }
            tv_aggree_bank.setText("支持银行");
        } else {
            ll_flag.setVisibility(View.GONE);
            rl_phone.setVisibility(View.GONE);
            tv_aggree_bank.setText("充值记录");
            // For a bound card, the remaining rows get a fixed height of 60 dp, converted to
            // pixels by DensityUtil.
            LinearLayout.LayoutParams laparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 60));
            rl_yue.setLayoutParams(laparam);
            rl_czje.setLayoutParams(laparam);
            rl_yzm.setLayoutParams(laparam);
        }

        tv_name.setText(myApplication.getAuName());
        et_phone.setText(myApplication.getMobile());

        // Built once and reused; doApiPay and sendSMS show it, and the presenter closes it through
        // progressDialogDisMiss.
        progressDialog = new Dialog(this, R.style.progress_dialog);
        progressDialog.setContentView(R.layout.loading_progress);
        progressDialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        TextView id_tv_loadingmsg = (TextView) progressDialog
                .findViewById(R.id.id_tv_loadingmsg);
        id_tv_loadingmsg.setText("卖力加载中");

        //连连
        if (ProjectConfig.isPayType.equals("连连")) {
            createHandler();
        }
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }


    }

    @OnClick(R.id.tv_aggree_bank)
    void rightNavClick(View v) {
        // A first recharge opens the supported-bank web page; otherwise the recharge records open.
        // Both receive title as the back title.
        if (flag) {
            Bundle bundle = new Bundle();
            bundle.putString("url", URLConstants.SupportBankList);
            bundle.putString("title", "支持银行");
            bundle.putString("BACK_TITLE", title);
            AndroidUtils.gotoActivity(this, WebViewActivity.class, true, bundle);
        } else {
            AndroidUtils.gotoActivity(this, RechargeRecordActivity.class, title, true);
        }
    }


    @OnClick(R.id.et_bank_region_name)
    void Address(EditText editText) {
        // The picker writes the chosen province and city back into this same field.
        onAddress2Picker(editText);
    }


    @Override
    protected void onDestroy() {
        // The countdown is cancelled, the presenter detached and the listener cleared before
        // super.onDestroy, so neither ticks nor late replies reach this destroyed screen.
        time.cancel();
        presenter.detachView();
        if (loadDataUtil != null) {
            loadDataUtil.setHttpListener(null);
            loadDataUtil = null;
        }
        super.onDestroy();
    }

    private void initDate() {

        // 账户余额请求
        if (!Utility.isEmpty(myApplication.getSid())) {
            presenter.getMyInfo(myApplication.getAccessToken(), myApplication.getUid(), myApplication.getSid());
        }
    }

    @Override
    public void setYue(String yue) {
        tv_yue.setText(yue);
    }

    /**
     * An inner class, so the timer callbacks can change bt_get_code directly.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            bt_get_code.setText("重新验证");
            bt_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            bt_get_code.setClickable(false);
            // Integer division truncates, so 42500 ms left shows 42秒.
            bt_get_code.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * 返回
     */
    public void back(View view) {
        finish();
    }

    public void aggree_bank(View view) {
    }

    @OnClick(R.id.btn_chongzhi)
    void chongzhi(View view) {
        // Both analytics events are logged on every tap, before the input is checked.
        MobclickAgent.onEvent(this, "account_chongzhi_yanzhengma");
        MobclickAgent.onEvent(this, "account_chongzhi_lijichongzhi");
        String s = StringUtil.getTextString(et_money);
        String sms = StringUtil.getTextString(et_verification_code);
        boolean inputOk = checkInput(s);
        // For two configured pay types, and for the type that created handler, a tap sends the
        // request itself; any other type confirms an earlier request and needs oneIn and a
        // non-empty code.
        if ((ProjectConfig.isPayType.equals("宝付") || ProjectConfig.isPayType.equals("富有")) && inputOk) {
            sendSMS(s);
        } else if (ProjectConfig.isPayType.equals("连连") && inputOk) {
            sendSMS(s);
        } else if (inputOk) {
            if (!oneIn) {
                Toast.makeText(this, "验证码未发送成功", Toast.LENGTH_SHORT).show();
            } else {
                if (sms.equals("")) {
                    Toast.makeText(this, "验证码为空", Toast.LENGTH_SHORT).show();
                } else {
                    doApiPay(sms);
                }
            }

        }
    }

    private void doApiPay(String sms) {
        progressDialog.show();
        // apid comes from the last request reply that carried code 1 or 2; doApiPayResult handles
        // the outcome.
        presenter.doApiPay(myApplication.get_sid(), myApplication.getSid(), myApplication.getAccessToken(), sms, apid);
    }

    @Override
    public void doApiPayResult(ResponseBaseBean responseBaseBean) {
        // Code 1 stores true under IS_HAVE_CARD_KEY and closes the screen; any other code shows
        // the server message and keeps the screen open.
        if (responseBaseBean.getR() == 1) {
            PreferencesUtils.putBoolean(RechargeNewActivity.this, "IS_HAVE_CARD_KEY", true);
            finish();
        } else {
            Toast.makeText(RechargeNewActivity.this, responseBaseBean.getMsg(), Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void progressDialogDisMiss() {
        // The isShowing check makes repeated calls do nothing.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 发送验证码
     *
     * @param s
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR1)
    protected void sendSMS(final String s) {
        // The timer starts before the request goes out, a running one anew. stopTimer is the only
        // path that resets the button early.
        progressDialog.show();
        time.cancel();
        time.start();
        // Region text and branch text are joined with no separator, so "A-B" and "C" give "A-BC".
        String bank_add = StringUtil.getTextString(et_bank_region_name) + StringUtil.getTextString(et_branch_bank_name);
        String sid = myApplication.get_sid();
        String client = "";
        // client is "sdk" only for that exact session value; otherwise it is sent empty.
        if (sid.equals("11")) {
            client = "sdk";
        }

        String account = et_bankcode.getText().toString().trim();
        if (!flag) {
            // et_bankcode is disabled when a card is bound, so the number comes from the launch
            // bundle, defaulting to "".
            account = bundle.getString("account", "");
        }

        String phone = StringUtil.getTextString(et_phone);


        // bankcode is set only by onActivityResult; checkInput requires it only on a first
        // recharge.
        presenter.doApiPayReq(sid, myApplication.getSid(), myApplication.getAccessToken(), s, account, bank_add, phone, myApplication.getAuName(), myApplication.getAuPersonid(), bankcode, flag, client);

    }

    @Override
    public void doApiPayReqResult(ApiPayReqBean apiPayReqBean) {

        // Every reply's message is toasted first; then r selects the next step: 1 stores apid, 2
        // also opens a web check, and 3 starts the SDK payment.
        Tools.showToast(RechargeNewActivity.this, apiPayReqBean.getMsg());
        if (apiPayReqBean.getR() == 1) {
            apid = apiPayReqBean.getApid();
            oneIn = true;
        } else if (apiPayReqBean.getR() == 2) {
            apid = apiPayReqBean.getApid();
            oneIn = true;
            if (apiPayReqBean.getUrl_path() != null) {
                // url_path arrives relative and is prefixed with URLConstants.BASE.
                url_path = URLConstants.BASE + apiPayReqBean.getUrl_path();
            }
            if (url_path.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("url", url_path);
                bundle.putString("title", "卡密鉴权");
                Intent intent = new Intent(RechargeNewActivity.this, WebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("bundle", bundle);
                // Request code 102 makes onActivityResult close this screen whatever the result.
                startActivityForResult(intent, 102);
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
            }
        } else if (apiPayReqBean.getR() == 3) {
            PayOrder order = apiPayReqBean.getData();
            String content4Pay = BaseHelper.toJSONString(order);
            // 发起连连SDK

            MobileSecurePayer msp = new MobileSecurePayer();

            // The fourth argument, 1, comes back as msg.what and is the only case the handler from
            // createHandler processes.
            msp.pay(content4Pay, handler, 1, RechargeNewActivity.this, false);
        }

    }

    @Override
    public void stopTimer() {
        if (time != null) {
            // time is set in initViews, so the null check only matters for a call that arrives
            // before it.
            time.cancel();
            bt_get_code.setText("重新验证");
            bt_get_code.setClickable(true);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    private boolean checkInput(String s) {
        if (flag) {
            // The checks run in this order: bank chosen, card number, then amount; only the first
            // failure is toasted. The amount is checked for emptiness only, not for being numeric.
            if (TextUtils.isEmpty(bankcode)) {
                Toast.makeText(RechargeNewActivity.this, "请选择银行！", Toast.LENGTH_SHORT).show();
                return false;
            } else if (TextUtils.isEmpty(et_bankcode.getText().toString().trim())) {
                Toast.makeText(RechargeNewActivity.this, "请输入银行卡号！", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        if (s.equals("")) {
            Toast.makeText(RechargeNewActivity.this, "请输入充值金额！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void createHandler() {
        // Built without a Looper argument, so it runs on the thread that calls initViews, the UI
        // thread here.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                String strRet = (String) msg.obj;
                switch (msg.what) {
                    case 1: {
                        JSONObject objContent = BaseHelper.string2JSON(strRet);
                        // optString returns "" for a missing key, so a reply without ret_code
                        // falls to the last branch and toasts its message.
                        String retCode = objContent.optString("ret_code");
                        String retMsg = objContent.optString("ret_msg");

                        // 成功
                        if ("0000".equals(retCode)) {
                            String resulPay = objContent.optString("result_pay");
                            if ("SUCCESS".equalsIgnoreCase(resulPay)) {
                                Toast.makeText(RechargeNewActivity.this, "充值成功", Toast.LENGTH_SHORT).show();
                                et_money.setText("");
                            } else {
                                Toast.makeText(RechargeNewActivity.this, retMsg, Toast.LENGTH_SHORT).show();
                            }
                        }
                        // 支付结果未知，有可能已经支付成功，请查询商户订单列表中订单的支付状态
                        else if ("2008".equals(retCode)) {
                            String resulPay = objContent.optString("result_pay");
                            if ("PROCESSING".equalsIgnoreCase(resulPay)) {
                                // A 2008 code with any result_pay other than PROCESSING shows
                                // nothing.
                                Toast.makeText(RechargeNewActivity.this, objContent.optString("ret_msg"), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(RechargeNewActivity.this, retMsg, Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                }
                super.handleMessage(msg);
            }
        };
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == 200 && data != null) {
                    String bankName = data.getStringExtra("bankName");
                    bankcode = data.getStringExtra("bankCode");
                    et_bank_name.setText(bankName);
                }
                break;
            case 102:
                // Closes this screen for any result from the web check, including a cancel.
                finish();
                break;
        }
    }

    /**
     * 点击屏幕空白区域隐藏软件盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is inspected, and the event is always passed on so normal touch
        // handling still runs.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, event)) {
                hideSoftInput(v.getWindowToken());
            }
        }

        return super.dispatchTouchEvent(event);
    }

    //选择省市
    public void onAddress2Picker(final EditText view) {
        try {
            ArrayList<AddressPicker.Province> data = new ArrayList<>();
            // Any failure while reading or parsing city.json is caught below and logged, and no
            // picker is shown.
            String json = ConvertUtils.toString(getAssets().open("city.json"));
            data.addAll(JSON.parseArray(json, AddressPicker.Province.class));
            AddressPicker picker = new AddressPicker(this, data);
            // With counties hidden, both branches write "province-city", for example 浙江-杭州.
            picker.setHideCounty(true);
            picker.setSelectedItem("浙江", "浙江", "杭州");

            picker.setOnAddressPickListener(new AddressPicker.OnAddressPickListener() {
                @Override
                public void onAddressPicked(AddressPicker.Province province, AddressPicker.City city, AddressPicker.County county) {
                    if (county == null) {
                        view.setText(province.getAreaName() + "-" + city.getAreaName());
                        KLog.e("province : " + province + ", city: " + city);
                    } else {
                        view.setText(province.getAreaName() + "-" + city.getAreaName());
                        KLog.e("province : " + province + ", city: " + city + ", county: " + county);
                    }
                }
            });
            picker.show();
        } catch (Exception e) {
            KLog.e(e.toString());
        }
    }
}
