/*
 * Lets the user withdraw cash to the first bound bank card and, when ProjectConfig.zhuanketi is
 * set, move funds from the non-withdrawable balance into the withdrawable one. Each resume
 * requests the card list and account info, and httpOnSuccess routes every response by its request
 * URL to the matching handler. Both operations start with withdraw(), which fetches the sedpassed
 * value. passedResulut stores that value in pass and, depending on action, either submits the
 * withdrawal or opens the transfer dialog, so the password hash is built only after that fetch. A
 * successful withdrawal can hand off to the StartPluginTools plugin, open a web page, or simply
 * close the screen.
 */
package com.sytezo.qiantuhao.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.ips.commons.security.DES;
import com.ips.commons.security.MD5;
import com.ips.p2p.StartPluginTools;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.AccInfoBean;
import com.sytezo.qiantuhao.bean.BankCardBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.SedPassedBean;
import com.sytezo.qiantuhao.bean.withDrawBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each step runs in its own listener or network callback, so the dialogs and handlers share their
 * state through the fields below.
 */
public class DrawcashActivity extends BaseFragmentActivity {
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    private ImageView backBtn;
    private TextView rightbt;
    private TextView titleView;
    private EditText drawcash1_drawcash_money;//提现金额
    private Button drawcash1_next_step_btn;//下一步
    private TextView drawcash1_bank_name;//银行名称
    private TextView drawcash1_bank_card_num;//银行账号
    private ImageView bankLogo;
    private TextView bankName;
    private TextView drawcash1_drawcash_enable_money;
    private TextView zhuanketiView;
    private TextView zhuanketi;//转可提
    /**
     * Withdrawable balance string read from accinfo and shown as the available amount.
     */
    private String keti = "";
    /**
     * Non-withdrawable balance string read from accinfo; the transfer dialog uses it as its upper
     * limit and as the value of its max button.
     */
    private String buketi = "";
    /**
     * Holds whichever dialog was opened last, the withdrawal password dialog or the transfer
     * dialog; the result handlers and onNewIntent close it.
     */
    private AlertDialog dlg;
    private SedPassedBean sed;
    /**
     * Decides what passedResulut does once sedpassed arrives: "提现" submits the withdrawal, and any
     * other value opens the transfer dialog.
     */
    private String action = "";
    /**
     * The sedpassed value from the get_passed response. Both requests append it to MD5(password)
     * before hashing a second time.
     */
    private String pass = "";
    /**
     * Amount text from whichever dialog set it last, sent as the money parameter.
     */
    private String money = "";
    /**
     * Trimmed trade password typed into the dialog.
     */
    private String psd = "";
    @BindView(R.id.tv_hint)
    TextView tvHint;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawcash);
        // ButterKnife.bind must run before initView, because initView uses the bound fields
        // backTxt and tvHint.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading in onResume refreshes the card and both balances after the user returns from
        // ModifyTranPassActivity or any other screen.
        initData();
    }

    /**
     * 加载银行卡列表和账户信息
     */
    private void initData() {
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        params.put("_sid", myApplication.get_sid());
        // When _sid is "24" or "7", the card list request also carries type=9; for any other _sid
        // no type is sent.
        if (myApplication.get_sid().equals("24") || myApplication.get_sid().equals("7")) {
            params.put("type", "9");
        }
        // The responses to this request and the myinfo request below reach loadBankcardResulut and
        // myinfoResulut through httpOnSuccess.
        loadDataUtil.loadData(URLConstants.getMyChannelBankList, params);

        RequestParams myinfoParams = new RequestParams();
        myinfoParams.put("at", myApplication.getAccessToken());
        myinfoParams.put("uid", myApplication.getUid());
        myinfoParams.put("sid", myApplication.getSid());
        myinfoParams.put("accinfo", "1");
        loadDataUtil.loadData(URLConstants.myinfo, myinfoParams);
    }

    /**
     * On r == 1, shows the name, masked account and logo of the first card in bankList. The logo
     * URL is URLConstants.bankImg, then the card's bank value, then ".png". The "card" preference
     * records whether the lookup succeeded: it is set to false for any other r, and the server
     * message is toasted. A parse exception is only printed, so the bean's defaults then decide
     * the branch.
     */
    public void loadBankcardResulut(String url, int statusCode, JSONObject response) {
        BankCardBean cardBean = new BankCardBean();
        try {
            DataParser.parseJSONObject(response, cardBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cardBean.getR() == 1) {
            String name = cardBean.getBankList().get(0).getName();
            String num = cardBean.getBankList().get(0).getAccount_hide();
            drawcash1_bank_name.setText(name);
            drawcash1_bank_card_num.setText(num);
            String bankImg = URLConstants.bankImg + cardBean.getBankList().get(0).getBank() + ".png";
            KLog.e(bankImg);
            Picasso.with(this).load(bankImg).into((ImageView) findViewById(R.id.drawcash1_bank_logo));
            PreferencesUtils.putBoolean(this, "card", true);
        } else {
            PreferencesUtils.putBoolean(this, "card", false);
            AndroidUtils.Toast(this, cardBean.getMsg());
        }
    }

    /**
     * On r == 1, reads keti and buketi from the nested accinfo object and displays keti. A missing
     * accinfo makes optJSONObject return null; the resulting exception falls into the catch and is
     * only printed.
     */
    public void myinfoResulut(String url, int statusCode, JSONObject response) {
        ResponseBaseBean resBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(response, resBean);
            if (resBean.getR() == 1) {
                keti = JSON.parseObject(response.optJSONObject("accinfo").toString(), AccInfoBean.class).getKeti();
                buketi = JSON.parseObject(response.optJSONObject("accinfo").toString(), AccInfoBean.class).getBuketi();
                drawcash1_drawcash_enable_money.setText(keti);
            } else {
                AndroidUtils.Toast(this, resBean.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化页面信息
     */
    private void initView() {
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        if ("dsd".equals("yfly")) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setText("温馨提示\n1、每月提现前3笔免费，之后收取2元/笔的手续费\n2、提现单笔最高限额49900，最低限额100");
        }
        titleView = (TextView) findViewById(R.id.nav_main_title);
        titleView.setText(R.string.withdraw_title);
        // The back and record listeners below are set on the parent views of the nav icon and the
        // right title, so the whole enclosing area responds to taps.
        backBtn = (ImageView) findViewById(R.id.nav_left_img);
        drawcash1_drawcash_money = (EditText) findViewById(R.id.drawcash1_drawcash_money);
        backBtn.setVisibility(View.VISIBLE);
        rightbt = (TextView) findViewById(R.id.nav_right_title);
        rightbt.setVisibility(View.VISIBLE);
        rightbt.setText("提现记录");

        // With the flag on, tapping the label sets action to "转可提" and calls withdraw(). The
        // transfer dialog opens only later, when the sedpassed response reaches passedResulut.
        // With the flag off, the label is hidden.
        if (ProjectConfig.zhuanketi) {
            zhuanketiView = (TextView) findViewById(R.id.zhuanketi);
            zhuanketiView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(DrawcashActivity.this, "account_tixian_zhuanketi");
                    action = "转可提";
                    withdraw();
                }
            });
        } else {
            zhuanketiView = (TextView) findViewById(R.id.zhuanketi);
            zhuanketiView.setVisibility(View.GONE);
        }
        drawcash1_next_step_btn = (Button) findViewById(R.id.drawcash1_next_step_btn);
        drawcash1_bank_name = (TextView) findViewById(R.id.drawcash1_bank_name);
        drawcash1_bank_card_num = (TextView) findViewById(R.id.drawcash1_bank_card_num);
        drawcash1_drawcash_enable_money = (TextView) findViewById(R.id.drawcash1_drawcash_enable_money);

        // 返回按钮点击
        OnClickListener backListener = new OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        ((View) backBtn.getParent()).setOnClickListener(backListener);


        ((View) rightbt.getParent()).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(DrawcashActivity.this, "account_tixian_tixianjilu");
                AndroidUtils.gotoActivity(DrawcashActivity.this, WithdrawRecordActivity.class, true);
            }
        });

        // 下一步点击响应
        drawcash1_next_step_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // On this path the amount is checked only for emptiness. Any non-empty text opens
                // the password dialog and is sent as typed, with no numeric or balance check.
                money = drawcash1_drawcash_money.getText().toString().trim();
                Map<String, String> map_value = new HashMap<>();
                map_value.put("uid", myApplication.getUid());
                MobclickAgent.onEvent(DrawcashActivity.this, "account_tixian_mima", map_value);
                if (money.equals("")) {
                    Toast.makeText(DrawcashActivity.this, "提现金额不能为空",
                            Toast.LENGTH_SHORT).show();
                } else {
                    LayoutInflater factory = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // The dialog is shown before its window gets custom content. Clearing
                    // FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for the EditText inside
                    // the custom AlertDialog layout.
                    dlg = new AlertDialog.Builder(DrawcashActivity.this).create();
                    dlg.show();
                    Window window = dlg.getWindow();
                    window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    window.setContentView(R.layout.alert_dialog_withdraw);
                    final EditText input_tran_psd = (EditText) window.findViewById(R.id.input_tran_psd);

                    TextView tx_money = (TextView) window.findViewById(R.id.tx_money);
                    tx_money.setText("\u00A5" + money);
                    TextView tv_forget = (TextView) window.findViewById(R.id.tv_forget);
                    tv_forget.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(DrawcashActivity.this, "login_wangji");
                            AndroidUtils.gotoActivity(DrawcashActivity.this, ModifyTranPassActivity.class, true);
                        }
                    });
                    ImageView iv_clear = (ImageView) window.findViewById(R.id.iv_clear);
                    iv_clear.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            input_tran_psd.setText("");
                        }
                    });
                    Button btn_cancel = (Button) window.findViewById(R.id.btn_cancel);
                    Button btn_confirm = (Button) window.findViewById(R.id.btn_confirm);
                    btn_confirm.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // On confirm with a non-empty password, action is set to "提现" before
                            // withdraw(). This makes passedResulut submit the withdrawal rather
                            // than open the transfer dialog.
                            psd = input_tran_psd.getText().toString().trim();
                            if (psd.equals("")) {
                                AndroidUtils.Toast(getApplicationContext(), "交易密码不能为空");
                            } else {
                                action = "提现";
                                withdraw();
                            }
                        }
                    });
                    btn_cancel.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dlg.isShowing()) {
                                dlg.cancel();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * 转可提对话框
     */
    private void canWithdraw() {
        // Shows buketi as the maximum, a live fee preview and the zkt_rate percentage; confirming
        // validates the input and posts turn_withdraw. Only passedResulut calls this method, so
        // pass is already set when the hash is built.
        dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.withdraw_cash);
        final TextView withdraw_money = (TextView) window.findViewById(R.id.withdraw_money);
        withdraw_money.setText(buketi);
        final TextView procedures_money = (TextView) window.findViewById(R.id.procedures_money);
        TextView tip = (TextView) window.findViewById(R.id.tip);
        // The rate is stored as a fraction and shown multiplied by 100, so 0.25 is shown as 25.0%.
        // If the info bean is null, the layout's own tip text stays.
        if (myApplication.getMyInfoCollectBean().getInfoBean() != null) {
            try {
                float rate = myApplication.getMyInfoCollectBean().getInfoBean().getAccinfo().getZkt_rate() * 100;
                tip.setText("不可提现转可提现 每笔收取" + rate + "%手续费");
            } catch (Exception e) {
                KLog.e(e);
            }
        }
        final EditText input_tran_psd = (EditText) window.findViewById(R.id.withdraw_pass);
        final EditText input_money = (EditText) window.findViewById(R.id.withdraw_input_money);
        Button btn_big = (Button) window.findViewById(R.id.withdraw_big);
        Button btn_set_modify = (Button) window.findViewById(R.id.withdraw_modify);
        input_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text and a lone "." are skipped because Double.parseDouble would throw on
                // them. Otherwise the fee is amount × zkt_rate formatted with "0.00", so 200 ×
                // 0.25 gives "50.00". If the info bean chain fails, an error text replaces the
                // fee.
                if (!Utility.isEmpty(input_money.getText().toString()) && !".".equals(input_money.getText().toString())) {
                    double amount = Double.parseDouble(input_money.getText().toString());
                    DecimalFormat df = new DecimalFormat("0.00");
                    try {
                        float rate = myApplication.getMyInfoCollectBean().getInfoBean().getAccinfo().getZkt_rate();
                        double fee = amount * rate;
                        procedures_money.setText(df.format(fee));
                    } catch (Exception e) {
                        KLog.e(e);
                        procedures_money.setText("手续费用计算出错");
                    }
                }
            }
        });
        btn_set_modify.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(DrawcashActivity.this, "account_zhuanketi_genggai");
                AndroidUtils.gotoActivity(DrawcashActivity.this, ModifyTranPassActivity.class, true);
            }
        });
        btn_big.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(DrawcashActivity.this, "account_zhuanketi_zuida");
                // Filling in buketi also fires the text watcher above, so the fee preview updates
                // along with it.
                input_money.setText(buketi);
            }
        });

        Button btn_cancel = (Button) window.findViewById(R.id.withdraw_cancel);
        Button btn_confirm = (Button) window.findViewById(R.id.withdraw_confirm);
        btn_confirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(DrawcashActivity.this, "account_zhuanketi_queding");
                psd = input_tran_psd.getText().toString().trim();
                money = input_money.getText().toString().trim();
                // An empty buketi counts as 0, so any positive amount is then rejected as too
                // large. With buketi "100.00", an input of "150" gets the insufficient-balance
                // toast, while "80" goes on to the password check.
                double big = Utility.isEmpty(buketi) ? 0 : Double.valueOf(buketi);
                if (money.equals("") || money.equals(".")) {
                    AndroidUtils.Toast(getApplicationContext(), "金额不能为空");
                } else {
                    double inputbig = Double.valueOf(money);
                    if (inputbig > big) {
                        AndroidUtils.Toast(getApplicationContext(), "您的不可提现账户余额不足");
                    } else {
                        if (psd.equals("")) {
                            AndroidUtils.Toast(getApplicationContext(), "交易密码不能为空");
                        } else {
                            RequestParams params = new RequestParams();
                            params.put("at", myApplication.getAccessToken());
                            params.put("uid", myApplication.getUid());
                            params.put("sid", myApplication.getSid());
                            params.put("money", money);
                            // Uses the same double hash as the withdrawal: MD5 of MD5(password)
                            // followed by pass.
                            params.put("pwd", MD5Util.MD5(MD5Util.MD5(psd) + pass));
                            loadDataUtil.loadData(URLConstants.turn_withdraw, params);
                        }
                    }
                }
            }
        });
        btn_cancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dlg.isShowing()) {
                    dlg.cancel();
                }
            }
        });
    }

    /**
     * Both the withdrawal and the transfer start here. This method only fetches the sedpassed
     * value; passedResulut then decides the next step from action.
     */
    private void withdraw() {
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        loadDataUtil.loadData(URLConstants.get_passed, params);
    }

    /**
     * On r == 1, toasts the message and closes the transfer dialog. On failure it only toasts,
     * leaving the dialog open for another try.
     */
    public void turnwithdraw(String url, int statusCode, JSONObject response) {
        ResponseBaseBean resBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(response, resBean);
            if (resBean.getR() == 1) {
                AndroidUtils.Toast(DrawcashActivity.this, resBean.getMsg());
                if (dlg.isShowing()) {
                    dlg.cancel();
                }
            } else {
                AndroidUtils.Toast(DrawcashActivity.this, resBean.getMsg());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On r == 1, parses the response again as a SedPassedBean to read sedpassed into pass, then
     * branches on action. Otherwise it reads the message through a fresh SedPassedBean and toasts
     * it, and neither a request nor a dialog follows.
     */
    public void passedResulut(String url, int statusCode, JSONObject response) {
        ResponseBaseBean resBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(response, resBean);
            if (resBean.getR() == 1) {
                sed = new SedPassedBean();
                try {
                    DataParser.parseJSONObject(response, sed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                pass = sed.getSedpassed();
                if (action == "提现") {
                    RequestParams params = new RequestParams();
                    params.put("at", myApplication.getAccessToken());
                    params.put("uid", myApplication.getUid());
                    params.put("sid", myApplication.getSid());
                    // If psd is "123456", it is hashed, the sedpassed string is appended to that
                    // hash, and the result is hashed again to give paypass.
                    params.put("paypass", MD5Util.MD5(MD5Util.MD5(psd) + pass));
                    params.put("money", money);
                    loadDataUtil.loadData(URLConstants.withdraw_url, params);
                } else {
                    canWithdraw();
                }
            } else {
                SedPassedBean sed = new SedPassedBean();
                try {
                    DataParser.parseJSONObject(response, sed);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String msg = sed.getMsg();
                AndroidUtils.Toast(DrawcashActivity.this, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Parses the response with fastjson. On r == 1, a non-empty merchantID in data first launches
     * the plugin flow. Then a non-empty gohref opens WebViewActivity with request code 100;
     * otherwise the message is toasted, the dialog closed and the screen finished. One response
     * can start both the plugin and the web page. Any exception, including a missing gohref, is
     * only logged.
     */
    public void withdrawResulut(String url, int statusCode, JSONObject response) {
        try {
            withDrawBean resBean = JSON.parseObject(response.toString(), withDrawBean.class);
            if (resBean.getR() == 1) {
                if (resBean.getData() != null && !StringUtil.isEmpty(resBean.getData().getMerchantID())) {
                    withDrawHXTG(resBean);
                }
                if (!resBean.getGohref().equals("")) {
                    Intent intent = new Intent(DrawcashActivity.this, WebViewActivity.class);
                    intent.putExtra("url", resBean.getGohref());
                    startActivityForResult(intent, 100);
                } else {
                    AndroidUtils.Toast(DrawcashActivity.this, resBean.getMsg());
                    if (dlg.isShowing()) {
                        dlg.cancel();
                    }
                    finish();
                }
            } else {
                AndroidUtils.Toast(DrawcashActivity.this, resBean.getMsg());
            }
        } catch (Exception e) {
            KLog.e(e);
            e.printStackTrace();
        }
    }


    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (URLConstants.getMyChannelBankList.equals(url)) {
            loadBankcardResulut(url, statusCode, response);
        } else if (URLConstants.myinfo.equals(url)) {
            myinfoResulut(url, statusCode, response);
        } else if (URLConstants.get_passed.equals(url)) {
            passedResulut(url, statusCode, response);
        } else if (URLConstants.withdraw_url.equals(url)) {
            withdrawResulut(url, statusCode, response);
        } else if (URLConstants.turn_withdraw.equals(url)) {
            turnwithdraw(url, statusCode, response);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK from the web page started with code 100 moves on to the withdrawal record
        // screen and closes this one; any other result leaves this screen open.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            MobclickAgent.onEvent(this, "account_tixian_tixianjilu");
            AndroidUtils.gotoActivity(this, WithdrawRecordActivity.class, true);
            finish();
        }
    }

    /**
     * Copies the req fields into a JSON object, encrypts its text with DES.encrypt3DES and signs
     * the result with MD5.sign. The four values go in a Bundle that StartPluginTools receives
     * under "WITHDRAWAL". A JSONException while filling the object skips the remaining puts, and
     * the partly filled object is still encrypted and sent.
     */
    protected void withDrawHXTG(withDrawBean resBean) {
        withDrawBean.DataBean.ReqBean req = resBean.getData().getReq();
        JSONObject request = new JSONObject();
        try {
            request.put("merBillNo", req.getMerBillNo());
            request.put("merDate", req.getMerDate());
            request.put("userType", req.getUserType());
            request.put("merFee", req.getMerFee());
            request.put("merFeeType", req.getMerFeeType());
            request.put("trdAmt", req.getTrdAmt());
            request.put("ipsFeeType", req.getIpsFeeType());
            request.put("ipsAcctNo", req.getIpsAcctNo());
            request.put("webUrl", req.getWebUrl());
            request.put("s2SUrl", req.getS2SUrl());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        String operationType = "trade.withdraw";
        String merchantID = resBean.getData().getMerchantID();
        String code = "";
        String accountName = "";

        String p3DesParam = DES.encrypt3DES(request.toString(), code, accountName);
        // The signed text is the operation type, then the merchant ID, then the encrypted request,
        // in that order.
        String unSign = operationType + merchantID + p3DesParam;
        String sign = MD5.sign(unSign);

        Bundle bundle = new Bundle();
        bundle.putString("operationType", operationType);
        bundle.putString("merchantID", merchantID);
        bundle.putString("sign", sign);
        bundle.putString("request", p3DesParam);
        StartPluginTools.start_p2p_plugin("WITHDRAWAL", this, bundle, 1);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // An intent that carries extras is treated as the plugin's return: the dialog is closed,
        // the screen finished and the extras logged. An intent without extras is ignored.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            if (dlg.isShowing()) {
                dlg.cancel();
            }
            finish();
            printExtras(extras);
        }
    }

    /**
     * Logs every key and value in the extras between two banner lines; a null bundle logs a single
     * notice instead.
     */
    protected void printExtras(Bundle extras) {
        if (extras != null) {
            KLog.e("\u2554*************************\u6253\u5370\u5f00\u59cb*************************\u2557");
            Set<String> keys = extras.keySet();
            Iterator<String> it = keys.iterator();
            while (it.hasNext()) {
                String key = it.next();
                KLog.e(key + ": " + extras.get(key));
            }
            KLog.e("\u255a\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u6253\u5370\u7ed3\u675f\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u255d");
        } else {
            KLog.e("Extras is null");
        }
    }
}
