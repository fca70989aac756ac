/*
 * Hosts three tabs (home, loan list, account) in one container: a checked radio button calls
 * onTabChecked, which hides the other tabs, creates the chosen fragment on first use and shows it.
 * The account tab needs a login; without one the check is undone and loginForProf remembers the
 * request until the "login_success" broadcast opens the tab, while "login_out" moves off it. A
 * sticky PushMsg "list", received while the activity is started, switches to the loan list. It
 * also saves the account data a fragment hands over, including the first bank card.
 */
package com.sytezo.qiantuhao.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.bean.MyChannelBankList;
import com.sytezo.qiantuhao.bean.MyInfoCollectBean;
import com.sytezo.qiantuhao.bean.PushMsg;
import com.sytezo.qiantuhao.fragment.HomeFragment;
import com.sytezo.qiantuhao.fragment.LoanListFragment;
import com.sytezo.qiantuhao.fragment.MyProfFragment;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 主页面: three tabs (home, loan list, my account) in one container, shown and hidden. The account
 * tab needs a login; "login_success" opens it after a login it asked for, "login_out" leaves it.
 * A sticky PushMsg "list" opens the loan list.
 */
public class MainActivity extends BaseFragmentActivity {
    private static final int TAB_HOME = 0;
    private static final int TAB_LOAN_LIST = 1;
    private static final int TAB_MY_PROF = 2;
    /**
     * Tab constants are indices into this array and into tabs, so their order must match.
     */
    private static final int[] TAB_IDS = {R.id.main_tab_home, R.id.main_tab_loan_list, R.id.main_tab_my_prof};

    public UrlApiWrapper wrapper;
    private RadioGroup tabBar;
    /**
     * Fragments are created lazily; a slot stays null until its tab is first opened.
     */
    private final Fragment[] tabs = new Fragment[TAB_IDS.length];
    /**
     * -1 means no tab has been shown yet; the home check in onCreate sets it before any other tab
     * can be chosen.
     */
    private int currentTab = -1;
    private boolean loginForProf; // 点击"我的"时未登录，登录成功后打开

    private final BroadcastReceiver loginReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A login only opens the account tab when it was the tab that asked for it; other
            // logins change nothing here.
            if ("login_success".equals(intent.getAction())) {
                if (loginForProf) {
                    loginForProf = false;
                    selectTab(TAB_MY_PROF);
                }
            } else {
                // Any other action is "login_out": the pending request is dropped and the account
                // tab is left for home.
                loginForProf = false;
                if (currentTab == TAB_MY_PROF) {
                    selectTab(TAB_HOME);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        wrapper = new UrlApiWrapper();
        // Flag set for the rest of the app while this activity exists, cleared in onDestroy.
        myApplication.hasMainActivity = true;

        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < tabs.length; i++) {
            // After the activity is recreated the fragment manager still holds the old fragments
            // under "tab" + i, so they are found here instead of being added twice.
            tabs[i] = fm.findFragmentByTag("tab" + i);
        }
        // Checked buttons use the selected colour; the empty state set matches all others.
        ColorStateList tabText = new ColorStateList(
                new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{getResources().getColor(R.color.screen_tab_text_sel), getResources().getColor(R.color.screen_tab_text)});
        tabBar = (RadioGroup) findViewById(R.id.main_tab_bar);
        for (int id : TAB_IDS) {
            ((RadioButton) findViewById(id)).setTextColor(tabText);
        }
        tabBar.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(checkedId));
        // Checking the button fires the listener, so onTabChecked builds and shows the home tab
        // here.
        tabBar.check(TAB_IDS[TAB_HOME]);

        IntentFilter filter = new IntentFilter();
        filter.addAction("login_out");
        filter.addAction("login_success");
        // Registered in onCreate and unregistered in onDestroy, so login changes are heard even
        // while the activity is stopped.
        registerReceiver(loginReceiver, filter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky PushMsg posted while the activity was
        // stopped.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        myApplication.hasMainActivity = false;
        unregisterReceiver(loginReceiver);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPushMsg(PushMsg pushMsg) {
        // The sticky event is removed so it is not delivered again at the next onStart.
        EventBus.getDefault().removeStickyEvent(pushMsg);
        if ("list".equals(pushMsg.getMsg())) {
            gotoLoanList();
        }
    }

    public void gotoLoanList() {
        selectTab(TAB_LOAN_LIST);
    }

    /**
     * 保存"我的"页面数据，并记下第一张银行卡
     */
    public void setMyInfoCollectBeanData(MyInfoCollectBean bean) {
        myApplication.setMyInfoCollectBean(bean);
        MyChannelBankList.BankListBean card = bean.getBankListBean();
        // A card counts only when it has an account number; the flag is stored even when false so
        // an old true is overwritten.
        boolean hasCard = card != null && !TextUtils.isEmpty(card.getAccount());
        PreferencesUtils.putBoolean(this, "IS_HAVE_CARD_KEY", hasCard);
        if (hasCard) {
            myApplication.setAccount(card.getAccount());
            myApplication.setAccountName(card.getName());
        }
    }

    private void selectTab(int index) {
        tabBar.check(TAB_IDS[index]);
    }

    private void onTabChecked(int checkedId) {
        int index = 0;
        // Finds the tab index of the checked button, e.g. main_tab_loan_list gives 1.
        while (TAB_IDS[index] != checkedId) {
            index++;
        }
        // Re-checking the shown tab, including the revert below, ends here without a transaction.
        if (index == currentTab) {
            return;
        }
        // isLogin opens the login screen when there is no login
        if (index == TAB_MY_PROF && !AndroidUtils.isLogin(this)) {
            loginForProf = true;
            // Restores the previous button; that check calls back here and returns at the same-tab
            // test.
            tabBar.check(TAB_IDS[currentTab]);
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every other existing tab is hidden, not removed, so its state survives switching.
        for (int i = 0; i < tabs.length; i++) {
            if (i != index && tabs[i] != null) {
                ft.hide(tabs[i]);
            }
        }
        if (tabs[index] == null) {
            // First visit: index 0 makes a HomeFragment, 1 a LoanListFragment, 2 a MyProfFragment,
            // added under the tag read back in onCreate.
            tabs[index] = index == TAB_HOME ? new HomeFragment() : index == TAB_LOAN_LIST ? new LoanListFragment() : new MyProfFragment();
            ft.add(R.id.main_container, tabs[index], "tab" + index);
        } else {
            ft.show(tabs[index]);
        }
        // the login broadcasts can switch tabs while this activity is stopped
        ft.commitAllowingStateLoss();
        currentTab = index;
    }
}
