/*
 * Wraps one shared asynchronous HTTP client that carries every request. At class load the client
 * is built with a scheme registry mapping http to port 80 and https to 443, falling back to a
 * default client if that fails, and then given a 10-second timeout. The get and post overloads
 * pass straight through, except post(String, RequestParams, JsonHttpResponse), which first adds
 * channel, os and version parameters. getR and getMsg parse a response into ResponseBaseBean to
 * read its code and message, returning fixed fallbacks when parsing throws.
 */
package com.sytezo.qiantuhao.net;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.constants.Constants;
import com.sytezo.qiantuhao.utils.DataParser;
import com.socks.library.KLog;

import java.io.UnsupportedEncodingException;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.StringEntity;
import org.json.JSONObject;

public class HttpUtil {
    private static Context mContext;
    /**
     * The field initializer runs before the static block below, so the client already exists when
     * the timeout is set.
     */
    private static AsyncHttpClient client = getNewHttpClient();

    static {
        // In milliseconds; applies to every request sent through this class.
        client.setTimeout(10000);
    }

    public static AsyncHttpClient getNewHttpClient() {
        try {
            SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();

            SchemeRegistry registry = new SchemeRegistry();
            registry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            registry.register(new Scheme("https", sf, 443));

            return new AsyncHttpClient(registry);
        } catch (Exception e) {
            KLog.e("AsyncHttpClient", "getNewHttpClient--e:" + e.toString());
            // Any exception while building the registry still yields a working client, just
            // without the explicit scheme setup.
            return new AsyncHttpClient();
        }
    }

    public static void get(String urlString, RequestParams params, JsonHttpResponse res) {
        client.get(urlString, params, res);

    }

    public static void get(Context c, String urlString, RequestParams params, JsonHttpResponse res) {
        client.get(c, urlString, params, res);

    }

    public static void get(Context c, String urlString, RequestParams params, TextHttpResponseHandler res) {
        client.get(c, urlString, params, res);

    }

    public static void get(String urlString, JsonHttpResponse res) {
        client.get(urlString, res);
    }

    /**
     * The caller's params object is changed in place, so reusing it for another request resends
     * these three keys.
     */
    public static void post(String urlString, RequestParams params, JsonHttpResponse res) {
        //加上公共参数
        params.put("channel", Constants.ONLINE.CHANNEL);
        params.put("os", "Android");
        params.put("version", Constants.ONLINE.VERSION);

        client.post(urlString, params, res);
    }



    /**
     * Sends the params unchanged, without the common channel, os and version keys.
     */
    public static void post(int tag,String urlString, RequestParams params, JsonHttpResponse res) {
        client.post(urlString, params, res);
    }

    /**
     * Binding the request to a context lets cancelRequests with that same context stop it later.
     */
    public static void post(Context c, String urlString, RequestParams params, JsonHttpResponse res) {
        client.post(c, urlString, params, res);
    }

    // Cancels the requests associated with the given context
    public static void cancelRequests(Context context, Boolean mayInterruptIfRunning) {
        client.cancelRequests(context, mayInterruptIfRunning);
    }

    /**
     * POST请求（传入json数据） -- POST http请求的实体部分为JSON数据
     */
    public static void postJson(Context c, String urlString,String json, JsonHttpResponse res) {
        try {
            // The body is the JSON text encoded as UTF-8, matching the charset declared in the
            // content type below.
            StringEntity entity = new StringEntity(json, "utf-8");
            client.post(c, urlString, entity, "application/json;charset=utf-8", res);
        } catch (UnsupportedEncodingException e) {
        }
    }

    public static int getR(JSONObject response) {   // 返回码
        // Returned unchanged when parsing throws, so callers can tell a failed parse from a real
        // code.
        int r = -1000000000;
        ResponseBaseBean responseBaseBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(response, responseBaseBean);
            r = responseBaseBean.getR();
        } catch (Exception  e) {
            e.printStackTrace();
        }
        return r;
    }

    public static String getMsg(JSONObject response) {   // 消息码
        // Returned when parsing throws; otherwise the message is whatever the parsed bean holds.
        String msg = "服务器努力奔跑中...";
        ResponseBaseBean responseBaseBean = new ResponseBaseBean();
        try {
            DataParser.parseJSONObject(response, responseBaseBean);
            msg = responseBaseBean.getMsg();
        } catch (Exception  e) {
            e.printStackTrace();
        }
        return msg;
    }

    public static void removeCookie(Context context) {
        // Clears the stored cookies and installs the emptied store, so later requests send none of
        // them.
        PersistentCookieStore myCookieStore = new PersistentCookieStore(context);
        myCookieStore.clear();
        client.setCookieStore(myCookieStore);
    }

}
