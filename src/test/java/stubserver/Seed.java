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

    /** Makes the server name this version as the newest release of the app; returns the one before. */
    public static String release(StubServer s, String version) {
        String before = s.state.release[0];
        s.state.release[0] = version;
        return before;
    }
}
