// Stands in for the lending platform's backend: the account paths (register, log in, log out,
// login and pay passwords, sessions, real-name, the account summary, bound cards, pay channels and
// the newest app version), kept in State.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Card;
import stubserver.State.Coupon;
import stubserver.State.Tender;
import stubserver.State.User;
import stubserver.StubServer.Request;

import static stubserver.Api.fail;
import static stubserver.Api.ok;

class AccountApi {

    static final String REGISTERED = "此手机号已被注册";
    /** The account grid's cells, in the order of the app's MyInfoGridAdatper.itemNames. */
    private static final String[][] COLUMNS = {{"投资管理", "我的投资"}, {"交易记录", "资金流水"},
            {"我的奖励", "红包加息券"}, {"我的银行卡", "绑定银行卡"}, {"自动投标", "省心投资"}, {"个人设置", "安全设置"}};
    /** Pay channel ids as the app maps its pay types (qiantuhaoApplication.get_sid). */
    private static final String[][] CHANNELS = {{"12", "宝付"}, {"22", "融宝"}, {"11", "连连"}, {"24", "环迅"}, {"7", "富友"}};

    private final State st;

    AccountApi(State st) {
        this.st = st;
    }

    void register(StubServer s) {
        s.route("App/checkuser", this::checkUser);
        s.route("App/mrcode", this::mrcode);
        s.route("App/register", this::registerUser);
        s.route("App/getcd", this::getcd);
        s.route("App/login", this::login);
        s.route("App/personidInfo", this::personidInfo);
        s.route("App/passsed", this::passsed);
        s.route("App/myinfo", this::myinfo);
        s.route("App/getMyChannelBankList", this::bankList);
        s.route("App/getPayChannel", this::payChannel);
        s.route("App/logout", this::logout);
        s.route("App/findpwd", this::findpwd);
        s.route("App/editpwd", this::editpwd);
        s.route("App/getvt", this::getvt);
        s.route("App/edit_tran", this::editTran);
        s.route("App/resetPaypwd", this::resetPaypwd);
        s.route("App/version", this::version);
    }

    /** The logged-in user of the request's session; null after a failed token or session check. */
    static User user(State st, Request req) {
        return st.tokenValid(req.p("at")) ? st.userBySid(req.p("sid")) : null;
    }

    static Map<String, Object> notLoggedIn() {
        return fail("请先登录");
    }

