/*
 * Shows a page in a WebView with JavaScript and DOM storage on, taking the url and an optional
 * title from the extras. The title bar shows that title or, without one, each page title the
 * WebView reports. The back key walks the WebView's history first and leaves the screen only when
 * there is none, while the nav button leaves at once. Both exits go through close, which sets
 * RESULT_OK.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;

/**
 * 网页: loads the String extra "url", or "url" and "title" of the Bundle extra "bundle". Without a
 * title the page's own title is shown. Closing it returns RESULT_OK.
 */
public class WebViewActivity extends BaseFragmentActivity {
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        String url = getIntent().getStringExtra("url");
        String title = null;
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // When the Bundle exists it wins over the plain extra; its url is used even if that is
        // null.
        if (bundle != null) {
            url = bundle.getString("url");
            title = bundle.getString("title");
        }
        final TextView titleView = (TextView) findViewById(R.id.nav_main_title);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> close());

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // links open in this view, not in a browser
        webView.setWebViewClient(new WebViewClient());
        // The chrome client is set only when no title was given, so a given title is never
        // replaced by page titles.
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    titleView.setText(pageTitle);
                }
            });
        } else {
            titleView.setText(title);
        }
        // A null or empty url loads nothing and leaves the view blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            close();
        }
    }

    /**
     * Sets RESULT_OK for both exits: the back key without history and the nav button.
     */
    private void close() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity's own teardown.
        webView.destroy();
        super.onDestroy();
    }
}
