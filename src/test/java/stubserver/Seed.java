package stubserver;

import java.math.BigDecimal;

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

    /**
     * Gives the user an unused coupon for tenders of at least minTender: type "1" a red packet of
     * amount yuan, "2" an interest coupon of amount percent.
     */
    public static void coupon(StubServer s, String uid, String type, String amount, String minTender) {
        State.Coupon c = new State.Coupon();
        c.id = "c" + s.state.random.nextInt(Integer.MAX_VALUE);
        c.type = type;
        c.name = "1".equals(type) ? "红包" : "加息券";
        c.amount = new BigDecimal(amount);
        c.minTender = new BigDecimal(minTender);
        s.state.users.get(uid).coupons.add(c);
    }

    /** Sets the platform's pay type, as the app's ProjectConfig.isPayType names it. */
    public static void payType(StubServer s, String type) {
        s.state.payType = type;
    }
}
