package com.seldaro.paylib;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Talks to the card-payment gateway at System property "qiantuhao.server" (default
 * http://localhost:8866/) + "paylib/" + action. Requests are form posts; replies are JSON text.
 */
public class LibHttpClient {

    /**
     * Posts the params in their order as key=value pairs joined by "&". Values go as given: the
     * callers URL-encode those that need it. A null value is sent empty. Returns the reply body,
     * or "" when the gateway cannot be reached, which the callers' JSON parsing treats as a
     * communication failure.
     */
    public static String post(String action, LinkedHashMap<String, String> params) {
        HttpURLConnection conn = null;
        try {
            String base = System.getProperty("qiantuhao.server", "http://localhost:8866/");
            conn = (HttpURLConnection) new URL(base + "paylib/" + action).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(paramesToString(params).getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in == null) {
                return "";
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream is = in) {
                byte[] buf = new byte[4096];
                for (int n; (n = is.read(buf)) != -1; ) {
                    body.write(buf, 0, n);
                }
            }
            return body.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     * key1=value1&key2=value2... in the map's order, null values as empty. This is both the
     * request body and the text that gets MD5-signed.
     */
    public static String paramesToString(LinkedHashMap<String, String> params) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue() == null ? "" : e.getValue());
        }
        return sb.toString();
    }
}
