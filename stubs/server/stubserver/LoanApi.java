// Stands in for the lending platform's backend: the loan and investing paths (loan detail, loan
// lists, investors, the earnings calculator, red packets and coupons, tenders, invitations and debt
// transfers), answered from State.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Coupon;
import stubserver.State.Loan;
import stubserver.State.Tender;
import stubserver.State.Transfer;
import stubserver.State.User;
import stubserver.StubServer.Request;

import static stubserver.Api.fail;
import static stubserver.Api.ok;

class LoanApi {

    /** Classify "1".."3" as the loan list's tabs name them. */
    private static final String[] CLASSIFY_NAMES = {"", "车押标", "房押标", "供应链"};
    /** The loan list's groups: new-user loans, loans with an extra (activity) rate, the rest. */
    private static final String[] GROUPS = {"xinshou", "huodong", "tuijian"};

    private final State st;

    LoanApi(State st) {
        this.st = st;
    }

    void register(StubServer s) {
        s.route("App/binfo", this::binfo);
        s.route("App/newblist", this::loanList);
        s.route("App/tenderlist", this::tenderList);
        s.route("App/jsq", this::jsq);
        s.route("App/regImgVery", req -> fail("投标无需图形验证码"));
        s.route("App/tender", this::tender);
        s.route("App/sharetjr", this::share);
        s.route("App/transfer_list", this::transferList);
        s.route("App/add_transfer", this::addTransfer);
        s.route("App/undertake", this::undertake);
        s.route("App/cancel_transfer", this::cancelTransfer);
    }

    private Tender tender(String id) {
        for (Tender t : st.tenders) {
            if (t.id.equals(id)) return t;
        }
        return null;
    }

