// Stands in for the lending platform's backend: the platform's data, kept in memory and seeded
// at start with a few loans, a news item and the home page's banners and shortcuts.
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

class State {

    /** The app's registration with the platform (what the app sends to Auth/accessToken). */
    static final String APP_ID = "qiantuhao_android";
    static final String APP_SECRET = "qiantuhao_app_secret";
    static final long TOKEN_SECONDS = 7200;

    final SecureRandom random = new SecureRandom();
    /** access token -> expiry time (ms). */
    final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** session id -> uid of its user, "" for a guest session. */
    final Map<String, String> sids = new ConcurrentHashMap<>();
    /** uid -> user. */
    final Map<String, User> users = new ConcurrentHashMap<>();
    final List<Loan> loans = new CopyOnWriteArrayList<>();
    final List<Tender> tenders = new CopyOnWriteArrayList<>();
    /** Newest first. */
    final List<News> news = new CopyOnWriteArrayList<>();
    /** The last code made per mobile (SMS) and per access token (picture code). */
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    final Map<String, String> captchas = new ConcurrentHashMap<>();
    /** The last password sent by SMS per mobile (a reset pay password). */
    final Map<String, String> smsPasswords = new ConcurrentHashMap<>();
    /** apid -> a recharge asked for (App/doApiPayReq) and not yet confirmed with its SMS code. */
    final Map<String, Payment> payments = new ConcurrentHashMap<>();
    /** Debt transfers, newest last. */
    final List<Transfer> transfers = new CopyOnWriteArrayList<>();

    // Home page content; paths are relative to the server's base URL.
    final List<Ad> banners = new ArrayList<>();
    final List<Ad> flashAds = new ArrayList<>();
    final List<Ad> homeIcons = new ArrayList<>();
    Ad focusAd;
    /** The newest app release: {version, what it brings}. */
    String[] release = {"1.0", "首个版本"};
    /**
     * The platform's pay type, as the app's ProjectConfig.isPayType names it. Under 环迅 money is
     * hosted: a tender is paid through the IPS plugin, which the app starts, not from the balance.
     */
    volatile String payType = "宝付";

    /**
     * A user of the platform. The login password is kept as MD5(MD5(p) + salt), the pay password
     * as MD5(p); a login proves MD5(passwordHash + cd), a pay password MD5(payPassword + sedpassed).
     */
    static class User {
        String uid, mobile, userName, salt, passwordHash, cd, payPassword, referrer;
        /** The one-time key of the next pay-password check (App/passsed), null when none. */
        String sedpassed;
        /** Real name and ID number, "" until verified. */
        String realName = "", personId = "";
        /** Money that can be spent; frozen is money held for tenders of loans still raising. */
        BigDecimal balance = BigDecimal.ZERO, frozen = BigDecimal.ZERO;
        int score;
        final List<Card> cards = new CopyOnWriteArrayList<>();
        /** Every money movement of the user, oldest first. */
        final List<Record> records = new CopyOnWriteArrayList<>();
        final List<Coupon> coupons = new CopyOnWriteArrayList<>();
        /** Recharged money, part of balance, not withdrawable until turned (转可提); at most balance. */
        BigDecimal buketi = BigDecimal.ZERO;
        /** The pay channel id of the user's hosted account ("24" 环迅, "7" 富友托管), "" when none. */
        String hosted = "";
        /** The auto-bid settings, by AutoBidBean.Item's field names. */
        final Map<String, String> autoBid = new ConcurrentHashMap<>();

        boolean verified() {
            return !realName.isEmpty();
        }

        /** The not-withdrawable part of the balance; spending takes it down with the balance. */
        BigDecimal buketi() {
            buketi = buketi.min(balance).max(BigDecimal.ZERO);
            return buketi;
        }
    }

    /** A bank card bound to a user. */
    static class Card {
        String bankCode, bankName, account, province, city, mobile;
    }

    /** One money movement: type is what the records list shows (充值, 投资, 提现, 回款...). */
    static class Record {
        String type, remark;
        BigDecimal amount;
        long time;
    }

    /**
     * What a new user is given: {type, name, amount (an interest coupon's in % a year), least
     * tender, days valid}.
     */
    static final String[][] NEW_USER_COUPONS = {{"1", "新手红包", "10", "100", "30"},
            {"1", "新手红包", "50", "5000", "30"}, {"2", "新手加息券", "1", "1000", "30"}};

    /** A red packet (type "1"), an interest coupon ("2") or another reward; status "0" unused, "1" used. */
    static class Coupon {
        String id, type, name, status = "0";
        BigDecimal amount, minTender;
        long expires;
    }

    /** A user's tender in a loan; status "1" while the loan raises, "2" repaying, "3" repaid. */
    static class Tender {
        String id, uid, bid, status = "1";
        BigDecimal amount, interest;
        long time;
    }

    static class Loan {
        String bid, name, classify, status, flag, icon;
        /** Each tag is {name, colour}; the app knows the colours red, blue and orange. */
        List<String[]> tags;
        BigDecimal amount, raised, apr, extraApr;
        /** days > 0: a loan in days; otherwise it runs for months. */
        int days, months, minTender, maxTender;
        long published = System.currentTimeMillis();

        BigDecimal waiting() {
            return amount.subtract(raised);
        }

        /** Raised share of the amount in percent, "100.00" only when full. */
        String scale() {
            return money(raised.multiply(BigDecimal.valueOf(100)).divide(amount, 2, RoundingMode.DOWN));
        }

        boolean open() {
            return "1".equals(status) && raised.compareTo(amount) < 0;
        }
    }

    static class News {
        String id, title, summary, content;
    }

    static class Ad {
        String title, img, url;

        Ad(String title, String img, String url) {
            this.title = title;
            this.img = img;
            this.url = url;
        }
    }

