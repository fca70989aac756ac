/*
 * Requests the invitation text and link through UrlApiWrapper.sharetjr with the session map,
 * showing a progress dialog until either callback runs. On r == 1 it fills the two text views. The
 * reply bean is kept in share, and the share button works only once share is set, so a tap before
 * the reply, or after a failed one, does nothing.
 */
package com.sytezo.qiantuhao.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.sytezo.qiantuhao.R;
import com.sytezo.qiantuhao.UrlApiWrapper;
import com.sytezo.qiantuhao.bean.ShareBean;
import com.sytezo.qiantuhao.utils.AndroidUtils;

import java.util.Map;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

/**
 * 邀请好友: the user's invitation link and text from App/sharetjr, shared through ShareSDK. Opened
 * from the account grid with extra BACK_TITLE.
 */
public class ShareActivity extends BaseFragmentActivity {
    /**
     * Null until a reply with r == 1 arrives; showShare reads its text and url.
     */
    private ShareBean share;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((TextView) findViewById(R.id.nav_main_title)).setText(R.string.screen_share);
        setACBackTitle((TextView) findViewById(R.id.nav_left_title));
        findViewById(R.id.nav_left_layout).setOnClickListener(v -> finish());
        findViewById(R.id.share_btn).setOnClickListener(v -> showShare());

        Map<String, String> params = sessionMap();
        showProgressDialog();
        // The success callback and the error callback each dismiss the dialog before doing
        // anything else.
        new UrlApiWrapper().sharetjr(params).subscribe(bean -> {
            dismissProgressDialog();
            if (bean.getR() == 1) {
                share = bean;
                ((TextView) findViewById(R.id.share_text)).setText(bean.getText());
                ((TextView) findViewById(R.id.share_url)).setText(bean.getUrl());
            } else {
                AndroidUtils.Toast(this, bean.getMsg());
            }
        }, throwable -> {
            dismissProgressDialog();
            AndroidUtils.Toast(this, "网络异常，请重试");
        });
    }

    private void showShare() {
        if (share == null) {
            return;
        }
        // ShareSDK is initialised on each tap, just before the share panel is built.
        ShareSDK.initSDK(this);
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getString(R.string.screen_share));
        oks.setTitleUrl(share.getUrl());
        // The link is appended to the text with nothing between them; for example, text "Join "
        // and url "u" give "Join u".
        oks.setText(share.getText() + share.getUrl());
        oks.setUrl(share.getUrl());
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl(share.getUrl());
        oks.show(this);
    }
}