    private Object checkUser(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        if (req.params.containsKey("username")) {
            return st.userByMobile(req.p("username")) == null ? ok("用户名可以使用") : fail("用户名已存在");
        }
        if (!req.p("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
        return st.userByMobile(req.p("mobile")) == null ? ok("手机号可以注册") : fail(REGISTERED);
    }

    private Object mrcode(Request req) {
        String at = req.p("at");
        if (!st.tokenValid(at)) return fail("access token无效");
        if (!req.p("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
        if (req.params.containsKey("captcha") && !req.p("captcha").equals(st.captchas.remove(at))) {
            return fail("图片验证码错误");
        }
        st.newCode(st.smsCodes, req.p("mobile"), 6, "SMS code");
        return ok("验证码已发送");
    }

    /** True when the code is the last one sent to the mobile; a right code is used up. */
    boolean smsCodeOk(String mobile, String code) {
        return !code.isEmpty() && st.smsCodes.remove(mobile, code);
    }

    private Object registerUser(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        String mobile = req.p("mobile");
        if (st.userByMobile(mobile) != null) return fail(REGISTERED);
        String username = req.p("username");
        if (!username.isEmpty() && st.userByMobile(username) != null) return fail("用户名已存在");
        if (req.p("password").isEmpty()) return fail("请输入密码");
        if (!smsCodeOk(mobile, req.p("verycode"))) return fail("短信验证码错误");
        User u = st.newUser(mobile, req.p("password"), username);
        u.referrer = req.p("tjr");
        Map<String, Object> m = ok("注册成功");
        m.put("item", loginItem(u, st.newSid(u.uid)));
        return m;
    }

    private static Map<String, Object> loginItem(User u, String sid) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", u.uid);
        item.put("sid", sid);
        item.put("un", u.userName);
        item.put("mobile", u.mobile);
        item.put("is_defaultpaypass", 1);
        item.put("hasbindcardapp", u.cards.isEmpty() ? 0 : 1);
        return item;
    }

    private Map<String, Object> cdBean(User u, String sid) {
        Map<String, Object> m = ok("");
        m.put("cd", u.cd);
        m.put("salt", u.salt);
        m.put("sid", sid);
        return m;
    }

    private Object getcd(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        User u = st.userByMobile(req.p("username"));
        if (u == null) return fail("用户不存在");
        return cdBean(u, st.newSid(""));
    }

    private Object login(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        User u = st.userByMobile(req.p("username"));
        String sid = req.p("sid");
        if (u == null) return fail("用户不存在");
        if (!st.sids.containsKey(sid)) sid = st.newSid("");
        if (!State.md5(u.passwordHash + u.cd).equals(req.p("password"))) return fail("密码错误");
        st.sids.put(sid, u.uid);
        Map<String, Object> m = ok("登录成功");
        m.put("uid", u.uid);
        m.put("item", loginItem(u, sid));
        m.put("cdBean", cdBean(u, sid));
        return m;
    }

    /** The real-name state; with uname and personid it verifies the user first. */
    private Object personidInfo(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        String name = req.p("uname").trim(), id = req.p("personid").trim().toUpperCase();
        Map<String, Object> m;
        if (!req.params.containsKey("personid")) {
            m = ok(u.verified() ? "已实名认证" : "请先实名认证");
        } else if (u.verified()) {
            m = fail("已实名认证");
        } else if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) {
            m = fail("请输入正确的姓名");
        } else if (!id.matches("\\d{17}[\\dX]")) {
            m = fail("请输入正确的身份证号");
        } else {
            u.realName = name;
            u.personId = id;
            m = ok("实名认证成功");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("real_status", u.verified() ? "2" : "0");
        item.put("uname", u.realName);
        item.put("personid", u.personId);
        m.put("item", item);
        return m;
    }

    /** A one-time key for the next pay-password check (MD5(MD5(paypass) + sedpassed)). */
    private Object passsed(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        if (req.params.containsKey("verycode") && !smsCodeOk(u.mobile, req.p("verycode"))) {
            return fail("短信验证码错误");
        }
        u.sedpassed = State.md5(u.uid + st.random.nextLong());
        Map<String, Object> m = ok("");
        m.put("sedpassed", u.sedpassed);
        return m;
    }

    /** Checks a pay password sent as MD5(MD5(p) + sedpassed); the key is used up either way. */
    static boolean payPasswordOk(User u, String sent) {
        String key = u.sedpassed;
        u.sedpassed = null;
        return key != null && State.md5(u.payPassword + key).equals(sent);
    }

    private Object myinfo(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        Map<String, Object> m = ok("");
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("uid", u.uid);
        item.put("sid", req.p("sid"));
        item.put("userName", u.userName);
        item.put("score", String.valueOf(u.score));
        item.put("score_use", String.valueOf(u.score));
        m.put("item", item);
        m.put("accinfo", accinfo(u));
        List<Object> column = new ArrayList<>();
        for (String[] c : COLUMNS) {
            Map<String, Object> cell = new LinkedHashMap<>();
            cell.put("column_name", c[0]);
            cell.put("column_des", c[1]);
            column.add(cell);
        }
        m.put("column", column);
        return m;
    }

    /**
     * The user's account figures, as AccInfoBean names them; money as strings. A tender of a loan
     * still raising is frozen money, one in repayment is waiting (the interest of its first period,
     * the one now running, is the current interest), a repaid one brought interest; rewards are the
     * used red packets.
     */
    Map<String, Object> accinfo(User u) {
        BigDecimal waitPrincipal = BigDecimal.ZERO, waitInterest = BigDecimal.ZERO, gotInterest = BigDecimal.ZERO;
        BigDecimal tendering = BigDecimal.ZERO, rewards = BigDecimal.ZERO, curInterest = BigDecimal.ZERO;
        for (Tender t : st.tenders) {
            if (!t.uid.equals(u.uid)) continue;
            if ("3".equals(t.status)) {
                gotInterest = gotInterest.add(t.interest);
            } else if ("2".equals(t.status)) {
                waitPrincipal = waitPrincipal.add(t.amount);
                waitInterest = waitInterest.add(t.interest);
                curInterest = curInterest.add(t.interest.divide(BigDecimal.valueOf(MineApi.periods(st.loan(t.bid))), 2, RoundingMode.HALF_UP));
            } else {
                tendering = tendering.add(t.amount);
            }
        }
        for (Coupon c : u.coupons) {
            if ("1".equals(c.type) && !"0".equals(c.status)) rewards = rewards.add(c.amount);
        }
        BigDecimal waiting = waitPrincipal.add(waitInterest);
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("tot_account", State.money(u.balance.add(u.frozen).add(waiting)));
        a.put("ky_account", State.money(u.balance));
        a.put("keti", State.money(u.balance.subtract(u.buketi())));
        a.put("buketi", State.money(u.buketi()));
        a.put("freeze", State.money(u.frozen.subtract(tendering)));
        a.put("freeze_touzi", State.money(tendering));
        a.put("v_wait_benjinlixi", State.money(waiting));
        a.put("v_nwait_benjinlixi", State.money(waiting));
        a.put("v_twait_benjinlixi", State.money(waiting.divide(BigDecimal.valueOf(10000))));
        a.put("v_twait_lixi", State.money(waitInterest));
        a.put("v_tcur_lixi", State.money(curInterest));
        a.put("v_ttot_lixi", State.money(gotInterest));
        a.put("v_ttot_jiangli", State.money(rewards));
        a.put("v_tot_yuqifaxi", State.money(BigDecimal.ZERO));
        a.put("v_tzq_get", State.money(BigDecimal.ZERO));
        a.put("v_huodong", State.money(BigDecimal.ZERO));
        a.put("v_ttot_leijishouyi", State.money(gotInterest.add(rewards)));
        a.put("yesterday_earning", State.money(BigDecimal.ZERO));
        a.put("zkt_rate", MoneyApi.ZKT_RATE);
        return a;
    }

    /** The user's bound cards, with the fields of both MyChannelBankList and BankCardBean. */
    private Object bankList(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        List<Object> list = new ArrayList<>();
        for (Card c : u.cards) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("account", c.account);
            m.put("name", u.realName);
            m.put("bank", c.bankCode);
            m.put("bankname", c.bankName);
            String hidden = c.account.substring(0, 4) + " **** **** " + c.account.substring(c.account.length() - 4);
            m.put("account_hide", hidden);
            m.put("account_hidden", hidden);
            m.put("state", c == u.cards.get(0) ? "2" : "1"); // "2": in use, the card withdrawals go to
            list.add(m);
        }
        Map<String, Object> m = ok("");
        m.put("bankList", list);
        return m;
    }

    private Object payChannel(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        List<Object> list = new ArrayList<>();
        for (String[] c : CHANNELS) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sid", c[0]);
            m.put("name", c[1]);
            list.add(m);
        }
        Map<String, Object> m = ok("");
        m.put("channel", list);
        return m;
    }

    /** Ends the session: its sid is a guest's from now on. */
    private Object logout(Request req) {
        if (st.tokenValid(req.p("at"))) st.sids.replace(req.p("sid"), "");
        return ok("已退出登录");
    }

    /** A forgotten login password: a new one (MD5) for the mobile, proved by an SMS code from App/mrcode. */
    private Object findpwd(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        User u = st.userByMobile(req.p("mobile"));
        if (u == null) return fail("该手机号未注册");
        if (req.p("password").isEmpty()) return fail("请输入新密码");
        if (!smsCodeOk(u.mobile, req.p("verycode"))) return fail("短信验证码错误");
        u.passwordHash = State.md5(req.p("password") + u.salt);
        return ok("密码重置成功，请用新密码登录");
    }

    /** Changes the login password; the old and the new one come as MD5(p). */
    private Object editpwd(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        if (req.p("newpwd").isEmpty()) return fail("请输入新密码");
        if (!State.md5(req.p("oldpwd") + u.salt).equals(u.passwordHash)) return fail("原登录密码错误");
        u.passwordHash = State.md5(req.p("newpwd") + u.salt);
        return ok("登录密码修改成功");
    }

    /** Sends an SMS code to the logged-in user's mobile, checked by App/passsed. */
    private Object getvt(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        st.newCode(st.smsCodes, u.mobile, 6, "SMS code");
        return ok("验证码已发送至" + masked(u.mobile));
    }

    /** Changes the pay password: the old one proved with a sedpassed key, the new one as MD5(p). */
    private Object editTran(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        if (req.p("newpay").isEmpty()) return fail("请输入新交易密码");
        if (!payPasswordOk(u, req.p("oldpwd"))) return fail("原交易密码错误");
        u.payPassword = req.p("newpay");
        return ok("交易密码修改成功");
    }

    /** Gives the user a new random pay password, sent to the mobile by SMS (printed). */
    private Object resetPaypwd(Request req) {
        User u = user(st, req);
        if (u == null) return notLoggedIn();
        u.payPassword = State.md5(st.newCode(st.smsPasswords, u.mobile, 6, "SMS new pay password"));
        return ok("交易密码已重置，新密码已通过短信发送至" + masked(u.mobile));
    }

    /** The newest version of the app, what it brings and where its package is. */
    private Object version(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        Map<String, Object> m = ok(st.release[1]);
        m.put("version", st.release[0]);
        m.put("url", req.base + "web/download.html");
        return m;
    }

    private static String masked(String mobile) {
        return mobile.substring(0, 3) + "****" + mobile.substring(7);
    }
}
