/*
 * Response bean pairing a LoginInfoBean with a CDBean; both start as new objects, so the getters
 * return non-null until a setter passes null.
 */
package com.sytezo.qiantuhao.bean;

public class LoginBean extends ResponseBaseBean {

	private LoginInfoBean item = new LoginInfoBean();

	private CDBean cdBean = new CDBean();

	public LoginInfoBean getItem() {
		return item;
	}

	public void setItem(LoginInfoBean item) {
		this.item = item;
	}

	public CDBean getCdBean() {
		return cdBean;
	}

	public void setCdBean(CDBean cdBean) {
		this.cdBean = cdBean;
	}

}
