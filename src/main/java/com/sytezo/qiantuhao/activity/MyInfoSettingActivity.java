/*
 * Shows the personal-center settings screen: a masked account number, points, real-name status,
 * and entries for the gesture lock, password changes, trade-password reset, logout and update
 * checking. onCreate binds the views, attaches a presenter and sets up the static layout. Each
 * onResume refreshes the points and asks the presenter for real-name info, which comes back
 * through personidInfoResult. The reset dialog sends its request through the presenter and starts
 * a 60-second TimeCount that locks the reset button, and resetPaypwdResult closes the dialog and
 * shows the server message. Confirming logout calls wrapper.getloginOut and, whatever the outcome,
 * clears the stored login preferences, sends a "login_out" broadcast and finishes.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.bean.AuthenticationBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.UserBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.presenter.MyInfoSettingPresenter;
import com.sytezo.qiantuhao.presenter.MyInfoSettingPresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.Utility;
import com.sytezo.qiantuhao.view.SelfDialog;
import com.umeng.analytics.MobclickAgent;

import io.cyq.update.UpdateAppUtils;
import io.cyq.update.dialog.DialogFragment;
import io.cyq.update.networks.UpdateInfo;

import java.util.HashMap;
import java.util.Map;

import rx.functions.Action1;

/**
 * Implements MyInfoSettingView so the presenter attached in onCreate can call back with the reset
 * and real-name results.
 */
public class MyInfoSettingActivity extends BaseFragmentActivity implements MyInfoSettingView {
    /**
     * title is the navigation-bar text, and it is also passed to every AndroidUtils.gotoActivity
     * and gotoAuthen call made from this screen.
     */
    String title = "个人中心";

    //积分信息
    @BindView(R.id.integral)
    TextView integralTv;
    @BindView(R.id.my_integral)
    TextView myIntegralTv;
    //重置交易密码
    @BindView(R.id.myinfo_reset_btn)
    Button reset_btn;
    //退出登陆
    @BindView(R.id.myinfo_login_out_btn)
    Button loginOutBtn;
    //手势密码
    @BindView(R.id.on_off)
    ToggleButton gestureSwitch;

    //实名认证信息
    @BindView(R.id.personal_setting_realname_layout)
    RelativeLayout realNameLayout;

