/*
 * Sends requests for a screen and routes the results to a listener. getInstance builds a new
 * object on every call but overwrites a static context, so all instances use the most recently
 * passed context. Each loadData first shows the loading dialog on that context cast to Activity,
 * then sends a post or get through HttpUtil. The JsonHttpResponse it passes carries the URL, an
 * optional request code and the listener. setHttpListener must come before loadData, because the
 * listener is captured when each handler is built.
 */
package com.sytezo.qiantuhao.net;

import android.app.Activity;
import android.content.Context;

import com.loopj.android.http.RequestParams;

import org.json.JSONObject;

public class LoadDataUtil {
    private static LoadDataUtil instance;
    private static Context mContext =null;
    public static int POST = 0;
    public static int GET = 1;

    private  HttpListener listener;

    /**
     * Not a singleton: every call returns a fresh object, and the static context is replaced for
     * all of them.
     */
    public static LoadDataUtil getInstance(Context c) {
        instance = new LoadDataUtil();
        mContext = c;
        return instance;
    }

    public interface HttpListener {
        void httpOnSuccess(String url, int statusCode, JSONObject response);

        void httpOnSuccess(int requestCode, String url, int statusCode, JSONObject response);

        void httpOnFailure(int requestCode,String url, int statusCode,Throwable throwable);

        void httpOnStart(int requestCode, String url);

        void httpOnFinish(int requestCode, String url);
    }

    public void setHttpListener(HttpListener l) {
        this.listener = l;
    }

    /**
     * POST数据
     *
     * @param requestUrl 请求的URL
     * @param params     请求参数
     */
    public   void loadData(String requestUrl, RequestParams params) {
        // The stored context must be an Activity, or this cast throws before any request is sent.
        CustomProgressDialog.showProgressDialog((Activity) mContext);
        HttpUtil.post(mContext, requestUrl, params,new JsonHttpResponse(requestUrl,listener));
    }

    public  void loadData(int requestCode,String requestUrl, RequestParams params) {
        CustomProgressDialog.showProgressDialog((Activity) mContext);
        HttpUtil.post(mContext, requestUrl, params,new JsonHttpResponse(requestCode,requestUrl,listener));
    }
    /**
     * @param requestUrl 请求的URL
     * @param params     请求参数
     * @param Method     请求方式
     */
    public  void loadData(String requestUrl, RequestParams params, int Method) {
        CustomProgressDialog.showProgressDialog((Activity) mContext);
        if (Method == POST) {
            HttpUtil.post(mContext, requestUrl, params,new JsonHttpResponse(requestUrl,listener));
        }
        if (Method == GET) {
            HttpUtil.get(mContext, requestUrl, params,new JsonHttpResponse(requestUrl,listener));
        }
    }

    /**
     * The passed context only tags the request for cancellation; the dialog still uses the stored
     * static context.
     */
    public  void loadData(Context context,String requestUrl, RequestParams params, int Method) {
        CustomProgressDialog.showProgressDialog((Activity) mContext);
        if (Method == POST) {
            HttpUtil.post(context, requestUrl, params,new JsonHttpResponse(requestUrl,listener));
        }
        if (Method == GET) {
            HttpUtil.get(context, requestUrl, params,new JsonHttpResponse(requestUrl,listener));
        }
    }
}
