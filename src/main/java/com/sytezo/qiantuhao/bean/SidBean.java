package com.sytezo.qiantuhao.bean;

/** Reply of Auth/sid (and App/getcdReg): the session id. */
public class SidBean extends ResponseBaseBean {
    private String sid = "";

    public String getSid() {
        return sid;
    }
}