    /** A recharge waiting for its SMS code; card is a new card to bind on success, else a bound one. */
    static class Payment {
        String uid, mobile;
        BigDecimal amount;
        Card card;
    }

    /**
     * A holding (tender) offered for sale at a price; status "0" on sale, "1" undertaken by buyer,
     * "4" cancelled.
     */
    static class Transfer {
        String id, tenderId, seller, buyer = "", status = "0";
        BigDecimal price;
        long time, undertaken;
    }

    State() {
        loan("1", "新手专享30天", "1", "50000", "12500", "9.00", "0", 30, 1, 100, 5000,
                new String[]{"新手", "red"}, new String[]{"车押", "blue"});
        loan("2", "车贷宝3个月", "1", "200000", "150000", "10.00", "0.50", 0, 3, 100, 50000,
                new String[]{"车押", "blue"});
        loan("3", "房贷宝6个月", "2", "500000", "500000", "11.00", "0", 0, 6, 1000, 100000,
                new String[]{"房押", "orange"});
        Loan repaying = loan("4", "供应链12个月", "3", "300000", "300000", "12.00", "0", 0, 12, 1000, 100000,
                new String[]{"供应链", "blue"});
        repaying.status = "3";

        News n = new News();
        n.id = "1";
        n.title = "平台上线公告";
        n.summary = "平台今日上线，新手专享标年化9%。";
        n.content = "平台今日正式上线。新用户注册后即可投资新手专享标，起投100元。";
        news.add(n);

        banners.add(new Ad("新手福利", "img/banner1.png", "web/newbag.html"));
        banners.add(new Ad("安全保障", "img/banner2.png", "web/anquan.html"));
        flashAds.add(new Ad("启动页", "img/flash#", "web/activity.html"));
        homeIcons.add(new Ad("新手礼包", "img/icon_newbag.png", "web/newbag.html"));
        homeIcons.add(new Ad("安全保障", "img/icon_anquan.png", "web/anquan.html"));
        homeIcons.add(new Ad("常见问题", "img/icon_question.png", "web/question.html"));
        focusAd = new Ad("新人活动", "img/activity.png", "web/activity.html");
    }

    private Loan loan(String bid, String name, String classify, String amount, String raised, String apr,
                      String extraApr, int days, int months, int min, int max, String[]... tags) {
        Loan l = new Loan();
        l.bid = bid;
        l.name = name;
        l.classify = classify;
        l.status = "1";
        l.flag = "1";
        l.icon = "img/loan" + bid + ".png";
        l.tags = Arrays.asList(tags);
        l.amount = new BigDecimal(amount);
        l.raised = new BigDecimal(raised);
        l.apr = new BigDecimal(apr);
        l.extraApr = new BigDecimal(extraApr);
        l.days = days;
        l.months = months;
        l.minTender = min;
        l.maxTender = max;
        loans.add(l);
        return l;
    }

    String newToken() {
        String at = hex(16);
        tokens.put(at, System.currentTimeMillis() + TOKEN_SECONDS * 1000);
        return at;
    }

    boolean tokenValid(String at) {
        Long expiry = at == null ? null : tokens.get(at);
        return expiry != null && expiry > System.currentTimeMillis();
    }

    String newSid(String uid) {
        String sid = hex(13);
        sids.put(sid, uid);
        return sid;
    }

    /** Makes a code of random digits, keeps it as the last one for key and prints it. */
    String newCode(Map<String, String> codes, String key, int digits, String what) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(random.nextInt(10));
        codes.put(key, sb.toString());
        System.out.println("[stub server] " + what + " for " + key + ": " + sb);
        return sb.toString();
    }

    /** The user a session id belongs to, or null for a guest or unknown session. */
    User userBySid(String sid) {
        String uid = sid == null ? null : sids.get(sid);
        return uid == null ? null : users.get(uid);
    }

    User userByMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile) || mobile.equals(u.userName)) return u;
        }
        return null;
    }

    /** Registers a user with the MD5 of the login password, which is also the first pay password. */
    User newUser(String mobile, String passwordMd5, String userName) {
        User u = new User();
        u.uid = String.valueOf(1000 + users.size() + 1);
        u.mobile = mobile;
        u.userName = userName == null || userName.isEmpty() ? mobile : userName;
        u.salt = hex(4);
        u.cd = hex(8);
        u.passwordHash = md5(passwordMd5 + u.salt);
        u.payPassword = passwordMd5;
        for (String[] rule : NEW_USER_COUPONS) {
            give(u, rule);
        }
        users.put(u.uid, u);
        return u;
    }

    /** Gives the user a coupon: {type, name, amount, least tender, days valid}. */
    void give(User u, String... rule) {
        Coupon c = new Coupon();
        c.id = u.uid + "-" + (u.coupons.size() + 1);
        c.type = rule[0];
        c.name = rule[1];
        c.amount = new BigDecimal(rule[2]);
        c.minTender = new BigDecimal(rule[3]);
        c.expires = System.currentTimeMillis() + Long.parseLong(rule[4]) * 24 * 3600 * 1000;
        u.coupons.add(c);
    }

    /** Adds a money movement to the user's records. */
    void record(User u, String type, BigDecimal amount, String remark) {
        Record r = new Record();
        r.type = type;
        r.amount = amount;
        r.remark = remark;
        r.time = System.currentTimeMillis();
        u.records.add(r);
    }

    Loan loan(String bid) {
        for (Loan l : loans) {
            if (l.bid.equals(bid)) return l;
        }
        return null;
    }

    /** The featured loan: the first one still open, else the first one. */
    Loan featured() {
        for (Loan l : loans) {
            if (l.open()) return l;
        }
        return loans.get(0);
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return hex(b);
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            return hex(MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
