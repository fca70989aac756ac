package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.socks.library.KLog;
import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Utility;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证: name and ID number to App/personidInfo. Opened by AndroidUtils.gotoAuthen (other pay
 * types than 环迅/富友托管) with extra BACK_TITLE. It first asks for the state; each answer is kept
 * in pref shifouyirenzheng, and a verified user leaves the screen.
 */
public class AuthenticationActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_authentication);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        findViewById(R.id.auth_submit).setOnClickListener(v -> submit());
        personidInfo(new HashMap<>());
    }

    private void submit() {
        String name = StringUtil.getTextString((EditText) findViewById(R.id.auth_name)).trim();
        String personid = StringUtil.getTextString((EditText) findViewById(R.id.auth_personid)).trim();
        if (Utility.isEmpty(name) || Utility.isEmpty(personid)) {
            AndroidUtils.Toast(this, "请输入姓名和身份证号");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uname", name);
        params.put("personid", personid);
        personidInfo(params);
    }

    /** Without uname and personid a query; the answer's message shows unless it only says "not yet". */
    private void personidInfo(Map<String, String> params) {
        boolean sent = !params.isEmpty();
        params.putAll(sessionMap());
        new UrlApiWrapper().personidInfo(params).subscribe(bean -> {
            if (isFinishing()) {
                return; // the first query can answer after the submit that ended the screen
            }
            boolean verified = bean.getItem().getReal_status().equals("2");
            PreferencesUtils.putBoolean(this, "shifouyirenzheng", verified);
            if (sent || verified) {
                AndroidUtils.Toast(this, bean.getMsg());
            }
            if (verified) {
                finish();
            }
        }, KLog::e);
    }
}
