/*
 * Lets the user change the transaction password. It checks the old, new and confirm fields, asks
 * for confirmation, then runs a two-step request chain through the shared loadDataUtil. The
 * get_passed response supplies a value that is mixed into the hashed old password sent with the
 * edit_tran request, and httpOnSuccess routes each response by its URL. An optional SMS code is
 * requested through getvt, with a 60-second TimeCount blocking repeat requests. A one-tap reset
 * goes through a DrawCashPresenter, whose result arrives in resetPaypwdResult.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.MyInfoCollectBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.SedPassedBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.presenter.DrawCashPresenter;
import com.sytezo.qiantuhao.presenter.DrawCashPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.view.SelfDialog;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ModifyTranPassActivity extends BaseFragmentActivity implements DrawCashView {
    private Button modify_confirm_btn;
    private ImageView tablineImg;
    private LinearLayout tabLineLayout;
    private EditText problem_edit;
    @BindView(R.id.edt_vt)
    EditText edtVt;
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.rl_get_vt)
    RelativeLayout rlGetVt;
    @BindView(R.id.nav_right_title)
    TextView navRightTitle;
    @BindView(R.id.rl_show_vt)
    RelativeLayout rl_show_vt;
    /**
     * These inputs are captured by modify and read later, when the get_passed response arrives, so
     * they must outlive the dialog and the first request.
     */
    private String vt;
    private String old = "";
    private String new_1 = "";
    private String new_2 = "";
    private TimeCount time;
    private DrawCashPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_tran_pass);
        ButterKnife.bind(this);
        // 60000 ms in total with 1000 ms ticks, so the code button stays locked for about a minute
        // once a code is sent.
        time = new TimeCount(60000, 1000);
        presenter = new DrawCashPresenterImpl();
        // The presenter calls back into this activity through DrawCashView, and detachView in
        // onDestroy ends that link.
        presenter.attachView(this);
        initView();
    }

    private void initView() {
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        // needVtCode decides whether the code row is shown, and also whether modify and the
        // request demand a code.
        if (ProjectConfig.needVtCode) {
            rl_show_vt.setVisibility(View.VISIBLE);
        } else {
            rl_show_vt.setVisibility(View.GONE);
        }
        navRightTitle.setVisibility(View.VISIBLE);
        navRightTitle.setText("一键重置");
        if ("dsd".equals("yfly")) {
            navRightTitle.setVisibility(View.GONE);
        }
        TextView main_title = (TextView) findViewById(R.id.nav_main_title);
        main_title.setText("修改交易密码");
        RelativeLayout left_layout = (RelativeLayout) findViewById(R.id.nav_left_layout);
        left_layout.setClickable(true);
        ((ImageView) findViewById(R.id.nav_left_img)).setVisibility(View.VISIBLE);
        modify_confirm_btn = (Button) findViewById(R.id.modify_confirm_btn);
        modify_confirm_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ModifyTranPassActivity.this, "account_shezhi_xiugaijiaoyi_queding");
                modify();
            }
        });
        View.OnClickListener finish = new View.OnClickListener() {

            public void onClick(View v) {
                ModifyTranPassActivity.this.finish();
            }
        };
        left_layout.setOnClickListener(finish);
    }

    /**
     * Checks run in order and stop at the first failure with a toast: empty old, empty new, empty
     * confirm, mismatch, then the code when one is required. For example, old "a", new "b",
     * confirm "c" stops at the mismatch check and sends nothing.
     */
    private void modify() {
        old = ((EditText) findViewById(R.id.modify_old_pwd)).getText().toString().trim();
        new_1 = ((EditText) findViewById(R.id.modify_new_pwd)).getText().toString().trim();
        new_2 = ((EditText) findViewById(R.id.modify_new_pwd_confirm)).getText().toString().trim();
        vt = edtVt.getText().toString().trim();
        if (old.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "原密码为空");
        } else if (new_1.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "新密码为空");
        } else if (new_2.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "确认密码为空");
        } else if (!new_2.equals(new_1)) {
            AndroidUtils.Toast(getApplicationContext(), "确认密码与新密码不一致");
        } else {
            if (ProjectConfig.needVtCode) {
                if (TextUtils.isEmpty(vt)) {
                    AndroidUtils.Toast(getApplicationContext(), "请输入短信验证码");
                } else {
                    showConfirDialog();
                }
            } else {
                showConfirDialog();
            }
        }
    }

    /**
     * Only the Yes path sends get_passed, and the password hashing waits for that response in
     * getPassedResult.
     */
    private void showConfirDialog() {
        final SelfDialog selfDialog = new SelfDialog(ModifyTranPassActivity.this, SelfDialog.DialogType.style_no_title);
        selfDialog.setTitle("提示");
        selfDialog.setMessage("确认重置交易密码?");
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
                RequestParams params = new RequestParams();
                params.put("at", myApplication.getAccessToken());
                params.put("uid", myApplication.getUid());
                params.put("sid", myApplication.getSid());
                // The code is sent only when the code row is enabled, matching the check in
                // modify.
                if (ProjectConfig.needVtCode) {
                    params.put("verycode", vt);
                }
                loadDataUtil.loadData(URLConstants.get_passed, params);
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
     * Handles step one of the chain. When r is "1", it parses the response into a SedPassedBean
     * and immediately sends edit_tran; any other r shows the server's msg.
     */
    public void getPassedResult(String url, int statusCode, JSONObject response) {
        try {
            if (response.get("r").toString().equals("1")) {
                SedPassedBean sed = new SedPassedBean();
                // A parse failure is only logged, and edit_tran is still sent with whatever the
                // bean holds.
                try {
                    DataParser.parseJSONObject(response, sed);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                RequestParams params = new RequestParams();
                params.put("at", myApplication.getAccessToken());
                params.put("uid", myApplication.getUid());
                params.put("sid", myApplication.getSid());
                // newpay is the MD5 of the confirmed new password. oldpwd is MD5(MD5(old) +
                // sedpassed), so the old password's hash depends on the value from get_passed and
                // can only be built after that response.
                params.put("newpay", MD5Util.MD5(new_2));
                params.put("oldpwd", MD5Util.MD5(MD5Util.MD5(old) + sed.getSedpassed()));
                loadDataUtil.loadData(URLConstants.edit_tran, params);
            } else {
                AndroidUtils.Toast(this, response.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles step two of the chain: the activity closes only when r is "1", and the server's msg
     * is shown either way.
     */
    public void editTranResult(String url, int statusCode, JSONObject response) {
        try {
            if (response.get("r").toString().equals("1")) {
                AndroidUtils.Toast(this, response.optString("msg"));
                this.finish();
            } else {
                AndroidUtils.Toast(this, response.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        super.httpOnSuccess(url, statusCode, response);
        if (URLConstants.get_passed.equals(url)) {
            getPassedResult(url, statusCode, response);
        } else if (URLConstants.edit_tran.equals(url)) {
            editTranResult(url, statusCode, response);
        } else if (URLConstants.getvt.equals(url)) {
            getVt(url, statusCode, response);
        }
    }


    @Override
    protected void onDestroy() {
        // The HTTP listener is cleared before super.onDestroy, so this activity is no longer
        // registered for responses. Cancelling the timer stops ticks from updating the views
        // afterwards.
        if (loadDataUtil != null) {
            loadDataUtil.setHttpListener(null);
            loadDataUtil = null;
        }
        super.onDestroy();
        presenter.detachView();
        time.cancel();
    }


    /**
     * The countdown starts only after the server accepts the code request, so a rejected request
     * leaves the button usable.
     */
    private void getVt(String url, int statusCode, JSONObject response) {
        try {
            if (response.get("r").toString().equals("1")) {
                AndroidUtils.Toast(this, response.optString("msg"));
                KLog.e(response.toString());
                time.start();
            } else {
                AndroidUtils.Toast(this, response.optString("msg"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the same password checks as modify before requesting an SMS code. old and new_1 are
     * locals here, so only new_2 is written back to its field.
     */
    @OnClick(R.id.rl_get_vt)
    public void onClick() {
        String old = ((EditText) findViewById(R.id.modify_old_pwd)).getText().toString().trim();
        String new_1 = ((EditText) findViewById(R.id.modify_new_pwd)).getText().toString().trim();
        new_2 = ((EditText) findViewById(R.id.modify_new_pwd_confirm)).getText().toString().trim();
        edtVt.getText().toString();
        if (old.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "原密码为空");
        } else if (new_1.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "新密码为空");
        } else if (new_2.equals("")) {
            AndroidUtils.Toast(getApplicationContext(), "确认密码为空");
        } else if (!new_2.equals(new_1)) {
            AndroidUtils.Toast(getApplicationContext(), "确认密码与新密码不一致");
        } else {
            // The code request carries only the access token and sid, not the uid.
            RequestParams params = new RequestParams();
            params.put("at", myApplication.getAccessToken());
            params.put("sid", myApplication.getSid());
            loadDataUtil.loadData(URLConstants.getvt, params);
        }
    }

    /**
     * Drives the code button's label and clickability from the countdown started in getVt.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // Re-enables the button once the full minute has run out.
            tvGet.setText("重新验证");
            rlGetVt.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button is disabled on every tick. For example, 42500 ms remaining shows "42秒"
            // because of integer division.
            rlGetVt.setClickable(false);
            tvGet.setText(millisUntilFinished / 1000 + "秒");
        }
    }


    /**
     * The one-tap reset skips all field checks and the dialog, and passes only the session values
     * to the presenter.
     */
    @OnClick(R.id.nav_right_title)
    public void onYijianClick() {
        Map<String, String> params = new HashMap<>();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        presenter.resetPaypwd(params);
    }

    /**
     * Only the server message is shown, and the screen stays open whatever the outcome.
     */
    @Override
    public void resetPaypwdResult(ResponseBaseBean response) {
        AndroidUtils.Toast(this, response.getMsg());
    }

    /**
     * Required by DrawCashView; this screen does nothing with the collected info.
     */
    @Override
    public void myInfoAllResulut(MyInfoCollectBean response) {

    }
}
