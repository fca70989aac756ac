package com.sytezo.qiantuhao.bean;

/** Reply of App/ucenter; nothing in the app reads more of it than r and msg. */
public class UcenterBean extends ResponseBaseBean {
}
