/*
 * Runs the app's account flows under Robolectric against AppDriver's StubServer: registering,
 * logging in, password changes and resets, real-name checks, settings, logging out and a push
 * click. Each test launches screens by Intent, types and clicks through the static helpers, waits
 * on AppDriver.waitUntil for server answers, and asserts on toasts, dialogs, started intents and
 * values in PreferencesUtils. Seed prepares users, balances, answers and releases on the server,
 * and SMS codes, SMS passwords and captchas are read back from it. Tests that change static
 * ProjectConfig flags or server answers restore them in finally. The @After method settles and
 * clears Constants.ONLINE.SID, and each test uses a different mobile number.
 */
package com.sytezo.qiantuhao;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.sytezo.qiantuhao.activity.AuthenticationActivity;
import com.sytezo.qiantuhao.activity.FindLoginPwActivity;
import com.sytezo.qiantuhao.activity.LoginActivity;
import com.sytezo.qiantuhao.activity.MainActivity;
import com.sytezo.qiantuhao.activity.ModifyLoginPassActivity;
import com.sytezo.qiantuhao.activity.ModifyTranPassActivity;
import com.sytezo.qiantuhao.activity.MyInfoSettingActivity;
import com.sytezo.qiantuhao.activity.RegisterActivity;
import com.sytezo.qiantuhao.activity.WelcomeActivity;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.constants.ProjectConfig;
import com.sytezo.qiantuhao.net.CustomProgressDialog;
import com.sytezo.qiantuhao.utils.AndroidUtils;
import com.sytezo.qiantuhao.utils.MD5Util;
import com.sytezo.qiantuhao.utils.PreferencesUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Seed;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each run through its screens against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    private final StubServer server = AppDriver.server();
    private final Context app = RuntimeEnvironment.getApplication();

    @After
    public void forgetSession() {
        // Settles pending work before clearing the session id, so the next test starts without
        // one.
        AppDriver.settle();
        Constants.ONLINE.SID = "";
    }

    @Test
    public void registerWithUserNamePictureAndSmsCodeSavesLoginAndOpensMain() {
        // Saves both flags before forcing them on; the finally block puts them back even if an
        // assertion fails.
        boolean imageCode = ProjectConfig.isNeedImageCode, userName = ProjectConfig.isNeedUserName;
        ProjectConfig.isNeedImageCode = ProjectConfig.isNeedUserName = true;
        try {
            Activity reg = registerUpToPasswords("13800000001");
            type(reg, R.id.register_step2_phone_authcode, server.lastSmsCode("13800000001"));
            complete(reg, "pass01", "pass01");
            // A finished registration closes the register screen and starts MainActivity.
            Activity main = AppDriver.launch(next(reg, MainActivity.class));
            assertTrue(reg.isFinishing());
            click(main, R.id.main_tab_my_prof);
            // The grid gets an adapter once the new user's account has loaded.
            GridView grid = main.findViewById(R.id.myinfo_gridView);
            assertTrue("the account tab shows the new user", AppDriver.waitUntil(() -> grid.getAdapter() != null));
        } finally {
            ProjectConfig.isNeedImageCode = imageCode;
            ProjectConfig.isNeedUserName = userName;
        }
        assertTrue(PreferencesUtils.getBoolean(app, "loginState"));
        assertEquals("user01", PreferencesUtils.getString(app, "username"));
        assertFalse(PreferencesUtils.getString(app, "uid").isEmpty());
        // Recomputes the stored hash as MD5(MD5(MD5(password) + salt) + cd), with salt and cd read
        // from the saved preferences.
        assertEquals("the kept login hash is of the password registered",
                MD5Util.MD5(MD5Util.MD5(MD5Util.MD5("pass01") + PreferencesUtils.getString(app, "salt")) + PreferencesUtils.getString(app, "cd")),
                PreferencesUtils.getString(app, "password"));
    }

    @Test
    public void registerRefusesAWrongSmsCode() {
        Activity reg = registerUpToPasswords("13800000011");
        String code = server.lastSmsCode("13800000011");
        // Types a code that differs from the real one: "111111" if the server sent "000000",
        // otherwise "000000".
        type(reg, R.id.register_step2_phone_authcode, code.equals("000000") ? "111111" : "000000");
        complete(reg, "pass11", "pass11");
        assertTrue(AppDriver.waitUntil(() -> "短信验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        // No screen started and no login saved.
        assertNull(shadowOf(reg).getNextStartedActivity());
        assertFalse(PreferencesUtils.getBoolean(app, "loginState"));
    }

    @Test
    public void registerRefusesPasswordsThatDiffer() {
        Activity reg = registerUpToPasswords("13800000012");
        String code = server.lastSmsCode("13800000012");
        type(reg, R.id.register_step2_phone_authcode, code);
        complete(reg, "pass12", "pass21");
        // Asserted without waiting, because the mismatch is caught on the screen before any
        // request.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertEquals("the code was not sent with a register call", code, server.lastSmsCode("13800000012"));
    }

    @Test
    public void aFailedUserCheckClosesTheLoadingDialog() {
        AtomicInteger checks = new AtomicInteger();
        // Makes App/checkuser answer null and count calls in checks; the returned Runnable
        // restores the normal answer.
        Runnable restore = Seed.answer(server, "App/checkuser", null, checks);
        try {
            Activity reg = AppDriver.launch(new Intent(app, RegisterActivity.class));
            type(reg, R.id.register_step1_phone, "13800000013");
            click(reg, R.id.register_step1_next_step);
            // Taken straight after the click, so it is the loading dialog the check opened.
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading instanceof CustomProgressDialog);
            // After the one failed check the dialog must be gone and the flipper still on step 0.
            assertTrue(AppDriver.waitUntil(() -> checks.get() == 1 && !loading.isShowing()));
            assertEquals(0, ((ViewFlipper) reg.findViewById(R.id.reg_viewflipper)).getDisplayedChild());
        } finally {
            restore.run();
        }
    }

    @Test
    public void logInFromTheAccountTabShowsTheUsersAccount() {
        // Of the returned array this test uses [0], compared with the saved uid, and [2], the
        // token.
        String[] user = Seed.login(server, "13800000002", "pass02", false);
        Seed.deposit(server, user[0], "1234.50");
        // Puts the token in the preferences before any screen starts, so the app's first requests
        // carry it.
        token(user[2]);
        int loginOrRegist = ProjectConfig.LOGIN_OR_REGIST;
        // With this value the account tab opens LoginActivity, as the next line checks.
        ProjectConfig.LOGIN_OR_REGIST = 1;
        try {
            Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
            click(main, R.id.main_tab_my_prof);
            Activity login = AppDriver.launch(next(main, LoginActivity.class));
            type(login, R.id.username, "13800000002");
            type(login, R.id.password, "pass02");
            click(login, R.id.login);
            Activity home = AppDriver.launch(next(login, MainActivity.class));
            click(home, R.id.main_tab_my_prof);
            TextView balance = home.findViewById(R.id.my_available_balance);
            // contentEquals compares the CharSequence from getText without converting it.
            assertTrue(AppDriver.waitUntil(() -> "1234.50".contentEquals(balance.getText())));
            assertEquals(user[0], PreferencesUtils.getString(app, "uid"));
        } finally {
            ProjectConfig.LOGIN_OR_REGIST = loginOrRegist;
        }
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndOnlyTheNewOneLogsIn() {
        token(Seed.login(server, "13800000003", "old333", false)[2]);
        Activity reg = AppDriver.launch(new Intent(app, RegisterActivity.class));
        type(reg, R.id.register_step1_phone, "13800000003");
        click(reg, R.id.register_step1_next_step);
        ViewFlipper steps = reg.findViewById(R.id.reg_viewflipper);
        // A known number skips to child 2, the login step, instead of the SMS step.
        assertTrue(AppDriver.waitUntil(() -> steps.getDisplayedChild() == 2));
        click(reg, R.id.register_step4_forget_pwd);
        // Kept so the same intent can be handed back through receiveResult.
        Intent forIntent = next(reg, FindLoginPwActivity.class);

        Activity find = AppDriver.launch(forIntent);
        click(find, R.id.find_get_code);
        assertTrue(AppDriver.waitUntil(() -> server.lastSmsCode("13800000003") != null));
        type(find, R.id.find_code, server.lastSmsCode("13800000003"));
        type(find, R.id.find_pwd, "new333");
        type(find, R.id.find_confirm_pwd, "new333");
        click(find, R.id.find_submit);
        assertTrue(AppDriver.waitUntil(find::isFinishing));
        // The reset screen finishes with result 88; the test passes that result to the register
        // screen itself.
        assertEquals(88, shadowOf(find).getResultCode());
        shadowOf(reg).receiveResult(forIntent, 88, null);
        assertEquals(2, steps.getDisplayedChild());

        type(reg, R.id.register_step4_pwd, "old333");
        click(reg, R.id.register_step4_login);
        // The old password must now fail and start nothing.
        assertTrue(AppDriver.waitUntil(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(reg).getNextStartedActivity());
        type(reg, R.id.register_step4_pwd, "new333");
        click(reg, R.id.register_step4_login);
        next(reg, MainActivity.class);
        assertTrue(reg.isFinishing());
        assertFalse("the login's cd is saved", PreferencesUtils.getString(app, "cd").isEmpty());
    }

    @Test
    public void changedLoginPasswordIsTheOneThatLogsIn() {
        AppDriver.login("13800000004", "old444", false);
        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        click(settings, R.id.personal_setting_modify_login);
        Activity modify = AppDriver.launch(next(settings, ModifyLoginPassActivity.class));
        type(modify, R.id.modify_old_pwd, "old444");
        type(modify, R.id.modify_new_pwd, "new444");
        type(modify, R.id.modify_new_pwd_confirm, "new444");
        click(modify, R.id.modify_confirm_btn);
        assertTrue(AppDriver.waitUntil(modify::isFinishing));

        Activity login = AppDriver.launch(new Intent(app, LoginActivity.class));
        type(login, R.id.username, "13800000004");
        type(login, R.id.password, "new444");
        click(login, R.id.login);
        next(login, MainActivity.class);
    }

    @Test
    public void realNameAuthenticationIsShownInSettingsAndLetsTheUserThrough() {
        AppDriver.login("13800000005", "pass05", false);
        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        View row = settings.findViewById(R.id.personal_setting_realname_layout);
        // The row is enabled once the settings data has loaded; click() asserts that it is
        // enabled.
        assertTrue(AppDriver.waitUntil(row::isEnabled));
        click(settings, R.id.personal_setting_realname_layout);
        Activity auth = AppDriver.launch(next(settings, AuthenticationActivity.class));
        type(auth, R.id.auth_name, "李四");
        type(auth, R.id.auth_personid, "110101199001011234");
        click(auth, R.id.auth_submit);
        assertTrue(AppDriver.waitUntil(auth::isFinishing));
        assertTrue(AndroidUtils.isRenZheng(app));

        TextView detail = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class)).findViewById(R.id.personal_account_detail);
        // A fresh settings screen shows the name masked after its first character and the ID with
        // only its first six and last four digits.
        assertTrue(AppDriver.waitUntil(() -> "李** 110101********1234".contentEquals(detail.getText())));
    }

    @Test
    public void settingsShowAccountAndOfferANewerVersion() {
        AppDriver.login("13800000007", "pass07", true);
        PreferencesUtils.putBoolean(app, "shifouyirenzheng", false); // as after a login on this device
        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        TextView detail = settings.findViewById(R.id.personal_account_detail);
        // The detail loads from the server even though the local flag was cleared, and isRenZheng
        // reads true again afterwards.
        assertTrue(AppDriver.waitUntil(() -> "张** 110101********1234".contentEquals(detail.getText())));
        assertTrue(AndroidUtils.isRenZheng(app));
        // The number is shown with its middle four digits masked.
        assertEquals("138****0007", ((TextView) settings.findViewById(R.id.personal_account)).getText().toString());
        assertTrue(settings.findViewById(R.id.my_integ).isShown());

        settings.findViewById(R.id.more_goto_update).performClick();
        assertTrue(AppDriver.waitUntil(() -> "暂无更新".equals(ShadowToast.getTextOfLatestToast())));
        // Sets the server's release to 1.1 and returns the earlier one, which finally puts back.
        String current = Seed.release(server, "1.1");
        try {
            // Runs whatever the first update check posted before clicking again.
            shadowOf(Looper.getMainLooper()).idle();
            settings.findViewById(R.id.more_goto_update).performClick();
            assertTrue(AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                    && texts(ShadowDialog.getLatestDialog()).contains("发现新版本 1.1")));
        } finally {
            Seed.release(server, current);
        }
    }

    @Test
    public void tradePasswordIsChangedWithSmsCodeAndResetToOneSentBySms() {
        AppDriver.login("13800000008", "pass08", false);
        boolean needVtCode = ProjectConfig.needVtCode;
        // needVtCode is on only for the first change, so only that change goes through the SMS
        // code field.
        ProjectConfig.needVtCode = true;
        try {
            changeTradePassword("pass08", "135790", "13800000008");
        } finally {
            ProjectConfig.needVtCode = needVtCode;
        }
        // The second change starts from the password the first one set, so it fails unless the
        // first change took effect.
        changeTradePassword("135790", "246800", null);

        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        click(settings, R.id.myinfo_reset_btn);
        // Confirming the reset makes the server text a new trade password to the mobile, which the
        // test reads back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_reset_confirm));
        assertTrue(AppDriver.waitUntil(() -> server.lastSmsPassword("13800000008") != null
                && texts(ShadowDialog.getLatestDialog()).contains("交易密码已重置，新密码已通过短信发送至138****0008")));
        // Changing from the texted password succeeds only if the reset really replaced the old
        // one.
        changeTradePassword(server.lastSmsPassword("13800000008"), "135790", null);
    }

    /** Changes the trade password on its screen; with a mobile, the SMS code sent there goes along. */
    private void changeTradePassword(String old, String changed, String mobile) {
        Activity modify = AppDriver.launch(new Intent(app, ModifyTranPassActivity.class));
        type(modify, R.id.modify_old_pwd, old);
        type(modify, R.id.modify_new_pwd, changed);
        type(modify, R.id.modify_new_pwd_confirm, changed);
        // A null mobile skips the SMS code.
        if (mobile != null) {
            click(modify, R.id.rl_get_vt);
            assertTrue(AppDriver.waitUntil(() -> server.lastSmsCode(mobile) != null));
            type(modify, R.id.edt_vt, server.lastSmsCode(mobile));
        }
        click(modify, R.id.modify_confirm_btn);
        // Confirms in the dialog that the confirm button opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.view_dialog_yes));
        assertTrue(AppDriver.waitUntil(modify::isFinishing));
        assertEquals("交易密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutEndsTheSessionAndTheAccountTabAsksForLogin() {
        // Index 1 is kept as the session id, to be sent again after logging out.
        String sid = AppDriver.login("13800000009", "pass09", true)[1];
        Activity main = AppDriver.launch(new Intent(app, MainActivity.class));
        click(main, R.id.main_tab_my_prof);
        assertTrue(((RadioButton) main.findViewById(R.id.main_tab_my_prof)).isChecked());

        Activity settings = AppDriver.launch(new Intent(app, MyInfoSettingActivity.class));
        click(settings, R.id.myinfo_login_out_btn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.logout_confirm));
        assertTrue(AppDriver.waitUntil(settings::isFinishing));
        assertFalse(PreferencesUtils.getBoolean(app, "loginState"));
        // Logging out moves the main screen back to its home tab.
        assertTrue(AppDriver.waitUntil(() -> ((RadioButton) main.findViewById(R.id.main_tab_home)).isChecked()));

        click(main, R.id.main_tab_my_prof);
        // Once logged out, the account tab starts RegisterActivity.
        next(main, RegisterActivity.class);
        Map<String, String> oldSession = new HashMap<>();
        oldSession.put("at", PreferencesUtils.getString(app, "token"));
        oldSession.put("sid", sid);
        String[] msg = new String[1];
        // Calls the API directly with the old token and session id; the server's "please log in"
        // message shows the session was ended on its side.
        new UrlApiWrapper().personidInfo(oldSession).subscribe(bean -> msg[0] = bean.getMsg());
        assertTrue(AppDriver.waitUntil(() -> "请先登录".equals(msg[0])));
    }

    @Test
    public void pushClickStartsTheAppAndShowsTheLoanList() throws Exception {
        // Main screens of earlier tests are still subscribed and would take the sticky message.
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        // Clearing EventBus's private static instance makes the next getDefault build a new bus
        // without those subscribers.
        defaultBus.set(null, null);
        PreferencesUtils.putString(app, "guideindex", "1");
        UMessage msg = new UMessage();
        // The custom value "list" is what makes the main screen open on the loan-list tab, as the
        // last assertion checks.
        msg.custom = "list";
        PushAgent.getInstance(app).notificationClicked(msg);
        // The click starts WelcomeActivity through the application context, so the intent is read
        // from the application's shadow.
        Intent welcome = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        Activity main = AppDriver.launch(next(AppDriver.launch(welcome), MainActivity.class));
        assertTrue(AppDriver.waitUntil(() -> ((RadioButton) main.findViewById(R.id.main_tab_loan_list)).isChecked()));
    }

    /**
     * From the app's start, RegisterActivity from an unknown number up to the password step, with
     * an SMS code sent; a user name ("user" + the last two digits) and the picture code when
     * ProjectConfig asks for them.
     */
    private Activity registerUpToPasswords(String mobile) {
        Constants.ONLINE.SID = ""; // as in a new process: the splash's guest session comes next
        // Launches the launcher activity and waits for what it starts, so the splash's work runs;
        // the started screen itself is not launched.
        AppDriver.nextStarted(AppDriver.launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())));
        Activity reg = AppDriver.launch(new Intent(app, RegisterActivity.class));
        type(reg, R.id.register_step1_phone, mobile);
        if (ProjectConfig.isNeedUserName) {
            // For "13800000001", substring(9) gives "01", making "user01", the name the register
            // test asserts.
            type(reg, R.id.username, "user" + mobile.substring(9));
            // Focusing the name and then the phone field makes the name lose focus, which triggers
            // the availability check shown in tv_exist.
            reg.findViewById(R.id.username).requestFocus();
            reg.findViewById(R.id.register_step1_phone).requestFocus();
            TextView check = reg.findViewById(R.id.tv_exist);
            assertTrue(AppDriver.waitUntil(() -> "* 用户名可以使用".contentEquals(check.getText())));
        }
        click(reg, R.id.register_step1_next_step);
        ViewFlipper steps = reg.findViewById(R.id.reg_viewflipper);
        assertTrue(AppDriver.waitUntil(() -> steps.getDisplayedChild() == 1));
        if (ProjectConfig.isNeedImageCode) {
            String at = PreferencesUtils.getString(app, "token");
            // The server keeps the captcha under the access token, which is read after step 1 so
            // it is the token in use.
            assertTrue(AppDriver.waitUntil(() -> server.lastCaptcha(at) != null));
            type(reg, R.id.img_code, server.lastCaptcha(at));
        }
        click(reg, R.id.register_step2_get_sms_btn);
        // Waits for both the server's recorded code and the screen's toast.
        assertTrue(AppDriver.waitUntil(() -> server.lastSmsCode(mobile) != null
                && "验证码已发送".equals(ShadowToast.getTextOfLatestToast())));
        return reg;
    }

    /** Fills the passwords and completes, the agreement being ticked. */
    private void complete(Activity reg, String pwd, String confirm) {
        type(reg, R.id.register_step3_pwd, pwd);
        type(reg, R.id.register_step3_confirm_pwd, confirm);
        // The agreement box is expected to be ticked already; the test never ticks it.
        assertTrue(((CheckBox) reg.findViewById(R.id.activity_reg_step2_agreement)).isChecked());
        click(reg, R.id.register_step3_complete);
    }

    private static List<String> texts(Dialog dialog) {
        List<String> texts = new ArrayList<>();
        AppDriver.visibleTexts(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private void token(String at) {
        // Saves the token with the current time and a lifetime of 7200.
        PreferencesUtils.putTokenMsg(app, at, System.currentTimeMillis(), 7200L);
    }

    /** Waits for the next activity that from starts, and checks its class. */
    static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent next = AppDriver.nextStarted(from);
        // Compares the started component's class name with the expected class.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Sets the text directly, without key events.
     */
    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Clicks an enabled view, and lets the main looper run what the click posted. */
    static void click(View view) {
        // A disabled view fails the test instead of being clicked silently.
        assertTrue(view.isEnabled());
        view.performClick();
        // Idle runs only work posted to the main thread; server replies on other threads still
        // need waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
