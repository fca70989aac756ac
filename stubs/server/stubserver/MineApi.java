// Stands in for the lending platform's backend: the "my account" paths (asset details, the user's
// tenders by state, red packets and interest coupons), answered from the user's state in State.
package stubserver;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Coupon;
import stubserver.State.Loan;
import stubserver.State.Tender;
import stubserver.State.User;
import stubserver.StubServer.Request;

import static stubserver.Api.ok;

class MineApi {

    private final State st;
    private final AccountApi account;

    MineApi(State st) {
        this.st = st;
        account = new AccountApi(st);
    }

    void register(StubServer s) {
        s.route("App/accinfo", this::accinfo);
        s.route("App/rblis", this::tenderList);
        s.route("App/fblis", this::tenderList);
        s.route("App/zqblist", this::repayingList);
        s.route("App/myhongbao", this::myHongbao);
        s.route("App/myTenderHongBao", this::tenderHongbao);
    }

    private Object accinfo(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Map<String, Object> m = ok("");
        m.put("item", account.accinfo(u));
        return m;
    }

    /** The user's tenders in one state, newest first. */
    private List<Tender> tenders(User u, String status) {
        List<Tender> list = new ArrayList<>();
        for (Tender t : st.tenders) {
            if (t.uid.equals(u.uid) && t.status.equals(status)) list.add(0, t);
        }
        return list;
    }

    private Loan loan(String bid) {
        for (Loan l : st.loans) {
            if (l.bid.equals(bid)) return l;
        }
        throw new IllegalStateException("no loan " + bid);
    }

    /** One page of rows (pageIndex from 1, pageSize rows) with the total; all rows without pageSize. */
    private static Map<String, Object> page(Request req, List<?> rows) {
        int size = req.p("pageSize").isEmpty() ? Math.max(rows.size(), 1) : Integer.parseInt(req.p("pageSize"));
        int index = req.p("pageIndex").isEmpty() ? 1 : Integer.parseInt(req.p("pageIndex"));
        int from = Math.min((index - 1) * size, rows.size());
        Map<String, Object> m = ok("");
        m.put("total", rows.size());
        m.put("data", rows.subList(from, Math.min(from + size, rows.size())));
        return m;
    }

    private static String date(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(time));
    }

    /** Repayment periods of a loan: a loan in days is repaid at once, one in months monthly. */
    static int periods(Loan l) {
        return l.days > 0 ? 1 : l.months;
    }

    private static String period(Loan l) {
        return l.days > 0 ? l.days + "天" : l.months + "个月";
    }

    /** Tenders of loans raising (bstatus 1) or repaid (bstatus 6); fblis gives the repaid ones too. */
    private Object tenderList(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        boolean repaid = "6".equals(req.p("bstatus")) || req.path.endsWith("fblis");
        List<Object> rows = new ArrayList<>();
        for (Tender t : tenders(u, repaid ? "3" : "1")) {
            Loan l = loan(t.bid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bid", t.bid);
            row.put("name", l.name);
            row.put("borrow_apr", State.money(l.apr));
            row.put("account", State.money(t.amount));
            row.put("v_borrow_period", period(l));
            row.put("recover_account_all", State.money(t.amount.add(t.interest)));
            row.put("recover_account_interest", State.money(t.interest));
            row.put("successtime", date(t.time));
            row.put("recover_capital_yes", State.money(t.amount));
            row.put("recover_interest_yes", State.money(t.interest));
            row.put("recover_time", date(t.time));
            row.put("recover_period", String.valueOf(periods(l)));
            rows.add(row);
        }
        return page(req, rows);
    }

    /** Tenders of loans in repayment, with what is still to come and the next repayment date. */
    private Object repayingList(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        List<Object> rows = new ArrayList<>();
        for (Tender t : tenders(u, "2")) {
            Loan l = loan(t.bid);
            Calendar next = Calendar.getInstance();
            next.setTimeInMillis(t.time);
            if (l.days > 0) next.add(Calendar.DAY_OF_MONTH, l.days);
            else next.add(Calendar.MONTH, 1);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("bid", t.bid);
            row.put("name", l.name);
            row.put("recover_account", State.money(t.amount.add(t.interest)));
            row.put("recover_capital", State.money(t.amount));
            row.put("recover_interest", State.money(t.interest));
            row.put("recover_period", "0/" + periods(l));
            row.put("recover_time", date(next.getTimeInMillis()));
            rows.add(row);
        }
        return page(req, rows);
    }

    /** "0" usable, "1" used, "2" expired. */
    private static String ispay(Coupon c) {
        return !"0".equals(c.status) ? "1" : c.expires < System.currentTimeMillis() ? "2" : "0";
    }

    /** The app's money_ty: 0 a red packet (抵扣券) in yuan, 5 a rate in %, 3 a reward with no amount. */
    private static String moneyTy(Coupon c) {
        return "1".equals(c.type) ? "0" : "2".equals(c.type) ? "5" : "3";
    }

    /** A coupon as the app's RedBean.Red names it: an interest coupon's money is its rate (%). */
    private static Map<String, Object> red(Coupon c) {
        String ispay = ispay(c);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("hbid", c.id);
        r.put("money", State.money(c.amount));
        r.put("money_ty", moneyTy(c));
        r.put("money_ty_msg", "1".equals(c.type) ? "抵扣红包" : "2".equals(c.type) ? "加息券" : "其他奖励");
        r.put("money_ty_ch", "0".equals(ispay) ? "可使用" : "1".equals(ispay) ? "已使用" : "已过期");
        r.put("ispay", ispay);
        r.put("note", c.name);
        r.put("actname", c.name);
        r.put("use_v", State.money(c.minTender));
        r.put("use_rule_msg", "单笔投资满" + c.minTender.toPlainString() + "元可用");
        r.put("time_end", date(c.expires));
        return r;
    }

    /** Rows and the sum of their money. */
    private static Map<String, Object> reds(Request req, List<Coupon> coupons) {
        List<Object> rows = new ArrayList<>();
        BigDecimal sum = BigDecimal.ZERO;
        for (Coupon c : coupons) {
            rows.add(red(c));
            sum = sum.add(c.amount);
        }
        Map<String, Object> m = page(req, rows);
        m.put("tot_money", State.money(sum));
        return m;
    }

    /** The reward list: type dikou (red packets), jiaxi (interest coupons), other, or "" for all; is_used 12 is the history. */
    private Object myHongbao(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String type = req.p("type");
        boolean history = "12".equals(req.p("is_used"));
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            boolean typeOk = type.isEmpty() || ("dikou".equals(type) ? "1".equals(c.type)
                    : "jiaxi".equals(type) ? "2".equals(c.type) : !"1".equals(c.type) && !"2".equals(c.type));
            if (typeOk && history != "0".equals(ispay(c))) list.add(c);
        }
        return reds(req, list);
    }

    /** The user's usable coupons; ty is a money_ty to keep ("0" red packets, "5" interest coupons), -2 all. */
    private Object tenderHongbao(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String ty = req.p("ty");
        List<Coupon> list = new ArrayList<>();
        for (Coupon c : u.coupons) {
            if ("0".equals(ispay(c)) && (ty.isEmpty() || "-2".equals(ty) || ty.equals(moneyTy(c)))) list.add(c);
        }
        return reds(req, list);
    }
}
