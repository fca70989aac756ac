package com.sytezo.qiantuhao.bean;

/** Reply of App/kjcz; nothing in the app reads more of it than r and msg. */
public class HXTGRechargeBean extends ResponseBaseBean {
}