    private Activity mActivity;
    //标题
    @BindView(R.id.nav_left_title)
    TextView backTxt;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.nav_left_img)
    ImageView nav_left_img;
    //弹框
    private AlertDialog dlg;
    private Dialog logoutDialog;

    /**
     * Created in onCreate and started only after a reset request is sent; its ticks rewrite
     * reset_btn's label.
     */
    private TimeCount time;

    @BindView(R.id.personal_account_detail)
    TextView personal_account_detail;
    @BindView(R.id.personal_account)
    TextView personal_account;
    @BindView(R.id.mail_arrow_item)
    ImageView mail_arrow_item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before the ButterKnife binding below, because binding looks ids
        // up in the inflated layout; until then every @BindView field is null.
        setContentView(R.layout.activity_myinfo);
        //数据注入
        ButterKnife.bind(this);
        mActivity = this;
        // The presenter is attached before initView and before onResume, since onResume's initData
        // calls it straight away.
        presenter = new MyInfoSettingPresenterImpl();
        presenter.attachView(this);
        // A 60000 ms total with a 1000 ms interval gives about one label update per second for a
        // minute.
        time = new TimeCount(60000, 1000);
        // In this class the wrapper is used only for the logout request.
        wrapper = new UrlApiWrapper();
        initView();
    }

    @BindView(R.id.gesture_layout)
    LinearLayout layout;
    @BindView(R.id.nav_main_title)
    TextView nav_main_title;
    //布局
    private void initView() {
        if (ProjectConfig.IS_SHOW_BANCK_TEXT) {
            backTxt.setVisibility(View.VISIBLE);
            setACBackTitle(backTxt);
        }
        nav_main_title.setText(title);
        // Numbers longer than 7 characters keep their first 3 characters and everything from index
        // 7 on. For example, 12345678901 becomes 123****8901; a number of 7 or fewer characters is
        // shown unmasked.
        String mobile = PreferencesUtils.getString(this, "account");
        if(mobile.length()>7){
            mobile = mobile.substring(0, 3) + "****" + mobile.substring(7);
        }
        personal_account.setText(mobile);
        nav_left_img.setVisibility(View.VISIBLE);
        //个人积分设置是否显示
        if (ProjectConfig.integral) {
            my_integ.setVisibility(View.VISIBLE);
            canintge.setVisibility(View.VISIBLE);
        } else {
            my_integ.setVisibility(View.GONE);
            canintge.setVisibility(View.GONE);
        }
        // Two different string literals never compare equal, so the else branch runs: the update
        // row and its divider are hidden, and reset_btn stays visible because the inner comparison
        // is also false.
        if ("dsd".equals("gandaiwang")) {
            more_goto_update.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        } else {
            more_goto_update.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            if ("dsd".equals("dqg")){
                reset_btn.setVisibility(View.GONE);}
                else {reset_btn.setVisibility(View.VISIBLE);}
        }
        // This literal comparison is false too, so reset_btn keeps its layout background and text.
        if ("dsd".equals("yfly")) {
            reset_btn.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_blue_press_bg));
            reset_btn.setText("一键重置");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The points are read again from the application's cached user info on every resume, so
        // returning from another screen shows the current values.
        UserBean u = myApplication.getMyInfoCollectBean().getInfoBean().getItem();
        integralTv.setText(String.valueOf(u.getScore()));
        myIntegralTv.setText(String.valueOf(u.getScore_use()));
        initData();
        // setChecked fires onChecked when the state changes. With the preference already true,
        // onChecked's first branch is skipped, so resuming never reopens the gesture editor.
        if (PreferencesUtils.getBoolean(this, "checked")) {
            gestureSwitch.setChecked(true);
            layout.setVisibility(View.VISIBLE);
        } else {
            gestureSwitch.setChecked(false);
        }

    }
    //初始化数据
    private void initData() {
        // The real-name row stays disabled until personidInfoResult decides, from the response,
        // whether tapping it should be allowed.
        realNameLayout.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        params.put("at", myApplication.getAccessToken());
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        // The answer arrives asynchronously in personidInfoResult.
        presenter.personidInfo(params);
    }

    MyInfoSettingPresenter presenter;

    //认证信息
    @Override
    public void personidInfoResult(AuthenticationBean bean) {
        // The "shifouyirenzheng" preference records whether real_status is "2"; loginOutResult
        // later resets it to false.
        PreferencesUtils.putBoolean(this, "shifouyirenzheng", bean.getItem().getReal_status().equals("2"));
        if(bean.getItem().getReal_status().equals("2")){
            String name=bean.getItem().getUname();
            if(!Utility.isEmpty(name)) {
                // Every occurrence of the name's tail is replaced with two asterisks. For example,
                // "ABC" has tail "BC" and becomes "A**"; an empty name skips the masking.
                name = name.replace(name.substring(1), "**");
            }
            String num=bean.getItem().getPersonid();
            // Characters 6 to 13 are replaced with eight asterisks, so the ID must have at least
            // 14 characters. For example, AAAAAABBBBBBBBCCCC becomes AAAAAA********CCCC.
            num=num.replace(num.substring(6, 14), "********");
            personal_account_detail.setText(name+" "+num);
            mail_arrow_item.setVisibility(View.GONE);
            personal_account_detail.setVisibility(View.VISIBLE);
            // A verified account keeps the row disabled and hides the arrow, so it cannot be
            // opened again.
            realNameLayout.setEnabled(false);
        }
        else {
            mail_arrow_item.setVisibility(View.VISIBLE);
            personal_account_detail.setVisibility(View.GONE);
            realNameLayout.setEnabled(true);
            // An empty server message falls back to a fixed toast that asks the user to verify
            // their real name first.
            if (bean.getMsg().equals("")) {
                AndroidUtils.Toast(this, "请先实名认证");
            } else {
                AndroidUtils.Toast(this, bean.getMsg());
            }
        }
    }

    @BindView(R.id.canintge)
    RelativeLayout canintge;
    @BindView(R.id.my_integ)
    RelativeLayout my_integ;
    @BindView(R.id.more_goto_update)
    RelativeLayout more_goto_update;
    public UrlApiWrapper wrapper;
    @BindView(R.id.nav_left_layout)
    RelativeLayout nav_left_layout;
    @OnClick(R.id.nav_left_layout)
    void back(View view){
       // Closes this screen and returns to the previous one in the task.
       finish();
    }

    @OnClick(R.id.personal_setting_gesture_layout)
    void personal_setting_gesture_layout(View view){

    }
    @OnClick(R.id.modify_gesture_layout) //手势设置
    void gestureLayout(View view) {
        // Each navigation handler logs an analytics event first and then opens its target screen.
        MobclickAgent.onEvent(this, "account_shezhi_shoushi");
        AndroidUtils.gotoActivity(this, GestureEditActivity.class, title, true);
    }

    @OnClick(R.id.personal_setting_modify_login)
    //修改登陆密码
    void modifyLogin(View view) {
        MobclickAgent.onEvent(this, "account_shezhi_xiugaidenglu");
        AndroidUtils.gotoActivity(this, ModifyLoginPassActivity.class, title, true);
    }

    @OnClick(R.id.personal_setting_modify_trans)
    //修改支付密码
    void modifytrans(View view) {
        MobclickAgent.onEvent(this, "account_shezhi_xiugaijiaoyi");
        AndroidUtils.gotoActivity(this, ModifyTranPassActivity.class, title, true);
    }

    @OnClick(R.id.myinfo_login_out_btn)
    //退出登录
    void loginOut(View view) {
        MobclickAgent.onEvent(this, "account_shezhi_tuichu");
        showLogoutDialog();
    }

    /**
     * 弹框提示框显示
     */
    @OnClick(R.id.myinfo_reset_btn)
    void myinfoReset(View view) {
        MobclickAgent.onEvent(this, "account_shezhi_jiaoyichongzhi");
        // The dialog is shown before its window is configured, so the AlertDialog builds its own
        // content first; the setContentView below then replaces that content with the reset
        // layout.
        dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT); // 设置窗口大小
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's window use the soft keyboard.
        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setContentView(R.layout.alert_dialog_reset);
        Button btn_cancel = (Button) window.findViewById(R.id.btn_reset_cancel);
        Button btn_confirm = (Button) window.findViewById(R.id.btn_reset_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Map<String, String> params = new HashMap<>();
                params.put("at", myApplication.getAccessToken());
                params.put("uid", myApplication.getUid());
                params.put("sid", myApplication.getSid());
                // The dialog stays open here, its confirm button off so a second tap sends no
                // second request. resetPaypwdResult closes it when the response arrives.
                v.setEnabled(false);
                presenter.resetPaypwd(params);
                // Starting the countdown makes onTick lock reset_btn, so no new reset dialog can
                // be opened for a minute.
                time.start();
            }

        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // cancel runs only if the dialog is still on screen.
                if (dlg.isShowing()) {
                    dlg.cancel();
                }
            }
        });
    }


    //实名认证
    @OnClick(R.id.personal_setting_realname_layout)
    void realname(View view) {
        MobclickAgent.onEvent(this, "account_shimingrenzheng");
        // Uses mActivity, which is this activity, because inside a click handler this is not the
        // activity.
        AndroidUtils.gotoAuthen(mActivity, title, true);

    }

    @OnClick(R.id.more_goto_update)
    void update(View view) {
     updateApp();
    }

    @OnCheckedChanged(R.id.on_off)
    void onChecked(boolean checked) {
        // Only the change from a stored false to checked opens the gesture editor and stores true;
        // a checked event while the preference is already true does nothing.
        if (PreferencesUtils.getBoolean(this, "checked") == false && checked == true) {
            AndroidUtils.gotoActivity(this, GestureEditActivity.class, title, true);
            PreferencesUtils.putBoolean(this, "checked", true);
            layout.setVisibility(View.VISIBLE);
        } else if (checked == false) {
            PreferencesUtils.putBoolean(this, "checked", false);
            layout.setVisibility(View.GONE);
        }
    }

    //重置密码返回
    @Override
    public void resetPaypwdResult(ResponseBaseBean response) {
        // Closes the reset dialog that myinfoReset left open. dlg refers to the most recently
        // created reset dialog.
        dlg.cancel();
        showResultDialog(response);

    }

    private void showResultDialog(final ResponseBaseBean response) {
        // The one-button style is used, but both listeners are set; each only dismisses the
        // dialog.
        final SelfDialog selfDialog = new SelfDialog(this, SelfDialog.DialogType.style_one_button);
        selfDialog.setTitle("提示");
        selfDialog.setMessage(response.getMsg());
        selfDialog.setYesOnclickListener("确定", new SelfDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                selfDialog.dismiss();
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

    // 退出提示框
    private void showLogoutDialog() {
        // Built anew on each logout tap, with the custom PswDialog style.
        logoutDialog = new Dialog(this, R.style.PswDialog);
        LayoutInflater mInflater1 = LayoutInflater.from(this);
        View logoutView = mInflater1.inflate(R.layout.logout_dialog, null);
        logoutDialog.setContentView(logoutView);
        TextView midDialog = (TextView) logoutView.findViewById(R.id.logout_cancle);
        TextView logout = (TextView) logoutView.findViewById(R.id.logout_confirm);
        midDialog.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                logoutDialog.dismiss();
            }
        });
        logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清楚登录状态
                loginOut();
                // The dialog closes as soon as the request is sent, without waiting for the
                // response.
                logoutDialog.dismiss();
            }
        });
        Window window = logoutDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // The width is 80% of the display width; for example, a 1080-pixel-wide display gives 864.
        lp.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.8); // 宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.alpha = 1.0f; // 透明度
        window.setAttributes(lp);
        // The dialog cannot be closed by the back key or an outside touch, so only its two buttons
        // close it.
        logoutDialog.setCancelable(false);
        logoutDialog.show();
    }

    private void loginOut() {
        Map<String, String> map = new HashMap<>();
        map.put("at", myApplication.getAccessToken());
        map.put("sid", myApplication.getSid());
        // The first action handles the response and the second handles an error, and both lead to
        // the same local logout.
        wrapper.getloginOut(map).subscribe(new Action1<ResponseBaseBean>() {
            @Override
            public void call(ResponseBaseBean responseBaseBean) {
                loginOutResult();

            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                loginOutResult();

            }
        });
    }
    //退出登录的结果(不管成功失败都做退出登录的操作)
    private void loginOutResult() {
        //友盟登录账号统计
        MobclickAgent.onProfileSignOff();
        //卡的值置为false
        PreferencesUtils.putBoolean(this, "IS_HAVE_CARD_KEY", false);
        // Each stored session value is reset: verification state, uid, sid, the in-memory
        // Constants.ONLINE.SID and the gesture-lock flag.
        PreferencesUtils.putBoolean(this, "shifouyirenzheng", false);
        PreferencesUtils.putString(this, "uid", "");
        PreferencesUtils.putString(this, "sid", "");
        Constants.ONLINE.SID = "";
        PreferencesUtils.putBoolean(this, "checked", false);
        // clearLoginInfo runs before finish, so the logged-out state is saved and broadcast before
        // the screen closes.
        clearLoginInfo();
        finish();
    }

    private void clearLoginInfo() {
        PreferencesUtils.putBoolean(this, "loginState", false);
        // loginState is written before the broadcast is sent, so any receiver that reads the
        // preference sees the logged-out value.
        sendBroadcast(new Intent("login_out"));

    }

    /**
     * TimeCount is an inner class, so its callbacks can reach the activity's reset_btn.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            // When the countdown ends, the button's original label comes back and it can be
            // clicked again.
            reset_btn.setText("重置密码");
            reset_btn.setClickable(true);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            reset_btn.setClickable(false);
            // The remaining seconds come from integer division. For example, 59999 ms left gives
            // 59, shown as 59秒后重新重置.
            reset_btn.setText(millisUntilFinished / 1000 + "秒后重新重置");
        }
    }


    @Override
    protected void onDestroy() {
        // Detaching first keeps the presenter from calling back into this view after it is
        // destroyed.
        presenter.detachView();
        if (loadDataUtil != null) {
            loadDataUtil.setHttpListener(null);
            loadDataUtil = null;
        }
        super.onDestroy();
        // Cancelling the timer stops further ticks, so none of them touch reset_btn after the
        // activity is destroyed.
        time.cancel();
    }
    /**
     * Holds the callback from the latest update check.
     */
    private UpdateAppUtils.UpdateCallback mUpdateCallback;
    //检查更新
    private void updateApp() {
        mUpdateCallback = new UpdateAppUtils.UpdateCallback() {
            @Override
            public void onSuccess(UpdateInfo updateInfo) {
                FragmentManager fm = getFragmentManager();
                // When an update is found, its dialog is shown and the APK download starts
                // straight away, with the app name passed to downloadApk.
                DialogFragment dialogFragment = DialogFragment.newInstance(updateInfo);
                dialogFragment.show(fm, getLocalClassName());
                UpdateAppUtils.downloadApk(MyInfoSettingActivity.this, updateInfo, getString(R.string.app_name));
            }

            @Override
            public void onError() {
                // Any error from the check is reported to the user only as "no update".
                Toast.makeText(MyInfoSettingActivity.this, "暂无更新", Toast.LENGTH_SHORT).show();
            }
        };
        // The check sends the installed version name, the configured app id and the access token.
        UpdateAppUtils.checkUpdate(this, AndroidUtils.getAppVersionName(this), ProjectConfig.appid, myApplication.getAccessToken(), mUpdateCallback);
    }

}
