package com.sytezo.qiantuhao.bean;

/**
 * Reply of App/getcd, also LoginBean.cdBean: the salt and cd the login hash is built with, and
 * the sid.
 */
public class CDBean extends ResponseBaseBean {
    private String cd = "";
    private String salt = "";
    private String sid = "";

    public String getCd() {
        return cd;
    }

    public String getSalt() {
        return salt;
    }

    public String getSid() {
        return sid;
    }
}
