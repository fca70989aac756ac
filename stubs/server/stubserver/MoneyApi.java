// Stands in for the lending platform's backend: the money paths (recharge confirmed with its SMS
// code, withdraw and 转可提, hosted accounts and their recharge, the bank and region lists, the
// records, auto-bid settings), kept in State. The escrow's payment page stands in for billing and
// answers unpaid.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Card;
import stubserver.State.Payment;
import stubserver.State.Record;
import stubserver.State.User;
import stubserver.StubServer.Request;

import static stubserver.Api.fail;
import static stubserver.Api.ok;

class MoneyApi {

    /** The fee of 转可提, a share of the amount turned withdrawable. */
    static final BigDecimal ZKT_RATE = new BigDecimal("0.005");
    /** The platform's merchant id with IPS (环迅). */
    private static final String IPS_MERCHANT = "1800000001";
    /** Banks {code, name}. */
    private static final String[][] BANKS = {{"ICBC", "工商银行"}, {"ABC", "农业银行"}, {"BOC", "中国银行"},
            {"CCB", "建设银行"}, {"CMB", "招商银行"}};
    /** Provinces {code, name} and their cities {code, name, province}, for a hosted account's card. */
    private static final String[][] PROVINCES = {{"33", "浙江省"}, {"11", "北京市"}, {"44", "广东省"}};
    private static final String[][] CITIES = {{"3301", "杭州市", "33"}, {"3302", "宁波市", "33"},
            {"1100", "北京市", "11"}, {"4401", "广州市", "44"}, {"4403", "深圳市", "44"}};
    /** The settings of AutoBidBean.Item that the user sets: two choices, then numbers. */
    private static final String[] AUTO_BID = {"isjihuo", "tender_type", "money", "min_money", "apr_first",
            "apr_last", "timelimit_month_first", "timelimit_month_last", "timelimit_day_first"};
    /** Auto-bid starts off, bidding a fixed amount ("1"). */
    private static final Map<String, String> AUTO_BID_FIRST = Map.of("isjihuo", "0", "tender_type", "1");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")
            .withZone(ZoneId.systemDefault());

    private final State st;
    private final AccountApi account;

    MoneyApi(State st) {
        this.st = st;
        account = new AccountApi(st);
    }

    void register(StubServer s) {
        s.route("App/bankcfg", this::bankcfg);
        s.route("App/doApiPayReq", this::payRequest);
        s.route("App/doApiPay", this::pay);
        s.route("web/kami.html", this::payPage);
        s.route("App/withdraw", this::withdraw);
        s.route("App/turn_withdraw", this::turnWithdraw);
        s.route("App/kjcz", this::hostedRecharge);
        s.route("web/escrow.html", this::escrowPage);
        s.route("App/phoneCode", this::phoneCode);
        s.route("App/bankinfoSave", this::bankInfoSave);
        s.route("App/tg_reg", this::hostedRegister);
        s.route("App/rechargelist", req -> records(req, "充值"));
        s.route("App/withdrawlist", req -> records(req, "提现"));
        s.route("App/fundlist", req -> records(req, null));
        s.route("App/autobid", this::autoBid);
        s.route("bank/", req -> Api.png(60, 60, req.path.hashCode() & 0x7F7F7F | 0x404040));
    }

    /** Provinces, the cities of the province asked for, and banks. */
    private Object bankcfg(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        Map<String, Object> m = ok();
        m.put("provincelist", list(PROVINCES, null, "province"));
        m.put("citylist", list(CITIES, req.p("province"), "city"));
        m.put("banklist", list(BANKS, null, "bank"));
        return m;
    }

    /** The rows as {codeKey: code, name: name}; with a parent, only the rows of that parent. */
    private static List<Object> list(String[][] rows, String parent, String codeKey) {
        List<Object> list = new ArrayList<>();
        for (String[] r : rows) {
            if (parent != null && !parent.equals(r[2])) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put(codeKey, r[0]);
            m.put("name", r[1]);
            list.add(m);
        }
        return list;
    }

