package com.sytezo.qiantuhao.bean;

/** Reply of App/sharetjr: the user's invitation link and its text. */
public class ShareBean extends ResponseBaseBean {
    private String url = "";
    private String text = "";

    public String getUrl() {
        return url;
    }

    public String getText() {
        return text;
    }
}
