// Stands in for the lending platform's backend: the paths the app calls at start and on the
// home page, answered from State with the field names and types the app's beans have.
package stubserver;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.State.Ad;
import stubserver.State.Loan;
import stubserver.State.News;
import stubserver.State.Tender;
import stubserver.StubServer.Reply;
import stubserver.StubServer.Request;

class Api {

    private static final Map<String, String> PAGE_TITLES = new HashMap<>();

    static {
        PAGE_TITLES.put("newbag", "新手礼包");
        PAGE_TITLES.put("anquan", "安全保障");
        PAGE_TITLES.put("question", "常见问题");
        PAGE_TITLES.put("activity", "新人活动");
        PAGE_TITLES.put("xinshou", "新手指引");
        PAGE_TITLES.put("service", "服务协议");
        PAGE_TITLES.put("fxkz", "风险控制");
        PAGE_TITLES.put("gongkai", "信息披露");
        PAGE_TITLES.put("banks", "支持银行");
        PAGE_TITLES.put("ucenter_contents", "项目描述");
        PAGE_TITLES.put("ucenter_bsafe", "安全保障");
        PAGE_TITLES.put("ucenter_aqsh", "安全审核");
        PAGE_TITLES.put("xys", "投资协议");
        PAGE_TITLES.put("share", "项目分享");
        PAGE_TITLES.put("invite", "邀请注册");
    }

    private final State st;

    Api(State st) {
        this.st = st;
    }

    void register(StubServer s) {
        s.route("Auth/accessToken", this::accessToken);
        s.route("Auth/sid", this::sid);
        s.route("App/tot", this::tot);
        s.route("App/getNewsList", this::newsList);
        s.route("App/captcha", this::captcha);
        s.route("web/", this::webPage);
        s.route("ind/", this::webPage);
        s.route("img/", this::image);
    }

    static Map<String, Object> ok() {
        return ok("");
    }

    static Map<String, Object> ok(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("r", 1);
        m.put("msg", msg);
        return m;
    }

    static Map<String, Object> fail(String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("r", 0);
        m.put("msg", msg);
        return m;
    }

    private Object accessToken(Request req) {
        if (!State.APP_ID.equals(req.p("app_id")) || !State.APP_SECRET.equals(req.p("secret"))) {
            return fail("app_id或secret错误");
        }
        Map<String, Object> m = ok();
        m.put("at", st.newToken());
        m.put("expires_in", State.TOKEN_SECONDS);
        return m;
    }

    private Object sid(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        String sid = req.p("sid");
        Map<String, Object> m = ok();
        m.put("sid", st.sids.containsKey(sid) ? sid : st.newSid(""));
        return m;
    }

    private Object tot(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        Map<String, Object> m = ok();
        m.put("tip", "");
        m.put("banner", ads(st.banners, req.base));
        m.put("flash_adv", ads(st.flashAds, req.base));
        m.put("home_icon", ads(st.homeIcons, req.base));
        Map<String, Object> focus = new LinkedHashMap<>();
        focus.put("open", 1);
        focus.put("img", req.base + st.focusAd.img);
        focus.put("img_width", 600);
        focus.put("img_height", 800);
        focus.put("img_small", req.base + st.focusAd.img);
        focus.put("url", req.base + st.focusAd.url);
        focus.put("url_small", req.base + st.focusAd.url);
        focus.put("title", st.focusAd.title);
        m.put("focus_ad", focus);
        // The newest tenders, the investor's mobile as the app masks it.
        List<Object> tenders = new ArrayList<>();
        for (int i = st.tenders.size() - 1; i >= 0 && tenders.size() < 10; i--) {
            Tender t = st.tenders.get(i);
            Map<String, Object> tcr = new LinkedHashMap<>();
            tcr.put("nu", st.users.get(t.uid).mobile);
            tcr.put("bname", st.loan(t.bid).name);
            tcr.put("tze", State.money(t.amount));
            tenders.add(tcr);
        }
        m.put("top_tcr", tenders);
        Loan first = st.featured();
        m.put("first", loan(first, req.base));
        List<Object> list = new ArrayList<>();
        for (Loan l : st.loans) {
            if (l != first) list.add(loan(l, req.base));
        }
        m.put("tjblist", list);
        return m;
    }

