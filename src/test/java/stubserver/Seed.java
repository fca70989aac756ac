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
}