    /** The name of the row with this code, or null. */
    private static String name(String[][] rows, String code) {
        for (String[] r : rows) {
            if (r[0].equals(code)) return r[1];
        }
        return null;
    }

    /** A positive amount with at most two decimals, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal v = new BigDecimal(s.trim());
            return v.signum() > 0 && v.scale() <= 2 ? v : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Card card(User u, String account) {
        for (Card c : u.cards) {
            if (c.account.equals(account)) return c;
        }
        return null;
    }

    /** A card of this bank and number, when both are right; else null. */
    private static Card newCard(String bankCode, String number) {
        Card c = new Card();
        c.bankCode = bankCode;
        c.bankName = name(BANKS, bankCode);
        c.account = number;
        return c.bankName != null && number.matches("\\d{16,19}") ? c : null;
    }

    private static void bind(User u, Card c) {
        if (card(u, c.account) == null) u.cards.add(c);
    }

    /**
     * A recharge by a bound card, or by a new one that the recharge binds. 连连 answers r 3 with the
     * order for its SDK; 融宝 sends the SMS code (r 1); 宝付 and 富有 send it and name the page where
     * it is entered (r 2). The recharge waits under its apid for the code.
     */
    private Object payRequest(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String channel = req.p("_sid");
        if (!Arrays.asList("12", "22", "11", "7").contains(channel)) return fail("不支持的支付通道");
        if (!u.verified()) return fail("请先实名认证");
        BigDecimal amount = amount(req.p("money"));
        if (amount == null) return fail("请输入正确的充值金额");
        if (req.p("card_no").isEmpty()) return fail("请输入银行卡号");
        Card card = card(u, req.p("card_no"));
        if (card == null && (card = newCard(req.p("card_code"), req.p("card_no"))) == null) {
            return fail("请选择银行并输入正确的银行卡号");
        }
        Payment p = new Payment();
        p.uid = u.uid;
        p.amount = amount;
        p.card = card;
        p.mobile = req.p("mobile").isEmpty() ? u.mobile : req.p("mobile");
        String apid = State.md5(u.uid + st.random.nextLong());
        st.payments.put(apid, p);
        Map<String, Object> m;
        if (channel.equals("11")) {
            m = ok("请在连连支付完成付款");
            m.put("r", 3);
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("no_order", apid);
            order.put("name_goods", "充值");
            order.put("money_order", State.money(amount));
            order.put("user_id", u.uid);
            order.put("acct_name", u.realName);
            order.put("id_no", u.personId);
            order.put("card_no", card.account);
            m.put("data", order);
        } else {
            st.newCode(st.smsCodes, p.mobile, 6, "SMS code");
            m = ok("验证码已发送");
            if (!channel.equals("22")) {
                m.put("r", 2);
                m.put("url_path", "web/kami.html?apid=" + apid);
            }
        }
        m.put("apid", apid);
        return m;
    }

    private Object pay(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Payment p = st.payments.get(req.p("apid"));
        if (p == null || !p.uid.equals(u.uid)) return fail("充值订单不存在");
        return confirm(req.p("apid"), p, req.p("smscode"));
    }

    /** Confirms a recharge with its SMS code: the balance rises and a new card is bound. */
    private Map<String, Object> confirm(String apid, Payment p, String code) {
        if (!account.smsCodeOk(p.mobile, code)) return fail("短信验证码错误");
        if (st.payments.remove(apid) == null) return fail("充值订单不存在");
        User u = st.users.get(p.uid);
        bind(u, p.card);
        u.buketi = u.buketi().add(p.amount);
        u.balance = u.balance.add(p.amount);
        st.record(u, "充值", p.amount, p.card.bankName);
        return ok("充值成功");
    }

    /** The card-check page of 宝付 and 富有: a form for the SMS code, which it sends back here. */
    private Object payPage(Request req) {
        String apid = req.p("apid");
        Payment p = st.payments.get(apid);
        String body;
        if (p == null) {
            body = "<p>充值订单不存在</p>";
        } else if (req.params.containsKey("smscode")) {
            body = "<p>" + confirm(apid, p, req.p("smscode")).get("msg") + "</p>";
        } else {
            body = "<form action=\"kami.html\"><input type=\"hidden\" name=\"apid\" value=\"" + apid + "\">"
                    + "<p>充值金额：" + State.money(p.amount) + "元</p>"
                    + "<p>短信验证码：<input name=\"smscode\"></p><button>确认充值</button></form>";
        }
        return Api.html("卡密鉴权", body);
    }

