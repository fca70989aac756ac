/*
 * Response whose single payload is a LoginInfoBean item, which stays non-null until setItem(null)
 * is called.
 */
package com.sytezo.qiantuhao.bean;

public class RegisterBean extends ResponseBaseBean {
	private LoginInfoBean item = new LoginInfoBean();

	public LoginInfoBean getItem() {
		return item;
	}

	public void setItem(LoginInfoBean item) {
		this.item = item;
	}

}
