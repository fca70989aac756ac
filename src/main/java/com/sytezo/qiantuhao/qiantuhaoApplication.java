/*
 * Process-wide state holder for the app. onCreate configures logging, analytics and push
 * registration, and routes notification clicks to the welcome screen plus a sticky event. The
 * remaining members cache session and user values. Several getters lazily fall back to
 * SharedPreferences when the in-memory copy is empty, and some also mirror the value into
 * Constants.ONLINE statics that other code reads.
 */
package com.sytezo.qiantuhao;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.sytezo.qiantuhao.activity.WelcomeActivity;
import com.sytezo.qiantuhao.bean.LianLianPayBean;
import com.sytezo.qiantuhao.bean.MyChannelBankList;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.MyInfoCollectBean;
import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.PayChannelBean;
import com.sytezo.qiantuhao.bean.PushMsg;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.socks.library.KLog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class qiantuhaoApplication extends Application {
    /**
     * The empty string marks "not loaded yet" for lazily read fields, so a value that is genuinely
     * empty is looked up again on every call.
     */
    private String accessToken = "";//AT值
    private String userName = "";//用户名
    private String user_name = "";
    private String uid = "";
    private String sid = "";
    private String mobile = "";//手机号
    private String bankcode = "";
    private String _sid = "";
    private String auName = "";//实名认证姓名
    private String auPersonid = "";//实名认证身份证号
    private String account = "";//银行卡号
    private String accountName = "";
    private String channel = "";
    private MyInfoCollectBean myInfoCollectBean;
    /**
     * These public fields are shared scratch space between screens. Nothing here initializes them,
     * so they stay null until some caller assigns them.
     */
    public List<PayChannelBean.ChannelDetailBean> channelList;
    public LianLianPayBean.PayBean info;
    public String province;
    public List<OpenAccountBean.ProvinceBean> provincelist;
    public List<OpenAccountBean.BankBean> banklist;
    /**
     * Read by the notification click handler to decide whether the app must be relaunched from the
     * welcome screen.
     */
    public  Boolean hasMainActivity = false;//是否已切换主页

    @Override
    public void onCreate() {
        super.onCreate();
        KLog.init(false);
        /*友盟分析初始化*/
        MobclickAgent.setDebugMode(false);
        MobclickAgent.enableEncrypt(true);

          /*获取mac*/
        Constants.ONLINE.MAC = AndroidUtils.mac(this);
        /*友盟推送初始化*/
        PushAgent mPushAgent = PushAgent.getInstance(this);
        // Registration is asynchronous. DEVICE_TOKEN stays at whatever value it had until
        // onSuccess runs, and onFailure leaves it untouched.
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                Constants.ONLINE.DEVICE_TOKEN = deviceToken;
            }

            @Override
            public void onFailure(String code, String message) {

            }
        });

        mPushAgent.setDebugMode(false);
        mPushAgent.setResourcePackageName("com.sytezo.qiantuhao");
        UmengNotificationClickHandler umengNotificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                /*判断app是否在主页面*/
                if (hasMainActivity == false) {
                    Intent intent = new Intent(getApplicationContext(), WelcomeActivity.class);
                    // NEW_TASK is needed because the intent is launched from the application
                    // context, not from an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                /*发送推送消息*/
                PushMsg pushMsg = new PushMsg();
                pushMsg.setMsg(msg.custom);
                // The event is posted sticky so a subscriber that registers later, for example
                // after the welcome flow, still receives the last push payload.
                EventBus.getDefault().postSticky(pushMsg);

            }
        };
        mPushAgent.setNotificationClickHandler(umengNotificationClickHandler);
    }


    public String getAccessToken() {
        // Falls back to the persisted "token" only while the field is empty. Every call then
        // copies the result into Constants.ONLINE.AT, so that static tracks the last value read.
        if (accessToken.equals("")) {//如果accessToken为空，将从preference文件中读出

            accessToken = PreferencesUtils.getString(this, "token", "");
        }

        Constants.ONLINE.AT = accessToken;
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getUserName() {
        if (userName.equals("")) {
            userName = PreferencesUtils.getString(this, "username", "");
        }

        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUser_name() {
        if (user_name.equals("")) {
            user_name = PreferencesUtils.getString(this, "user_name", "");
        }
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    /**
     * Unlike most getters, uid has no preferences fallback and stays empty until setUid is called.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSid() {
        // The static SID takes priority. When set, it overwrites the field and is persisted. When
        // empty, the persisted value is loaded into both the field and the static.
        if (!Constants.ONLINE.SID.equals("")) {//如果Sid不为空则获取Sid值
            sid = Constants.ONLINE.SID;
            PreferencesUtils.putString(this, "sid", Constants.ONLINE.SID);
        } else if (Constants.ONLINE.SID.equals("")) {//如果为空则从SP中获取
            sid = PreferencesUtils.getString(this, "sid");
            Constants.ONLINE.SID = sid;
            KLog.e("设置accessToken---SID" + Constants.ONLINE.SID);
        }
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public String getMobile() {
        if (mobile.equals("")) {
            mobile = PreferencesUtils.getString(this, "mobile");
        }
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String get_sid() {
        // Maps the configured pay-type label to a channel code, such as 12, 22, 11, 24 or 7, where
        // the last two labels share 7. An unrecognized label leaves _sid at its previous value,
        // which is empty unless set_sid was called.
        if (ProjectConfig.isPayType.equals("宝付")) {
            _sid = "12";

        } else if (ProjectConfig.isPayType.equals("融宝")) {
            _sid = "22";

        } else if (ProjectConfig.isPayType.equals("连连")) {
            _sid = "11";

        } else if (ProjectConfig.isPayType.equals("环迅")) {
            _sid = "24";

        } else if (ProjectConfig.isPayType.equals("富友托管")) {
            _sid = "7";

        }else if (ProjectConfig.isPayType.equals("富有")) {
            _sid = "7";

        }
        if ("dsd".equals("xiaocaojinrong")) {
            _sid = "7";
        }
        return _sid;

    }

    public void set_sid(String _sid) {

        this._sid = _sid;
    }

    public String getAuName() {
        return auName;
    }

    public void setAuName(String auName) {
        this.auName = auName;
    }

    public String getAuPersonid() {
        return auPersonid;
    }

    public void setAuPersonid(String auPersonid) {
        this.auPersonid = auPersonid;
    }

    public String getAccount() {
        // The bank card number and holder name fall back to the CARD_ACCOUNT and CARD_NAME
        // preference keys with an empty default.
        if (account.equals("")) {
            account = PreferencesUtils.getString(this, "CARD_ACCOUNT", "");
        }
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccountName() {
        if (accountName.equals("")) {
            accountName = PreferencesUtils.getString(this, "CARD_NAME", "");
        }
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public MyInfoCollectBean getMyInfoCollectBean() {
        // Lazily builds a placeholder from empty beans and an empty list, so callers never receive
        // null from this getter.
        if (myInfoCollectBean == null) {
            myInfoCollectBean = new MyInfoCollectBean(new MyInfoBean(), new MyChannelBankList.BankListBean(), new ArrayList<>());
        }
        return myInfoCollectBean;
    }

    public void setMyInfoCollectBean(MyInfoCollectBean myInfoCollectBean) {
        this.myInfoCollectBean = myInfoCollectBean;
    }

    public String getChannel() {
        // Reads the UMENG_CHANNEL manifest meta-data on first use and also publishes it and the
        // app version name to Constants.ONLINE. Later calls return the cached channel without
        // refreshing the version.
        if (channel.equals("")) {
            channel = AndroidUtils.getAppMetaData(this, "UMENG_CHANNEL");
            Constants.ONLINE.CHANNEL = channel;
            Constants.ONLINE.VERSION = AndroidUtils.getAppVersionName(this);
        }
        return channel;
    }
}