    /** A request for the IPS plugin: the merchant, and the user and amount of the operation. */
    private static Map<String, Object> ips(User u, BigDecimal amount) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("merBillNo", String.valueOf(System.nanoTime()));
        r.put("merDate", TIME.format(Instant.now()).substring(0, 10));
        r.put("userType", "1");
        r.put("trdAmt", State.money(amount));
        r.put("ipsAcctNo", u.uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantID", IPS_MERCHANT);
        data.put("req", r);
        return data;
    }

    /**
     * A withdrawal of withdrawable money to the first card. An 环迅 account is answered with a
     * request for the IPS plugin, which moves the money.
     */
    private Object withdraw(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        if (!AccountApi.payPasswordOk(u, req.p("paypass"))) return fail("交易密码错误");
        BigDecimal amount = amount(req.p("money"));
        if (amount == null) return fail("请输入正确的提现金额");
        if (u.cards.isEmpty()) return fail("请先绑定银行卡");
        if (amount.compareTo(u.balance.subtract(u.buketi())) > 0) return fail("可提现余额不足");
        if (u.hosted.equals("24")) {
            Map<String, Object> m = ok("请在环迅完成提现");
            m.put("data", ips(u, amount));
            return m;
        }
        u.balance = u.balance.subtract(amount);
        st.record(u, "提现", amount, u.cards.get(0).bankName);
        return ok("提现成功");
    }

    /** 转可提: turns recharged money withdrawable, for a fee of ZKT_RATE of it. */
    private Object turnWithdraw(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        if (!AccountApi.payPasswordOk(u, req.p("pwd"))) return fail("交易密码错误");
        BigDecimal amount = amount(req.p("money"));
        if (amount == null || amount.compareTo(u.buketi()) > 0) return fail("您的不可提现账户余额不足");
        BigDecimal fee = amount.multiply(ZKT_RATE).setScale(2, RoundingMode.HALF_UP);
        u.buketi = u.buketi.subtract(amount);
        u.balance = u.balance.subtract(fee);
        if (fee.signum() > 0) st.record(u, "转可提手续费", fee, "");
        return ok("转可提成功");
    }

    /** A hosted recharge: 环迅 gets a request for its plugin, 富友托管 the escrow's payment page. */
    private Object hostedRecharge(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        if (u.hosted.isEmpty()) return fail("请先开通托管账户");
        BigDecimal amount = amount(req.p("money"));
        if (amount == null) return fail("请输入正确的充值金额");
        Map<String, Object> m = ok();
        if (u.hosted.equals("24")) {
            m.put("data", ips(u, amount));
        } else {
            m.put("gohref", req.base + "web/escrow.html?money=" + State.money(amount));
        }
        return m;
    }

    /** The escrow's payment page (富友托管), a billing stand-in: it takes no payment and says so. */
    private Object escrowPage(Request req) {
        BigDecimal amount = amount(req.p("money"));
        return Api.html("托管账户充值", "<p>充值金额：" + (amount == null ? "" : State.money(amount)) + "元</p><p>未支付</p>");
    }

    private Object phoneCode(Request req) {
        if (AccountApi.user(st, req) == null) return AccountApi.notLoggedIn();
        if (!req.p("mobile").matches("1\\d{10}")) return fail("请输入正确的手机号");
        st.newCode(st.smsCodes, req.p("mobile"), 6, "SMS code");
        return ok("验证码已发送");
    }

    /** Binds the card of a 富友托管 account, with the province and city of its bank. */
    private Object bankInfoSave(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String province = name(PROVINCES, req.p("province"));
        if (province == null || !req.p("city").startsWith(req.p("province")) || name(CITIES, req.p("city")) == null) {
            return fail("请选择开户省市");
        }
        Card c = newCard(req.p("bank"), req.p("account"));
        if (c == null) return fail("请选择银行并输入正确的银行卡号");
        c.province = province;
        c.city = name(CITIES, req.p("city"));
        bind(u, c);
        return ok("银行卡信息已保存");
    }

