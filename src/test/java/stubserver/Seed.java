package stubserver;

import java.math.BigDecimal;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.State.User;

/**
 * Test-only access to the stub server's state, for a test's starting point: a user made and
 * logged in without going through the app's screens, and money on an account.
 */
public final class Seed {

    private Seed() {
    }

    /**
     * A new user with this mobile and password, logged in on a new session and given an access
     * token; verified gives a real name and ID. Returns {uid, sid, access token}.
     */
    public static String[] login(StubServer s, String mobile, String password, boolean verified) {
        User u = s.state.newUser(mobile, State.md5(password), "");
        if (verified) {
            u.realName = "张三";
            u.personId = "110101199003071234";
        }
        return new String[]{u.uid, s.state.newSid(u.uid), s.state.newToken()};
    }

    /** Puts money on the user's balance, recorded as a recharge. */
    public static void deposit(StubServer s, String uid, String amount) {
        User u = s.state.users.get(uid);
        u.balance = u.balance.add(new BigDecimal(amount));
        s.state.record(u, "充值", new BigDecimal(amount), "充值");
    }

    /** Makes the server name this version as the newest release of the app; returns the one before. */
    public static String release(StubServer s, String version) {
        String before = s.state.release[0];
        s.state.release[0] = version;
        return before;
    }

    /**
     * A tender of the user in the loan, as a bid and the loan's course leave it: status "1" holds
     * the amount frozen, "2" (repaying) has paid it out, "3" (repaid) has brought the interest back.
     */
    public static void tender(StubServer s, String uid, String bid, String amount, String interest, String status) {
        User u = s.state.users.get(uid);
        State.Tender t = new State.Tender();
        t.id = String.valueOf(s.state.tenders.size() + 1);
        t.uid = uid;
        t.bid = bid;
        t.status = status;
        t.amount = new BigDecimal(amount);
        t.interest = new BigDecimal(interest);
        t.time = System.currentTimeMillis();
        u.balance = u.balance.subtract(t.amount);
        if ("1".equals(status)) u.frozen = u.frozen.add(t.amount);
        if ("3".equals(status)) u.balance = u.balance.add(t.amount).add(t.interest);
        s.state.tenders.add(t);
    }

    /** Marks the user's coupon at this index (as given at registration) used, as a bid leaves it. */
    public static void useCoupon(StubServer s, String uid, int index) {
        s.state.users.get(uid).coupons.get(index).status = "1";
    }

    /** Gives the user n more red packets of 5 yuan. */
    public static void redPackets(StubServer s, String uid, int n) {
        for (int i = 0; i < n; i++) {
            s.state.give(s.state.users.get(uid), "1", "活动红包", "5", "100", "30");
        }
    }

    /** Puts recharged money on the balance: not withdrawable until turned (转可提), recorded as a recharge. */
    public static void recharge(StubServer s, String uid, String amount) {
        deposit(s, uid, amount);
        User u = s.state.users.get(uid);
        u.buketi = u.buketi.add(new BigDecimal(amount));
    }

    /** Binds a bank card; a hosted channel ("24" 环迅, "7" 富友托管) also opens that hosted account. */
    public static void card(StubServer s, String uid, String bankCode, String bankName, String account, String hosted) {
        State.Card c = new State.Card();
        c.bankCode = bankCode;
        c.bankName = bankName;
        c.account = account;
        User u = s.state.users.get(uid);
        u.cards.add(c);
        u.hosted = hosted;
    }

    /** Sets a loan's status as its course leaves it ("6" repaid); returns the one before. */
    public static String loanStatus(StubServer s, String bid, String status) {
        String before = s.state.loan(bid).status;
        s.state.loan(bid).status = status;
        return before;
    }

    /** Sets the platform's pay type, as the app's ProjectConfig.isPayType names it. */
    public static void payType(StubServer s, String type) {
        s.state.payType = type;
    }

    /**
     * Until the returned step runs, the server answers this path (as UrlApi or URLConstants names
     * it, "Auth/sid" say) with the given answer, or with an HTTP error when it is null, as when
     * the network or the server fails; each request is counted.
     */
    public static Runnable answer(StubServer s, String path, Map<String, Object> answer, AtomicInteger count) {
        StubServer.Handler before = s.routes.get(path);
        s.route(path, req -> {
            count.incrementAndGet();
            if (answer == null) throw new IllegalStateException("failed for a test: " + path);
            return answer;
        });
        return () -> s.route(path, before);
    }
}
