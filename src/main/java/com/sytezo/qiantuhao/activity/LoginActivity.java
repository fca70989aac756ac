/*
 * Login screen. The login button is enabled only while both fields hold text. A login sends the
 * mobile number with spaces removed, the password and the application's access token to a
 * LoginPresenter, which answers through getLoginResult. On success it stores session data in
 * preferences and on the application, broadcasts login_success, and opens MainActivity. Leaving
 * through the navigation area or the back key broadcasts login_out first.
 */
package com.sytezo.qiantuhao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.LoginBean;
import com.sytezo.qiantuhao.bean.LoginInfoBean;
import com.sytezo.qiantuhao.presenter.LoginPresenter;
import com.sytezo.qiantuhao.presenter.LoginPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Utility;
import com.umeng.analytics.MobclickAgent;

/**
 * 登录
 */
public class LoginActivity extends BaseFragmentActivity implements LoginView {
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login)
    Button login;
    @BindView(R.id.register)
    TextView register;
    @BindView(R.id.forget)
    TextView forget;
    @BindView(R.id.nav_main_title)
    TextView title;
    @BindView(R.id.nav_left_title)
    TextView cancelText;

    /**
     * These are filled from the response's CdBean in getLoginResult. salt and cd must be set
     * before saveLoginInfo, which hashes with them.
     */
    private String sid = "";
    private String salt = "";
    private String cd = "";

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_layout);
        ButterKnife.bind(this);
        presenter = new LoginPresenterImpl();
        // The activity must be attached as the view before any login call, because results return
        // only through getLoginResult.
        presenter.attachView(this);
        initView();
    }

    private void initView() {
        title.setText("登录");
        cancelText.setText("取消");
        // The button starts disabled. Only the text watchers below enable it, once both fields are
        // non-empty.
        login.setEnabled(false);
        cancelText.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.nav_left_layout)
    void back(View view) {
        // The login_out broadcast goes to any registered receiver before the screen closes, so
        // listeners learn that login was abandoned.
        Intent intent = new Intent("login_out");
        sendBroadcast(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key sends the same broadcast and finishes. The event still goes on to super
            // afterwards.
            case KeyEvent.KEYCODE_BACK://默认返回
                Intent intent = new Intent("login_out");
                sendBroadcast(intent);
                finish();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnTextChanged(R.id.username)
    void usernameChanged(CharSequence s) {
        // Each watcher checks its own new text together with the other field's current text. For
        // example, username "a" with an empty password keeps the button disabled.
        if (s.length() > 0 && password.getText().toString().length() > 0) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }
    }

    @OnTextChanged(R.id.password)
    void passwordChanged(CharSequence s) {
        if (s.length() > 0 && username.getText().toString().length() > 0) {
            login.setEnabled(true);
        } else {
            login.setEnabled(false);
        }
    }

    @OnClick(R.id.login)
    void login() {
        // Spaces are stripped from the mobile number, so "138 0000 0000" becomes "13800000000".
        // The password is sent exactly as typed.
        String  mobile = StringUtil.getTextString(username).replace(" ", "");
        String pass = StringUtil.getTextString(password);
        // This check is still needed even though the button was enabled. The button checks raw
        // length, so a username of only spaces enables it but becomes empty after stripping.
        if (Utility.isEmpty(mobile) ||Utility.isEmpty(pass)){
            AndroidUtils.Toast(this,"相关信息不能为空");
        }else{
            presenter.login(myApplication.getAccessToken(),mobile,pass);
        }
    }

    @OnClick(R.id.register)
    void register() {
        Intent intent = new Intent(this, RegisterActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.forget)
    void forget() {
        // The analytics event is recorded before the recovery screen opens.
        MobclickAgent.onEvent(this,"login_wangji");
        Intent intent = new Intent(this, FindLoginPwActivity.class);
        // The raw username text is passed as phoneNum, with spaces kept.
        intent.putExtra("phoneNum", StringUtil.getTextString(username));
        startActivity(intent);
    }


    @Override
    public void getLoginResult(LoginBean response) {
        // Only r == 1 counts as success. Any other value shows the password-error toast and the
        // screen stays open.
        if (response.getR() == 1) {
            sid = response.getCdBean().getSid();
            salt = response.getCdBean().getSalt();
            // The numeric cd is turned into a string by concatenation, which is the form that is
            // hashed and stored.
            cd = response.getCdBean().getCd() + "";
            // This call must come after the three assignments above, because saveLoginInfo reads
            // salt and cd.
            saveLoginInfo(response.getItem());
            Intent intent = new Intent(this, MainActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is set on the MainActivity intent, and this screen finishes
            // right after starting it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            AndroidUtils.Toast(this, "登陆成功");
            finish();
        } else {
            AndroidUtils.Toast(this, "密码错误");
        }
    }

    /**
     * The stored password is MD5(MD5(MD5(pass) + salt) + cd). It is read from the field at save
     * time, so it must be the same text that was sent in login.
     */
    private void saveLoginInfo(LoginInfoBean item) {
        String pass = password.getText().toString();
        String pwda = MD5Util.MD5(pass);
        String pwdb = MD5Util.MD5(pwda + salt);
        String pwdc = MD5Util.MD5(pwdb + cd);
        myApplication.setMobile(item.getMobile());

        PreferencesUtils.putString(this, "salt", this.salt);
        PreferencesUtils.putString(this, "cd", this.cd);
        PreferencesUtils.putString(this, "uid", item.getUid());
        PreferencesUtils.putString(this, "sid", item.getSid());
        PreferencesUtils.putString(this, "username", item.getUname());
        PreferencesUtils.putBoolean(this, "loginState", true);
        // The account is saved with spaces removed, matching the mobile that was sent to the
        // presenter.
        PreferencesUtils.putString(this, "account", StringUtil.getTextString(username).replaceAll(" ", ""));
        PreferencesUtils.putString(this, "password", pwdc);
        PreferencesUtils.putString(this, "mobile", item.getMobile());
        myApplication.setUid(item.getUid());
        myApplication.setSid(item.getSid());
        myApplication.setUserName(item.getUname());
        myApplication.setUser_name(item.getMobile());

        // login_success is sent only after the preferences and application fields above have been
        // set.
        Intent mIntent = new Intent("login_success");
        sendBroadcast(mIntent);

    }
}
