/*
 * Response bean carrying one text value, c_t, which starts as an empty string.
 */
package com.sytezo.qiantuhao.bean;

/**
 * 集合了服务器获取的一些要用到的字符串
 */
public class MRCodeBean extends ResponseBaseBean {
	private String c_t = "";

	public String getC_t() {
		return c_t;
	}

	public void setC_t(String c_t) {
		this.c_t = c_t;
	}

}
