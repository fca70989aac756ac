/*
 * Base fragment that, for recharge and withdrawal, checks real-name verification and then a bound
 * bank card, and opens the matching screen. check asks the server for identity status; when
 * verified it stores name and id on the application and calls checkBankInfo. checkBankInfo either
 * requests the bank list directly or first loads pay channels through loadDataUtil, whose answer
 * returns via httpOnSuccess and resumes with the stored flag. onAttach must have set
 * myApplication, and onCreate must have created loadDataUtil and wrapper, before check is called;
 * onDestroy clears wrapper to stop the resume.
 */
package com.sytezo.qiantuhao.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.activity.DrawcashActivity;
import com.sytezo.qiantuhao.activity.FYTGRechargeActivity;
import com.sytezo.qiantuhao.activity.FYTGRegisterActivity;
import com.sytezo.qiantuhao.activity.RechargeNewActivity;
import com.sytezo.qiantuhao.bean.AuthenticationBean;
import com.sytezo.qiantuhao.bean.MyChannelBankList;
import com.sytezo.qiantuhao.bean.PayChannelBean;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.constants.URLConstants;
import com.sytezo.qiantuhao.net.CustomProgressDialog;
import com.sytezo.qiantuhao.net.HttpUtil;
import com.sytezo.qiantuhao.net.LoadDataUtil;
import com.sytezo.qiantuhao.qiantuhaoApplication;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.DataParser;
import com.sytezo.qiantuhao.utils.Tools;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class BaseFragment extends Fragment implements LoadDataUtil.HttpListener {
    /**
     * Static, so every BaseFragment instance shares it, and it stays set after this fragment is
     * gone.
     */
    public static qiantuhaoApplication myApplication;//程序的application(全局变量)
    public LoadDataUtil loadDataUtil;
    /**
     * Action codes compared against flag: 1 is recharge, 2 is withdrawal; any other value matches
     * neither and no screen is opened.
     */
    protected int recharge = 1;
    protected int withdraw = 2;
    /**
     * Holds the action from the last check call, because the pay-channel path finishes later in
     * getPayChannelResult and needs it then.
     */
    protected int flag = 0;
    public UrlApiWrapper wrapper;
    public Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadDataUtil = LoadDataUtil.getInstance(getActivity());
        // Registers this fragment for the HttpListener callbacks, so the pay-channel answer
        // reaches httpOnSuccess below.
        loadDataUtil.setHttpListener(this);
        wrapper = new UrlApiWrapper();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        myApplication = (qiantuhaoApplication) getActivity()
                .getApplication();
        mActivity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fragment's default returns null (no view); subclasses inflate their own layout.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    //1 是进行账户充值实名验证 2是进行账户提现实名验证
    public void check(int flag) {
        CustomProgressDialog.showProgressDialog(getActivity());
        // Kept in the field rather than only passed on, since the asynchronous pay-channel branch
        // reads it back.
        this.flag = flag;
        Map<String, String> params = new HashMap<>();
        params.put("uid", myApplication.getUid());
        params.put("sid", myApplication.getSid());
        params.put("at", myApplication.getAccessToken());
        wrapper.personidInfo(params)
                .subscribe((AuthenticationBean bean) -> {
                    // Only the status string "2" counts as verified; any other value closes the
                    // dialog, shows a toast and opens authentication.
                    if (bean.getItem().getReal_status().equals("2")) {
                        myApplication.setAuName(bean.getItem().getUname());
                        myApplication.setAuPersonid(bean.getItem().getPersonid());
                        // The progress dialog stays open here; getMyChannelBankList shows it again
                        // and closes it when its answer arrives.
                        checkBankInfo(this.flag);

                    } else {
                        CustomProgressDialog.closeProgressDialog();
                        Toast.makeText(getActivity(), "\u8bf7\u5148\u5b9e\u540d\u8ba4\u8bc1", Toast.LENGTH_SHORT).show();
                        AndroidUtils.gotoAuthen(mActivity, "", true);
                    }

                }, throwable -> {
                    // A failed identity request closes the dialog and stops the flow, so no bank
                    // check follows.
                    dismissProgressDialog();
                    Toast.makeText(mActivity, "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5", Toast.LENGTH_SHORT).show();
                }, () -> {

                });
    }

    public void checkBankInfo(int flag) {
        // getPayChannel only stores _sid when its response arrives in httpOnSuccess; while it is
        // asked for, the bank list is asked for from getPayChannelResult, with the stored _sid.
        if (myApplication.get_sid().equals("")
                && (myApplication.channelList == null || myApplication.channelList.size() == 0)) {
            // The bank list is then requested from getPayChannelResult, not here, which is why
            // this returns early.
            getPayChannel();
            return;
        }
        // Reached when a _sid is stored or a channel list is already present; the bank list is
        // asked for at once with whatever _sid is held.
        getMyChannelBankList(flag);
    }

    //根据id获取相应的银行卡信息列表
    public void getMyChannelBankList(int flag) {
        CustomProgressDialog.showProgressDialog(getActivity());
        wrapper.getMyChannelBankList(myApplication.getAccessToken(), myApplication.getSid(), myApplication.get_sid())
                .subscribe((MyChannelBankList bean) -> {
                    // r == 1 is the success code; on it, flag picks the screen. Example: withdraw
                    // (2) with one bound card opens DrawcashActivity.
                    if (bean.getR() == 1) {
                        CustomProgressDialog.closeProgressDialog();
                        try {
                            // A null list takes the same branch as a non-empty one, except that a
                            // recharge opens with no card. Only an explicitly empty list reaches the
                            // no-card branch.
                            if (bean.getBankList() == null || bean.getBankList().size() != 0) {
                                if (flag == withdraw) {//直接进行提现
                                    Tools.gotoActivity(getActivity(), DrawcashActivity.class, true);
                                } else if (flag == recharge) {
                                    // For this configured pay type a recharge opens
                                    // FYTGRechargeActivity whatever the card list holds.
                                    if (ProjectConfig.isPayType.equals("\u5bcc\u53cb\u6258\u7ba1")) {
                                        Tools.gotoActivity(getActivity(), FYTGRechargeActivity.class, true);
                                    } else if (bean.getBankList() == null) {
                                        Tools.gotoActivity(getActivity(), RechargeNewActivity.class, true);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        // Only the first card is passed on, under the keys
                                        // "account" and "name".
                                        bundle.putString("account", bean.getBankList().get(0).getAccount());
                                        bundle.putString("name", bean.getBankList().get(0).getName());
                                        Tools.gotoActivity(getActivity(), RechargeNewActivity.class, true, bundle);
                                    }
                                }
                            } else {
                                // A withdrawal with no card opens nothing; only a tip dialog is
                                // shown.
                                if (flag == withdraw) {
                                    Tools.showTipDialog(getActivity(), "\u8bf7\u901a\u8fc7\u5145\u503c\u7ed1\u5b9a\u63d0\u73b0\u94f6\u884c\u5361");
                                } else if (flag == recharge) {//没有绑定提现银行
                                    if (ProjectConfig.isPayType.equals("\u5bcc\u53cb\u6258\u7ba1")) {
                                        Tools.gotoActivity(getActivity(), FYTGRegisterActivity.class, true);
                                    } else {
                                        Tools.gotoActivity(getActivity(), RechargeNewActivity.class, true);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception from list access or navigation is printed and
                            // swallowed; the dialog is already closed.
                            e.printStackTrace();
                        }
                    } else {
                        CustomProgressDialog.closeProgressDialog();
                        // With r != 1, a recharge still opens RechargeNewActivity without a card,
                        // while a withdrawal just ends with the dialog closed.
                        if (flag == recharge) {
                            Tools.gotoActivity(getActivity(), RechargeNewActivity.class, true);
                        }
                    }
                }, throwable -> dismissProgressDialog(), () -> dismissProgressDialog());
    }

    public void getPayChannel() {
        // Sends nothing when channels are already loaded, so no getPayChannelResult and no bank
        // list request follow from this call.
        if (myApplication.channelList == null || myApplication.channelList.size() == 0) {
            RequestParams params = new RequestParams();
            params.put("at", myApplication.getAccessToken());
            params.put("paytype", "3");
            // The answer returns through this fragment's HttpListener callbacks, where
            // httpOnSuccess routes it by URL.
            loadDataUtil.loadData(URLConstants.getPayChannel, params);
        }
    }

    private void getPayChannelResult(String url, int statusCode, JSONObject response) {
        // On any r other than 1 the stored channels and _sid stay as they were, but the bank list
        // is still requested below.
        if (HttpUtil.getR(response) == 1) {
            try {
                PayChannelBean bean = new PayChannelBean();
                DataParser.parseJSONObject(response, bean);
                // Replaces the application-wide list, so later checkBankInfo calls from any
                // fragment skip this request.
                myApplication.channelList = bean.getChannel();
                // only the first channel's sid is used
                for (PayChannelBean.ChannelDetailBean b : myApplication.channelList) {
                    // An empty channel list leaves the stored _sid unchanged.
                    myApplication.set_sid(b.getSid());
                    break;
                }
            } catch (Exception e) {
                // A parse failure is printed and control still falls through to the bank list
                // request.
                e.printStackTrace();
            }
        }
        // the bank list that checkBankInfo left waiting for this answer, unless onDestroy has run
        if (wrapper != null) {
            getMyChannelBankList(flag);
        }
    }

    @Override
    public void httpOnSuccess(String url, int statusCode, JSONObject response) {
        // Only the pay-channel URL is handled; other answers arriving here are ignored unless a
        // subclass overrides this.
        if (URLConstants.getPayChannel.equals(url)) {
            getPayChannelResult(url, statusCode, response);
        }
    }

    @Override
    public void httpOnSuccess(int tag, String url, int statusCode, JSONObject response) {

    }

    @Override
    public void httpOnFailure(int tag, String url, int statusCode, Throwable throwable) {
        // Closes the dialog only; getPayChannelResult is never reached on failure, so the check
        // ends without navigation.
        dismissProgressDialog();
    }

    @Override
    public void httpOnFinish(int tag, String url) {

    }

    @Override
    public void httpOnStart(int tag, String url) {

    }

    protected void showProgressDialog() {
        CustomProgressDialog.showProgressDialog(getActivity());
    }

    protected void dismissProgressDialog() {
        CustomProgressDialog.closeProgressDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every subclass reports under the same fixed page name, so analytics cannot tell them
        // apart.
        MobclickAgent.onPageStart("MainScreen");//统计页面，"MainScreen"为页面名称，可自定义
    }

    @Override
    public void onPause() {
        super.onPause();
        CustomProgressDialog.closeProgressDialog(true);
        MobclickAgent.onPageEnd("MainScreen");//统计页面，"MainScreen"为页面名称，可自定义
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Checked by getPayChannelResult so a pay-channel answer arriving after destruction starts
        // no bank list request.
        wrapper = null;
    }

}
