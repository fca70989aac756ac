package com.sytezo.qiantuhao.bean;

/** Holder of the PayBean type (qiantuhaoApplication.info). */
public class LianLianPayBean {
    public static class PayBean {
    }
}
