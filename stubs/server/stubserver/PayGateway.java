// Stands in for the card-payment gateway that paylib's LibHttpClient posts to (paths paylib/*):
// a plain billing stand-in. It checks the signature it is sent and answers index, bankList,
// bindInfo and sendValidCode from what it is sent; pay answers unpaid. It takes no money.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import stubserver.StubServer.Request;

public class PayGateway {

    /** The key that paylib's AESCrypt encrypts card data with (AES/CBC, IV first, Base64). */
    private static final byte[] AES_KEY = "paylib-aes-key16".getBytes(StandardCharsets.UTF_8);
    /** The one merchant the gateway knows: merchantId -> its name. */
    static final String MERCHANT_ID = "800001";
    static final String MERCHANT_NAME = "示例商户";
    /** Each bank: {bankCode, bankName, card kinds it takes ("01" debit, "02" credit)}. */
    private static final String[][] BANKS = {
            {"ICBC", "工商银行", "01 02"},
            {"ABC", "农业银行", "01"},
            {"CCB", "建设银行", "01 02"},
            {"CMB", "招商银行", "02"},
    };

    /** Saved cards by outUserId; each card holds the fields of the index and bindInfo replies. */
    private final Map<String, List<Map<String, String>>> savedCards = new ConcurrentHashMap<>();
    /** Orders made by sendValidCode, by orderId; each holds its plain fields and SMS code. */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final AtomicLong lastOrder = new AtomicLong();
    private State st;

    public PayGateway() {
        List<Map<String, String>> cards = new ArrayList<>();
        Map<String, String> card = new LinkedHashMap<>();
        card.put("id", "1");
        card.put("bankCode", "ICBC");
        card.put("bankName", "工商银行");
        card.put("cardAttr", "01");
        card.put("cardNo", "6222020200112233445");
        card.put("fullName", "张三");
        card.put("idCard", "110101199001011234");
        card.put("mobile", "13800138000");
        cards.add(card);
        savedCards.put("10001", cards);
    }

    /** Serves the gateway's paths on the server, in place of any gateway served before. */
    public void register(StubServer s) {
        st = s.state;
        s.route("paylib/index", this::index);
        s.route("paylib/bankList", this::bankList);
        s.route("paylib/bindInfo", this::bindInfo);
        s.route("paylib/sendValidCode", this::sendValidCode);
        s.route("paylib/pay", this::pay);
    }

    /** The answer to a pay whose SMS code and order check out: unpaid, as this stand-in takes no money. */
    protected Map<String, Object> settle(Map<String, String> order) {
        return reply("300", "订单未支付");
    }

    protected static Map<String, Object> reply(String code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }

