package com.sytezo.qiantuhao.bean;

/** Reply of App/sharetjr; nothing in the app reads more of it than r and msg. */
public class ShareBean extends ResponseBaseBean {
}