    /** A loan with the fields of the home page's First and TjblistBean. */
    static Map<String, Object> loan(Loan l, String base) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("bid", l.bid);
        m.put("name", l.name);
        m.put("classify", l.classify);
        List<Object> tags = new ArrayList<>();
        for (String[] t : l.tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tag_name", t[0]);
            tag.put("color", t[1]);
            tags.add(tag);
        }
        m.put("tags", tags);
        m.put("account", State.money(l.amount));
        m.put("borrow_account_yes", State.money(l.raised));
        m.put("borrow_account_wait", State.money(l.waiting()));
        m.put("borrow_account_scale", l.scale());
        m.put("tender_account_min", String.valueOf(l.minTender));
        m.put("tender_account_max", String.valueOf(l.maxTender));
        m.put("days", String.valueOf(l.days));
        m.put("borrow_period", String.valueOf(l.days > 0 ? l.days : l.months));
        m.put("apr_A", State.money(l.apr));
        m.put("apr_B", State.money(l.extraApr));
        m.put("borrow_apr", State.money(l.apr.add(l.extraApr)));
        m.put("status", l.status);
        m.put("flag", l.flag);
        m.put("first_icon", base + l.icon);
        return m;
    }

    private static List<Object> ads(List<Ad> ads, String base) {
        List<Object> list = new ArrayList<>();
        for (Ad a : ads) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("title", a.title);
            m.put("img_url", base + a.img);
            m.put("img", base + a.img);
            m.put("url", base + a.url);
            list.add(m);
        }
        return list;
    }

    private Object newsList(Request req) {
        if (!st.tokenValid(req.p("at"))) return fail("access token无效");
        int index = Math.max(1, parseInt(req.p("pageIndex"), 1));
        int size = Math.max(1, parseInt(req.p("pageSize"), 10));
        List<Object> data = new ArrayList<>();
        for (int i = (index - 1) * size; i < Math.min(st.news.size(), index * size); i++) {
            News n = st.news.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", n.id);
            m.put("title", n.title);
            m.put("summary", n.summary);
            m.put("murl", req.base + "web/news.html?id=" + n.id);
            data.add(m);
        }
        Map<String, Object> m = ok();
        m.put("data", data);
        return m;
    }

    private Object captcha(Request req) throws IOException {
        st.newCode(st.captchas, req.p("at"), 4, "picture code");
        return png(80, 30, 0xE0E0E0);
    }

    private Object webPage(Request req) {
        String name = req.path.substring(req.path.lastIndexOf('/') + 1).replaceFirst("\\.html$", "");
        String title = PAGE_TITLES.getOrDefault(name, name);
        String text = title + "：本页由本机的替身服务器提供。";
        if (name.equals("news")) {
            for (News n : st.news) {
                if (n.id.equals(req.p("id"))) {
                    title = n.title;
                    text = n.content;
                }
            }
        }
        return html(title, "<p>" + text + "</p>");
    }

    /** A web page with the title as its heading above the body's HTML. */
    static Reply html(String title, String body) {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1>" + body + "</body></html>";
        return new Reply("text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /** A solid PNG whose colour follows the file name; banners and ads get their shapes. */
    private Object image(Request req) throws IOException {
        String name = req.path.substring("img/".length());
        int w = 120, h = 120;
        if (name.startsWith("banner")) {
            w = 750;
            h = 300;
        } else if (name.startsWith("flash")) {
            w = 750;
            h = 1334;
        } else if (name.startsWith("activity")) {
            w = 600;
            h = 800;
        }
        return png(w, h, name.hashCode() & 0x7F7F7F | 0x404040);
    }

    static Reply png(int w, int h, int rgb) throws IOException {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        int[] row = new int[w];
        Arrays.fill(row, rgb);
        for (int y = 0; y < h; y++) img.setRGB(0, y, w, 1, row, 0, w);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new Reply("image/png", out.toByteArray());
    }

    static int parseInt(String s, int dflt) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