    private static BigDecimal number(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Simple interest for the term: days of a 365-day year, or months of a 12-month year. */
    static BigDecimal interest(BigDecimal amount, BigDecimal apr, int days, BigDecimal months) {
        BigDecimal yearShare = days > 0 ? BigDecimal.valueOf(days).divide(BigDecimal.valueOf(365), 10, RoundingMode.HALF_UP)
                : months.divide(BigDecimal.valueOf(12), 10, RoundingMode.HALF_UP);
        return amount.multiply(apr).multiply(yearShare).divide(BigDecimal.valueOf(100), 2, RoundingMode.HALF_UP);
    }

    private static BigDecimal apr(Loan l) {
        return l.apr.add(l.extraApr);
    }

    private static LocalDate due(Loan l) {
        LocalDate start = Instant.ofEpochMilli(l.published).atZone(ZoneId.systemDefault()).toLocalDate();
        return l.days > 0 ? start.plusDays(l.days) : start.plusMonths(l.months);
    }

    private static String time(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    /** A mobile number with its middle four digits hidden. */
    private static String hidden(String mobile) {
        return mobile.length() < 11 ? mobile : mobile.substring(0, 3) + "****" + mobile.substring(7);
    }

    private int tenderCount(Loan l) {
        int n = 0;
        for (Tender t : st.tenders) {
            if (t.bid.equals(l.bid)) n++;
        }
        return n;
    }

    private Object binfo(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        Loan l = st.loan(req.p("bid"));
        if (l == null) return fail("标不存在");
        Map<String, Object> item = Api.loan(l, req.base);
        item.put("ispassword", "0");
        item.put("diya_type", "1");
        item.put("borrow_contents", l.name + "：借款总额" + State.money(l.amount) + "元，年化" + State.money(apr(l))
                + "%，" + CLASSIFY_NAMES[Integer.parseInt(l.classify)] + "。");
        item.put("borrow_style", l.days > 0 ? "endday" : "endmonth");
        item.put("borrow_stylename", l.days > 0 ? "到期还本付息" : "按月付息到期还本");
        item.put("time_h", time(l.published));
        item.put("last_date", due(l).toString());
        item.put("tender_times", String.valueOf(tenderCount(l)));
        item.put("borrow_jiangli", "无奖励");
        Map<String, Object> jiangli = new LinkedHashMap<>();
        jiangli.put("s", "0");
        jiangli.put("m", "0");
        item.put("jiangli", jiangli);
        Map<String, Object> m = ok();
        m.put("item", item);
        return m;
    }

    /** A sold-out loan is full or no longer raising; "6" is repaid. */
    private static boolean hasStatus(Loan l, String status) {
        switch (status) {
            case "":
                return l.open();
            case "3":
                return !l.open() && !"6".equals(l.status);
            default:
                return status.equals(l.status);
        }
    }

    private static int group(Loan l) {
        for (String[] tag : l.tags) {
            if (tag[0].contains("新手")) return 0;
        }
        return l.extraApr.signum() > 0 ? 1 : 2;
    }

    /**
     * The loans of a classify ("" all) in their three groups: status "" open ones, "3" sold out,
     * "6" repaid; type names one group; pageIndex and pageSize page the list (all when absent).
     */
    private Object loanList(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        List<Loan> found = new ArrayList<>();
        for (Loan l : st.loans) {
            if ((req.p("classify").isEmpty() || req.p("classify").equals(l.classify)) && hasStatus(l, req.p("status"))
                    && (req.p("type").isEmpty() || req.p("type").equals(GROUPS[group(l)]))) {
                found.add(l);
            }
        }
        int size = Api.parseInt(req.p("pageSize"), found.size());
        int from = Math.max(0, (Api.parseInt(req.p("pageIndex"), 1) - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        List<List<Object>> groups = new ArrayList<>();
        for (String g : GROUPS) {
            List<Object> list = new ArrayList<>();
            groups.add(list);
            data.put(g + "_bid", list);
        }
        for (Loan l : found.subList(Math.min(from, found.size()), Math.min(from + size, found.size()))) {
            Map<String, Object> bid = Api.loan(l, req.base);
            bid.put("classify_name", CLASSIFY_NAMES[Integer.parseInt(l.classify)]);
            groups.get(group(l)).add(bid);
        }
        int open = 0, soldOut = 0, repaid = 0;
        for (Loan l : st.loans) {
            if (hasStatus(l, "")) open++;
            if (hasStatus(l, "3")) soldOut++;
            if (hasStatus(l, "6")) repaid++;
        }
        Map<String, Object> count = new LinkedHashMap<>();
        count.put("total", st.loans.size());
        count.put("tender", open);
        count.put("repay", repaid);
        count.put("finish", soldOut);
        data.put("bid_count", count);
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    /** Who invested in a loan, newest first. */
    private Object tenderList(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        List<Object> data = new ArrayList<>();
        for (Tender t : st.tenders) {
            if (!t.bid.equals(req.p("bid"))) continue;
            User u = st.users.get(t.uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", u.uid);
            row.put("un_hidden", hidden(u.userName));
            row.put("mobile_h", hidden(u.mobile));
            row.put("account", State.money(t.amount));
            row.put("recover_account_interest", State.money(t.interest));
            row.put("time_h", time(t.time));
            row.put("is_auto", "0");
            data.add(0, row);
        }
        Map<String, Object> m = ok();
        m.put("total", data.size());
        m.put("data", data);
        return m;
    }

    /** An unused, unexpired coupon of the user of this type ("1" red packet, "2" interest coupon). */
    private static Coupon usable(User u, String id, String type) {
        for (Coupon c : u.coupons) {
            if (c.id.equals(id) && type.equals(c.type) && "0".equals(c.status)
                    && c.expires > System.currentTimeMillis()) {
                return c;
            }
        }
        return null;
    }

    /** Expected interest of an amount at a rate (plus an interest coupon's) over a term. */
    private Object jsq(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        BigDecimal account = number(req.p("account")), apr = number(req.p("apr")), period = number(req.p("period"));
        if (account == null || apr == null || period == null) return fail("请输入正确的金额");
        User u = AccountApi.user(st, req);
        Coupon rate = u == null ? null : usable(u, req.p("jxid"), "2");
        if (rate != null) apr = apr.add(rate.amount);
        BigDecimal interest = interest(account, apr, Api.parseInt(req.p("days"), 0), period);
        Map<String, Object> all = new LinkedHashMap<>();
        all.put("interest", State.money(interest));
        all.put("maxinterest", State.money(interest));
        all.put("mininterest", State.money(interest));
        all.put("interest_total", interest);
        Map<String, Object> m = ok();
        m.put("all", all);
        return m;
    }

    /**
     * A tender: checks the pay password, the loan and the amount left in it, the red packet or
     * interest coupon, and the balance; then takes the money (less the red packet), raises the
     * loan and records the tender. Under 环迅 the money is frozen through the IPS plugin instead.
     */
    private Object tender(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        boolean payPasswordOk = AccountApi.payPasswordOk(u, req.p("paypass"));
        if (!u.verified()) return fail("您没有实名认证，请先实名认证再投标！");
        Loan l = st.loan(req.p("bid"));
        if (l == null || !l.open()) return fail("该标已满标或不在投标中");
        if (!payPasswordOk) return fail("交易密码错误");
        BigDecimal amount = number(req.p("account"));
        if (amount == null || amount.signum() <= 0) return fail("请输入正确的投资金额");
        if (amount.compareTo(BigDecimal.valueOf(l.minTender)) < 0) return fail("投资金额不能低于起投金额" + l.minTender + "元");
        if (amount.compareTo(l.waiting()) > 0) return fail("投资金额超过剩余可投金额" + State.money(l.waiting()) + "元");
        if (l.maxTender > 0 && amount.compareTo(BigDecimal.valueOf(l.maxTender)) > 0) {
            return fail("投资金额不能超过单笔上限" + l.maxTender + "元");
        }
        Coupon red = usable(u, req.p("hbid"), "1"), rate = usable(u, req.p("jxid"), "2");
        if ((red == null && !req.p("hbid").isEmpty()) || (rate == null && !req.p("jxid").isEmpty())
                || (red != null && amount.compareTo(red.minTender) < 0) || (rate != null && amount.compareTo(rate.minTender) < 0)) {
            return fail("该红包或加息券不可用");
        }
        BigDecimal pay = red == null ? amount : amount.subtract(red.amount).max(BigDecimal.ZERO);
        if (pay.compareTo(u.balance) > 0) return fail("可用余额不足");
        if ("环迅".equals(st.payType)) return hostedTender(u, l, amount);

        u.balance = u.balance.subtract(pay);
        u.frozen = u.frozen.add(amount);
        l.raised = l.raised.add(amount);
        if (red != null) red.status = "1";
        if (rate != null) rate.status = "1";
        Tender t = new Tender();
        t.id = String.valueOf(st.tenders.size() + 1);
        t.uid = u.uid;
        t.bid = l.bid;
        t.amount = amount;
        t.interest = interest(amount, rate == null ? apr(l) : apr(l).add(rate.amount), l.days, BigDecimal.valueOf(l.months));
        t.time = System.currentTimeMillis();
        st.tenders.add(t);
        if (l.waiting().signum() == 0) repay(l);
        st.record(u, "投资", pay, "投资" + l.name + (red == null ? "" : "，红包抵扣" + State.money(red.amount) + "元"));
        Map<String, Object> m = ok("投资成功");
        m.put("tg", 0);
        return m;
    }

    /** A loan raised in full goes into repayment: its tenders' frozen money goes to the borrower. */
    private void repay(Loan l) {
        l.status = "3";
        for (Tender t : st.tenders) {
            if (t.bid.equals(l.bid) && "1".equals(t.status)) {
                t.status = "2";
                User owner = st.users.get(t.uid);
                owner.frozen = owner.frozen.subtract(t.amount);
            }
        }
    }

    /** The freeze request that the app hands to the IPS plugin; nothing moves until it is paid. */
    private Map<String, Object> hostedTender(User u, Loan l, BigDecimal amount) {
        Map<String, Object> freeze = new LinkedHashMap<>();
        freeze.put("merBillNo", "T" + System.currentTimeMillis());
        freeze.put("projectNo", l.bid);
        freeze.put("trdAmt", State.money(amount));
        freeze.put("ipsAcctNo", u.uid);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("merchantID", State.APP_ID);
        data.put("req", freeze);
        Map<String, Object> m = ok("请在托管账户中完成投标");
        m.put("tg", 5);
        m.put("data", data);
        return m;
    }

    /** The user's invitation: a registration link that names the user as the referrer. */
    private Object share(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Map<String, Object> m = ok();
        m.put("url", req.base + "web/invite.html?tjr=" + u.mobile);
        m.put("text", "注册时填写推荐人" + u.mobile + "，实名认证后即可投资，新手专享标等你来。");
        return m;
    }

    private Map<String, Object> transferRow(Transfer tr) {
        Tender t = tender(tr.tenderId);
        Loan l = st.loan(t.bid);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("tid", tr.id);
        row.put("bid", l.bid);
        row.put("name", l.name);
        row.put("bname", l.name);
        row.put("status", tr.status);
        row.put("ispassword", "0");
        row.put("borrow_apr", State.money(apr(l)));
        row.put("borrow_period", String.valueOf(l.days > 0 ? l.days : l.months));
        row.put("trans_price", State.money(tr.price));
        row.put("recover_capital", State.money(t.amount));
        row.put("recover_interest", State.money(t.interest));
        row.put("recover_account", State.money(t.amount.add(t.interest)));
        row.put("recovercount", String.valueOf(l.days > 0 ? 1 : l.months));
        row.put("un", hidden(st.users.get(tr.seller).mobile));
        row.put("run", ChronoUnit.DAYS.between(LocalDate.now(), due(l)) + "天");
        row.put("time_h", time(tr.time));
        row.put("time_r", tr.undertaken == 0 ? "" : time(tr.undertaken));
        return row;
    }

    private boolean onSale(Tender t) {
        for (Transfer tr : st.transfers) {
            if (tr.tenderId.equals(t.id) && "0".equals(tr.status)) return true;
        }
        return false;
    }

    /**
     * type market: others' transfers on sale or undertaken; on: the user's holdings that can be
     * sold; mine: the user's transfers; undertaken: the transfers the user bought. Newest first.
     */
    private Object transferList(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        String type = req.p("type");
        List<Object> data = new ArrayList<>();
        if (type.equals("on")) {
            for (Tender t : st.tenders) {
                if (!t.uid.equals(u.uid) || "3".equals(t.status) || onSale(t)) continue;
                Loan l = st.loan(t.bid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("tender_id", t.id);
                row.put("bid", l.bid);
                row.put("name", l.name);
                row.put("status", t.status);
                row.put("days", String.valueOf(l.days));
                row.put("borrow_period", String.valueOf(l.days > 0 ? l.days : l.months));
                row.put("borrow_apr", State.money(apr(l)));
                row.put("recover_capital", State.money(t.amount));
                row.put("recover_interest", State.money(t.interest));
                row.put("recover_account", State.money(t.amount.add(t.interest)));
                row.put("recover_time", due(l).toString());
                data.add(0, row);
            }
        } else {
            for (Transfer tr : st.transfers) {
                boolean mine = tr.seller.equals(u.uid);
                if (type.equals("market") ? !mine && !"4".equals(tr.status)
                        : type.equals("mine") ? mine : tr.buyer.equals(u.uid)) {
                    data.add(0, transferRow(tr));
                }
            }
        }
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    /** Offers a holding for sale at a price of at most its principal and interest. */
    private Object addTransfer(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Tender t = tender(req.p("tender_id"));
        if (t == null || !t.uid.equals(u.uid) || "3".equals(t.status) || onSale(t)) return fail("该投资不能转让");
        BigDecimal price = number(req.p("price")), most = t.amount.add(t.interest);
        if (price == null || price.signum() <= 0 || price.compareTo(most) > 0) {
            return fail("转让价格须大于0且不超过待收本息" + State.money(most) + "元");
        }
        Transfer tr = new Transfer();
        tr.id = String.valueOf(st.transfers.size() + 1);
        tr.tenderId = t.id;
        tr.seller = u.uid;
        tr.price = price.setScale(2, RoundingMode.HALF_UP);
        tr.time = System.currentTimeMillis();
        st.transfers.add(tr);
        return ok("转让发布成功");
    }

    private Transfer transfer(String tid) {
        for (Transfer tr : st.transfers) {
            if (tr.id.equals(tid)) return tr;
        }
        return null;
    }

    /** Buys a transfer: the price goes from the buyer to the seller, the holding to the buyer. */
    private Object undertake(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        boolean payPasswordOk = AccountApi.payPasswordOk(u, req.p("paypass"));
        Transfer tr = transfer(req.p("tid"));
        if (tr == null || !"0".equals(tr.status)) return fail("该债权已被承接或已撤销");
        if (tr.seller.equals(u.uid)) return fail("不能承接自己转让的债权");
        if (!payPasswordOk) return fail("交易密码错误");
        if (tr.price.compareTo(u.balance) > 0) return fail("可用余额不足");
        User seller = st.users.get(tr.seller);
        u.balance = u.balance.subtract(tr.price);
        seller.balance = seller.balance.add(tr.price);
        Tender t = tender(tr.tenderId);
        if ("1".equals(t.status)) {
            seller.frozen = seller.frozen.subtract(t.amount);
            u.frozen = u.frozen.add(t.amount);
        }
        t.uid = u.uid;
        tr.status = "1";
        tr.buyer = u.uid;
        tr.undertaken = System.currentTimeMillis();
        String loanName = st.loan(t.bid).name;
        st.record(u, "承接债权", tr.price, "承接" + loanName + "的债权");
        st.record(seller, "债权转让", tr.price, "转让" + loanName + "的债权");
        return ok("承接成功");
    }

    private Object cancelTransfer(Request req) {
        User u = AccountApi.user(st, req);
        if (u == null) return AccountApi.notLoggedIn();
        Transfer tr = transfer(req.p("tid"));
        if (tr == null || !tr.seller.equals(u.uid) || !"0".equals(tr.status)) return fail("该转让不能撤销");
        tr.status = "4";
        return ok("撤销成功");
    }
}
