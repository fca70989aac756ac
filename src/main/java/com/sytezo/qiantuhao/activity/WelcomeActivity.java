/*
 * Splash screen that loads the stored login into myApplication, fetches an access token and then a
 * refreshed sid through the presenter, and after a delay moves on to the next screen. The calls
 * run in order: getToken, then getTokenResult, then upDateSID, then upDateSIDResult. Each path
 * that ends the chain calls finishLoading, which posts runnableRef on the shared handler after
 * showLoadingPageTime. A stored ad image fills the flash view, and tapping it can pause the
 * redirect while a web page is open.
 */
package com.sytezo.qiantuhao.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.bean.AccessTokenBean;
import com.sytezo.qiantuhao.bean.SidBean;
import com.sytezo.qiantuhao.bean.UserBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.presenter.WelcomePresenter;
import com.sytezo.qiantuhao.presenter.WelcomePresenterImpl;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.sytezo.qiantuhao.utils.StringUtil;
import com.sytezo.qiantuhao.utils.Tools;
import com.sytezo.qiantuhao.utils.Utility;
import com.socks.library.KLog;
import com.squareup.picasso.Picasso;

public class WelcomeActivity extends BaseFragmentActivity implements WelcomeView {

    @BindView(R.id.flash)
    ImageView flash;
    private WelcomePresenter presenter;
    private Activity mActivity;
    private Handler handler;
    /**
     * Delay in milliseconds before runnableRef runs once loading ends, so the splash stays up for
     * about three seconds.
     */
    private int showLoadingPageTime = 3000;
    /**
     * Stored under the guideindex preference after the guide is first shown, so the guide branch
     * is skipped on later launches.
     */
    private String guideindex = "1";
    /**
     * Set once the timed redirect is scheduled; only then does the return from the ad resume it.
     */
    private boolean loaded;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler();
        presenter = new WelcomePresenterImpl();
        // The view is attached before getToken is called below, so the result callbacks have a
        // view to reach.
        presenter.attachView(this);
        // requestWindowFeature must run before setContentView, otherwise the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        mActivity = this;
        getUserData();
        myApplication.getChannel();
        presenter.getToken(ProjectConfig.appid,ProjectConfig.secret);
        if ("dsd".equals("gandaiwang")) {
            flash.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        String imgUrl = PreferencesUtils.getString(this, "FLASH_ADV_IMG", "");
        // An empty preference means there is no ad image, so the flash view keeps whatever the
        // layout sets.
        if (!imgUrl.equals(""))
            Picasso.with(this).load(imgUrl).into(flash);
    }

    @OnClick({R.id.flash})
    void clickADV() {
        String url = PreferencesUtils.getString(this, "FLASH_ADV_URL", "");
        if (Tools.isUrl(url)) {
            // Tapping a valid ad URL cancels the pending redirect. It resumes when the web page
            // returns with request code 100, if it was scheduled.
            handler.removeCallbacks(runnableRef);
            Intent intent = new Intent(mActivity, WebViewActivity.class);
            intent.putExtra("url", url);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && loaded) {
            KLog.e("startActivityForResult");
            // A delay of 0 runs the redirect on the handler's next pass, without repeating the
            // three-second wait.
            handler.postDelayed(runnableRef, 0);
        }
    }

    private void getUserData() {
        UserBean bean = PreferencesUtils.getLoginMsg(getApplicationContext());
        // The uid, sid and user name are set on myApplication here, so upDateSID later reads them
        // from there.
        KLog.e(bean.getUid(), bean.getSid(), "++++++");
        myApplication.setUserName(bean.getUserName());
        myApplication.setUid(bean.getUid());
        myApplication.setSid(bean.getSid());
    }

    @Override
    public void getTokenResult(AccessTokenBean accessTokenBean) {
        // Only r == 1 counts as success. Otherwise nothing is stored and upDateSID is not called,
        // but the timed redirect is posted, so the splash tells of the failure.
        if (accessTokenBean.getR()==1){
            myApplication.setAccessToken(accessTokenBean.getAt());
            KLog.e("token ------>" + myApplication.getAccessToken());
            PreferencesUtils.putTokenMsg(getApplicationContext(),myApplication.getAccessToken(),System.currentTimeMillis(),accessTokenBean.getExpires_in());
            // The token is stored with the current time in milliseconds and expires_in. upDateSID
            // is then sent the uid and sid that getUserData loaded.
            presenter.upDateSID(myApplication.getUid(),myApplication.getAccessToken(),myApplication.getSid());

        } else {
            finishLoading();
        }
    }

    @Override
    public void upDateSIDResult(SidBean bean) {
        // An empty sid from the server leaves the sid from getUserData in place. Loading finishes
        // either way.
        if (!Utility.isEmpty(bean.getSid())) {
            myApplication.setSid(bean.getSid());
            Constants.ONLINE.SID = bean.getSid();
            KLog.e(bean.getSid());
            PreferencesUtils.putString(mActivity,"sid",bean.getSid());
        }
        finishLoading();
        // This is the last presenter callback, so the view is detached here.
        presenter.detachView();
    }

    private void finishLoading() {
        loaded = true;
        handler.postDelayed(runnableRef, showLoadingPageTime);
    }

    protected void onDestroy() {
        // Removing the pending redirect stops it from starting another screen after this one is
        // gone.
        handler.removeCallbacks(runnableRef);
        presenter.detachView();
        if (loadDataUtil != null) {
            loadDataUtil.setHttpListener(null);
            loadDataUtil = null;
        }
        super.onDestroy();
    }


    private Runnable runnableRef = new Runnable() {
        public void run() {
            // Without a token, the screen shows a toast and stays open, because finish is never
            // reached.
            if (StringUtil.isEmpty(myApplication.getAccessToken())) {
                AndroidUtils.Toast(mActivity, "获取数据失败,请检查网络");
            } else {
                if (Utility.isEmpty(PreferencesUtils.getString(mActivity, "guideindex")) ) {
                    AndroidUtils.gotoActivity(mActivity, GuideMapActivity.class, true);
                    PreferencesUtils.putString(mActivity, "guideindex", guideindex);
                } else {
                    // With checked set, a cishu count above 4, such as "5", is reset to "0" and
                    // sends the user to RegisterActivity. A count of "4" or less goes to
                    // GestureVerifyActivity.
                    if (PreferencesUtils.getBoolean(mActivity, "checked")) {
                        String cishu = PreferencesUtils.getString(mActivity, "cishu", "0");
                        if (Integer.valueOf(cishu) > 4) {
                            PreferencesUtils.putString(mActivity, "cishu", "0");
                            AndroidUtils.gotoActivity(mActivity, RegisterActivity.class, true);
                        } else {
                            AndroidUtils.gotoActivity(mActivity, GestureVerifyActivity.class, true);
                        }
                    } else {
                        AndroidUtils.gotoActivity(mActivity, MainActivity.class, true);
                    }
                }
                finish();
            }

        }
    };
}
