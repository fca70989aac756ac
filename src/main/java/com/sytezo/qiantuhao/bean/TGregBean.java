package com.sytezo.qiantuhao.bean;

/** Reply of App/tg_reg; nothing in the app reads more of it than r and msg. */
public class TGregBean extends ResponseBaseBean {
}
