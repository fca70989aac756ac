package com.sytezo.qiantuhao.net;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Passes the answer of one loopj request to a LoadDataUtil.HttpListener. A success goes to both
 * httpOnSuccess forms (screens read untagged answers in either), with request code 0 when none was
 * given. When the request ends the shared loading dialog is closed. The listener may be null.
 */
public class JsonHttpResponse extends JsonHttpResponseHandler {

    private final int requestCode;
    private final String url;
    private final LoadDataUtil.HttpListener listener;

    public JsonHttpResponse() {
        this(0, null, null);
    }

    public JsonHttpResponse(String url, LoadDataUtil.HttpListener listener) {
        this(0, url, listener);
    }

    public JsonHttpResponse(int requestCode, String url, LoadDataUtil.HttpListener listener) {
        this.requestCode = requestCode;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (listener != null) {
            listener.httpOnStart(requestCode, url);
        }
    }

    @Override
    public void onFinish() {
        super.onFinish();
        CustomProgressDialog.closeProgressDialog(true);
        if (listener != null) {
            listener.httpOnFinish(requestCode, url);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        if (listener != null) {
            listener.httpOnSuccess(url, statusCode, response);
            listener.httpOnSuccess(requestCode, url, statusCode, response);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
        failed(statusCode, throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
        failed(statusCode, throwable);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        failed(statusCode, throwable);
    }

    private void failed(int statusCode, Throwable throwable) {
        if (listener != null) {
            listener.httpOnFailure(requestCode, url, statusCode, throwable);
        }
    }
}