    private Object index(Request req) {
        if (!MERCHANT_ID.equals(req.p("merchantId"))) return reply("404", "商户不存在");
        if (req.p("outUserId").isEmpty() || req.p("outOrderId").isEmpty()) return reply("400", "参数不全");
        List<Object> bankList = new ArrayList<>();
        for (Map<String, String> c : savedCards.getOrDefault(req.p("outUserId"), new ArrayList<>())) {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("bankImg", req.base + "img/bank_" + c.get("bankCode") + ".png");
            b.put("bankName", c.get("bankName"));
            b.put("cardAttr", c.get("cardAttr"));
            b.put("cardNo", "**** " + c.get("cardNo").substring(c.get("cardNo").length() - 4));
            b.put("bankCode", c.get("bankCode"));
            b.put("id", c.get("id"));
            bankList.add(b);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("merchantId", MERCHANT_ID);
        result.put("merchantName", MERCHANT_NAME);
        result.put("outOrderId", req.p("outOrderId"));
        result.put("bankList", bankList);
        Map<String, Object> m = reply("200", "");
        m.put("result", result);
        return m;
    }

    private Object bankList(Request req) {
        if (!MERCHANT_ID.equals(req.p("merchantId"))) return reply("404", "商户不存在");
        List<Object> result = new ArrayList<>();
        for (String[] bank : BANKS) {
            if (!takes(bank, req.p("acctAttr"))) continue;
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("bankName", bank[1]);
            b.put("bankCode", bank[0]);
            b.put("bankIcon", req.base + "img/bank_" + bank[0] + ".png");
            result.add(b);
        }
        Map<String, Object> m = reply("200", "");
        m.put("result", result);
        return m;
    }

    private Object bindInfo(Request req) {
        for (List<Map<String, String>> cards : savedCards.values()) {
            for (Map<String, String> c : cards) {
                if (!c.get("id").equals(req.p("bindId"))) continue;
                if (!c.get("cardAttr").equals(req.p("cardType"))) return reply("400", "卡类型不符");
                Map<String, Object> m = reply("200", "");
                m.put("result", new LinkedHashMap<>(c));
                return m;
            }
        }
        return reply("404", "绑定的银行卡不存在");
    }

    private Object sendValidCode(Request req) {
        Map<String, String> plain = decrypted(req, "cardNo", "mobile", "idCard");
        if (plain == null || !signed(plain, req.p("sign"), "bankCode", "transAmt", "cardNo", "mobile", "merchantId",
                "cvv2", "idCard", "fullName", "validDate", "merchantName", "cardAttr", "outOrderId", "subject",
                "goodsUrl", "notifyUrl", "sysId")) {
            return reply("401", "签名错误");
        }
        if (!MERCHANT_ID.equals(plain.get("merchantId"))) return reply("404", "商户不存在");
        boolean taken = false;
        for (String[] bank : BANKS) {
            taken |= bank[0].equals(plain.get("bankCode")) && takes(bank, plain.get("cardAttr"));
        }
        if (!taken) return reply("400", "不支持该银行卡");
        String orderId = "P" + lastOrder.incrementAndGet();
        plain.put("orderId", orderId);
        plain.put("orderTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        plain.put("validCode", st.newCode(st.smsCodes, plain.get("mobile"), 6, "pay SMS code"));
        orders.put(orderId, plain);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderId", orderId);
        result.put("orderTime", plain.get("orderTime"));
        Map<String, Object> m = reply("200", "");
        m.put("result", result);
        return m;
    }

    private Object pay(Request req) {
        Map<String, String> plain = decrypted(req, "validCode", "cardNo", "mobile", "idCard");
        if (plain == null || !signed(plain, req.p("sign"), "orderId", "merchantId", "transAmt", "notifyUrl",
                "validCode", "orderTime", "outOrderId", "bankCode")) {
            return reply("401", "签名错误");
        }
        Map<String, String> order = orders.get(plain.get("orderId"));
        if (order == null) return reply("404", "订单不存在");
        for (String key : new String[]{"merchantId", "transAmt", "orderTime", "outOrderId", "bankCode"}) {
            if (!order.get(key).equals(plain.getOrDefault(key, ""))) return reply("400", "订单信息不符");
        }
        if (!order.get("validCode").equals(plain.get("validCode"))) return reply("400", "验证码错误");
        return settle(order);
    }

    /** Whether the bank takes cards of this kind. */
    private static boolean takes(String[] bank, String cardAttr) {
        return Arrays.asList(bank[2].split(" ")).contains(cardAttr);
    }

    /** The request's params, with those named decrypted; null when one cannot be. */
    private static Map<String, String> decrypted(Request req, String... keys) {
        Map<String, String> plain = new LinkedHashMap<>(req.params);
        try {
            for (String key : keys) {
                byte[] data = Base64.getDecoder().decode(req.p(key));
                if (data.length == 0) continue;
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY, "AES"), new IvParameterSpec(data, 0, 16));
                plain.put(key, new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8));
            }
            return plain;
        } catch (Exception e) {
            return null;
        }
    }

    /** Whether sign is the MD5 of "k1=v1&k2=v2..." over the plain values of keys, as paylib signs. */
    private static boolean signed(Map<String, String> plain, String sign, String... keys) {
        StringBuilder text = new StringBuilder();
        for (String key : keys) {
            if (text.length() > 0) text.append('&');
            text.append(key).append('=').append(plain.getOrDefault(key, ""));
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString().equals(sign);
        } catch (Exception e) {
            return false;
        }
    }
}
