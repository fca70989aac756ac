/*
 * Base activity that other screens extend to share session handling, analytics, a broadcast-driven
 * finish and foreground tracking. onCreate caches the application, reads the back title, routes
 * LoadDataUtil responses to this activity and registers a receiver that finishes it on the
 * "finish" action; onDestroy unregisters that same cached receiver. Both HTTP success callbacks
 * watch responses for the SID-expiry code and call upDateSID, whose answer returns through
 * httpOnSuccess and is stored by upDateSIDResult. onStop marks the app as backgrounded and stamps
 * the time, and onResume uses that stamp to decide whether to show the gesture lock.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.ips.commons.security.DES;
import com.ips.commons.security.MD5;
import com.ips.p2p.StartPluginTools;
import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.bean.HXTGRechargeBean;
import com.sytezo.qiantuhao.bean.LoginInfoBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.CustomProgressDialog;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.net.LoadDataUtil;
import com.sytezo.qiantuhao.qiantuhaoApplication;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BaseFragmentActivity extends FragmentActivity implements LoadDataUtil.HttpListener{

    protected LoadDataUtil loadDataUtil;
    /**
     * Static and reassigned by every onCreate, so subclasses and their callbacks read session
     * values (uid, sid, access token) from whichever application instance was cached last.
     */
    public static qiantuhaoApplication myApplication; // APP全局变量
    protected String backTitle; // 返回键的标题
    private Activity mActivity;
    /**
     * Set in onStop when the app leaves the foreground and read in onResume to measure how long it
     * was away.
     */
    private Date startDate;
    private Date endDate;
    private BroadcastReceiver finishReceiver;
    private String filterActionTag = "finish";
    /**
     * Starts true, so the first onResume after creation neither refreshes the SID nor checks the
     * gesture lock; only onStop sets it false.
     */
    private boolean isActive = true; // 判断程序是否在前台运行
    /**
     * Any response whose r code equals this value triggers upDateSID, whatever URL it came from,
     * except the answer of upDateSID's own request.
     */
    private int sidExpireStatus = -100010001; // 服务器返回的 SID过期的标示码，获取到后 重 后台 申请 SID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        myApplication = (qiantuhaoApplication) this.getApplication();
        getBackTitle();
        loadDataUtil = LoadDataUtil.getInstance(this);
        // Points LoadDataUtil's callbacks at this activity, so responses to loadData calls,
        // including the SID refresh, arrive in the httpOn* methods below.
        loadDataUtil.setHttpListener(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(filterActionTag);
        // getFinishReceiver caches its receiver, so the object registered here is the same one
        // onDestroy unregisters.
        registerReceiver(getFinishReceiver(), intentFilter);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
    }

    private void getBackTitle() {
        // A "bundle" extra takes priority: when it is present, backTitle comes only from it, and a
        // BACK_TITLE extra on the intent itself is then ignored.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            backTitle = bundle.getString("BACK_TITLE");
        } else if (getIntent().getStringExtra("BACK_TITLE") != null) {
            backTitle = getIntent().getStringExtra("BACK_TITLE");
        }
    }

    /**
     * 如果判定显示 返回键的 名字，则执行 赋值
     */
    protected void setACBackTitle(TextView back) {
        // The title is applied only when the project flag is on and the title is non-empty;
        // otherwise the TextView keeps its layout text.
        if (ProjectConfig.BACK_TITLE && null != back && backTitle != null && !backTitle.equals("")) {
            back.setText(backTitle);
        }
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();    //这里是关键

        // A fresh Configuration reset to defaults is applied on every call, so fields such as font
        // scale are replaced by their default values before the resources are returned.
        Configuration config = new Configuration();    //创建新的configuration
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());    //将其更新到res上

        return res;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs only after onStop has seen the app leave the foreground; returning from another
        // screen of this app keeps isActive true and skips all of this.
        if (!isActive) {
            upDateSID();
            isActive = true;
            KLog.e("程序进入前台了！！");
            endDate = new Date(System.currentTimeMillis());
            // With no stamped stop time, the start is set to now, so the gap is 0 seconds and the
            // lock is not shown.
            if (startDate == null) {
                startDate = new Date(System.currentTimeMillis());
            }
            // Example: stopped at 10:00:00 and resumed at 10:01:15 gives 75000 ms / 1000.0 = 75.0
            // s, which is over 60, so the gesture screen opens if the "checked" preference and the
            // config flag are both true.
            double delta = (endDate.getTime() - startDate.getTime()) / 1000.0; // 退到后台到再回到前台的时间差，大于60秒，手势解锁。
            KLog.e("时间差是" + delta + "秒");
            if (delta > 60) {
                if (PreferencesUtils.getBoolean(mActivity, "checked") && ProjectConfig.isNeedGestureIfcometoForeground) {
                    Intent intent = new Intent();
                    intent.setClass(this, GestureVerifyActivity.class);
                    intent.putExtra("isneedhide", "1");
                    startActivity(intent);
                  }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Only when no process of this package is at foreground importance does the app count as
        // backgrounded and get its time stamped.
        if (!isAppOnForeground()) {
            isActive = false;
            startDate = new Date(System.currentTimeMillis());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any progress dialog still open, so a dialog shown by this screen does not outlive
        // it.
        CustomProgressDialog.closeProgressDialog(true);
        unregisterReceiver(finishReceiver);
    }

    /**
     * 显示进度圈
     */
    protected void showProgressDialog() {
        CustomProgressDialog.showProgressDialog(this);
    }

    /**
     * 关闭 进度圈
     */
    protected void dismissProgressDialog() {
        CustomProgressDialog.closeProgressDialog();
    }

    @Override
    public void httpOnStart(int what, String url) {
    }

    @Override
    public void httpOnFinish(int what, String url) {
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        // Login results report the uid to analytics; a failed login, which getUidByLoginResult
        // gives as "", reports nothing.
        if (URLConstants.updatesid.equals(url)) {
            upDateSIDResult(url, statusCode, response);
        } else if (URLConstants.login.equals(url)) {
            String uid = getUidByLoginResult(response);
            if (!Utility.isEmpty(uid)) {
                MobclickAgent.onProfileSignIn(uid);
            }
        }

        // This check runs after the URL-specific handling and applies to every URL but updatesid
        // itself, whose expired answer would otherwise ask for a new SID again and again.
        if (HttpUtil.getR(response) == sidExpireStatus && !URLConstants.updatesid.equals(url)) {
            upDateSID();
        }

    }

    @Override
    public void httpOnFailure(int what, String url, int statusCode, Throwable error) {
        if (URLConstants.updatesid.equals(url)) {
        }
    }

    @Override
    public void httpOnSuccess(int what, String url, int statusCode, JSONObject response) {
        // The SID-expiry check of the other success callback, without any URL-specific handling;
        // the updatesid exclusion keeps an expired refresh answer from triggering another refresh.
        if (HttpUtil.getR(response) == sidExpireStatus && !URLConstants.updatesid.equals(url)) {
            upDateSID();
        }

    }

    /**
     * The session fields (at, uid, sid) that a logged-in request carries.
     */
    protected RequestParams sessionParams() {
        // Values are read from the application at each call, so a SID stored by upDateSIDResult is
        // used by the next request.
        RequestParams params = new RequestParams();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        return params;
    }

    /**
     * The same session fields for a Retrofit request.
     */
    protected Map<String, String> sessionMap() {
        Map<String, String> map = new HashMap<>();
        map.put("at", myApplication.getAccessToken());
        map.put("uid", myApplication.getUid());
        map.put("sid", myApplication.getSid());
        return map;
    }

    /**
     * Hands a hosted-account (环迅) request of the server to the IPS plugin, signed as
     * DrawcashActivity signs a withdrawal; the plugin answers through onNewIntent.
     */
    protected void startIpsPlugin(String type, String operationType, HXTGRechargeBean.DataBean data) {
        String request = DES.encrypt3DES(new JSONObject(data.getReq()).toString(), "", "");
        Bundle args = new Bundle();
        args.putString("operationType", operationType);
        args.putString("merchantID", data.getMerchantID());
        // The MD5 covers operation type, merchant ID and the encrypted request, concatenated in
        // that order; the plugin receives the same three values alongside it.
        args.putString("sign", MD5.sign(operationType + data.getMerchantID() + request));
        args.putString("request", request);
        // The plugin is started with request code 1.
        StartPluginTools.start_p2p_plugin(type, this, args, 1);
    }

    /**
     * Keeps the real name of a hosted account just opened, where the screens that gate on it read it.
     */
    protected void accountOpened(String name, String personId) {
        PreferencesUtils.putBoolean(this, "shifouyirenzheng", true);
        myApplication.setAuName(name);
        myApplication.setAuPersonid(personId);
    }

    /**
     * 刷新 SID
     */
    public void upDateSID() {
        RequestParams params = new RequestParams();
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        params.put("at", myApplication.getAccessToken());
        // Cookies are cleared before the refresh request is sent.
        HttpUtil.removeCookie(this);
        // Its answer comes back through httpOnSuccess with the updatesid URL and is handed to
        // upDateSIDResult.
        loadDataUtil.loadData(URLConstants.updatesid, params);
    }

    /**
     * 登录后处理SID刷新结果
     *
     * @param method
     * @param statusCode
     * @param response
     */
    public void upDateSIDResult(String method, int statusCode, JSONObject response) {
        // An empty or missing sid leaves the current SID unchanged; a new one is written to the
        // application, to Constants.ONLINE.SID and to the "sid" preference, so all three stay
        // equal.
        if (!Utility.isEmpty(response.optString("sid"))) {
            myApplication.setSid(response.optString("sid"));
            Constants.ONLINE.SID = response.optString("sid");
            PreferencesUtils.putString(mActivity, "sid", myApplication.getSid());
        }
    }

    public BroadcastReceiver getFinishReceiver() {
        if (finishReceiver == null) {
            finishReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Any broadcast with the "finish" action closes every activity of this type
                    // that is still registered.
                    if (filterActionTag.equals(intent.getAction())) {
                        finish();
                    }
                }
            };
        }
        return finishReceiver;
    }

    /**
     * 判断 程序是否在 前台
     */
    public boolean isAppOnForeground() {
        // Returns a list of application processes that are running on the device
        ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = getApplicationContext().getPackageName();
        // A null process list is treated as not in the foreground.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager .getRunningAppProcesses();
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // The name of the process that this object is associated with.
            if ( appProcess.processName.equals(packageName)) {
                // Only the process whose name equals the package name is checked; being listed at
                // any lower importance returns false.
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns true when the touch falls outside an EditText. Example: an EditText at window
     * position (20, 100), 200 wide and 50 high, spans x 20–220 and y 100–150, so a touch at (250,
     * 120) returns true and one at (50, 120) returns false; null or non-EditText views give false.
     */
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);

            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();

            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }

    protected void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 从登录结果中取得 uid
     */
    public String getUidByLoginResult(JSONObject response) {

        // Returns the uid only when r is 1 and parsing succeeds; otherwise it returns "".
        String uid = "";
        int r = HttpUtil.getR(response);
        if (r == 1) {
            LoginInfoBean bean = new LoginInfoBean();
            // 解析 成功的情况
            try {
                // A parse failure is caught and yields "", so a malformed login answer only skips
                // the analytics sign-in in httpOnSuccess.
                DataParser.parseJSONObject(response, bean);
                uid = bean.getUid();
            } catch (Exception e) {
                e.printStackTrace();
                uid = "";
            }
        } else {
            uid = "";
        }
        return uid;
    }

}
