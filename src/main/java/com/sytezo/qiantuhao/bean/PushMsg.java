package com.sytezo.qiantuhao.bean;

/** Sticky EventBus message from a push click or a row click ("list" opens the loan list). */
public class PushMsg {
    private String msg = "";

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