    /**
     * Opens a hosted account in the user's real name. 富友托管 checks the SMS code of the mobile;
     * 环迅 binds the card sent with it and answers with a request for the IPS plugin.
     */
    private Object hostedRegister(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String channel = req.p("_sid");
        if (!channel.equals("24") && !channel.equals("7")) return fail("不支持的托管通道");
        if (!u.hosted.isEmpty()) return fail("已开通托管账户");
        String name = req.p("realname").trim(), id = req.p("idcard").trim().toUpperCase();
        if (!name.matches("[\\u4e00-\\u9fa5·]{2,20}")) return fail("请输入正确的姓名");
        if (!id.matches("\\d{17}[\\dX]")) return fail("请输入正确的身份证号");
        Card c = null;
        if (channel.equals("24") && (c = newCard(req.p("bank"), req.p("account"))) == null) {
            return fail("请选择银行并输入正确的银行卡号");
        }
        if (channel.equals("7") && !account.smsCodeOk(req.p("mobile"), req.p("verycode"))) {
            return fail("短信验证码错误");
        }
        if (c != null) bind(u, c);
        u.realName = name;
        u.personId = id;
        u.hosted = channel;
        Map<String, Object> m = ok("开户成功");
        if (c != null) m.put("data", ips(u, BigDecimal.ZERO));
        return m;
    }

    /** The user's money movements of one type (all when type is null), newest first. */
    private Object records(Request req, String type) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        List<Object> data = new ArrayList<>();
        for (int i = u.records.size() - 1; i >= 0; i--) {
            Record r = u.records.get(i);
            if (type != null && !type.equals(r.type)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("flowname", r.type);
            m.put("money", State.money(r.amount));
            m.put("note", r.remark);
            m.put("time_h", TIME.format(Instant.ofEpochMilli(r.time)));
            m.put("status", r.type.equals("充值") ? "充值成功" : "交易成功");
            data.add(m);
        }
        Map<String, Object> m = ok();
        m.put("total", data.size());
        m.put("data", data);
        return m;
    }

    /** The auto-bid settings; sent with isjihuo, they are checked and saved first. */
    private Object autoBid(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Map<String, Object> m = ok();
        if (req.params.containsKey("isjihuo")) {
            String error = autoBidError(req);
            if (error != null) return fail(error);
            for (String k : AUTO_BID) u.autoBid.put(k, req.p(k).trim());
            m = ok("保存成功");
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("totseqjing", account.accinfo(u).get("tot_account"));
        for (String k : AUTO_BID) item.put(k, u.autoBid.getOrDefault(k, AUTO_BID_FIRST.getOrDefault(k, "")));
        m.put("item", item);
        return m;
    }

    /** What is wrong with the settings sent, or null. Numbers may be left empty. */
    private static String autoBidError(Request req) {
        Map<String, BigDecimal> v = new LinkedHashMap<>();
        for (String k : Arrays.copyOfRange(AUTO_BID, 2, AUTO_BID.length)) {
            String s = req.p(k).trim();
            if (s.isEmpty()) continue;
            BigDecimal n = s.matches("\\d+(\\.\\d{1,2})?") ? new BigDecimal(s) : null;
            if (n == null) return "请输入正确的数字";
            v.put(k, n);
        }
        if (above(v.get("apr_first"), v.get("apr_last"))) return "年利率范围不正确";
        if (above(v.get("timelimit_month_first"), v.get("timelimit_month_last"))) return "投标期限范围不正确";
        if (req.p("isjihuo").equals("1") && req.p("tender_type").equals("1") && v.get("money") == null) {
            return "请输入每次投标金额";
        }
        return null;
    }

    private static boolean above(BigDecimal a, BigDecimal b) {
        return a != null && b != null && a.compareTo(b) > 0;
    }
}
