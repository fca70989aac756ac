/*
 * Holds the account values returned at login, with plain accessors.
 */
package com.sytezo.qiantuhao.bean;

public class LoginInfoBean extends ResponseBaseBean {

	private String uid;
	private String sid;
	private String un;
	private String  mobile;// 手机号
	/**
	 * The int flags default to 0 and the String fields to null, since none is given an initial
	 * value.
	 */
	private int  is_defaultpaypass;// 是否需要默认密码
	private int hasbindcardapp;

	public String getSid() {
		return sid;
	}

	public void setSid(String sid) {
		this.sid = sid;
	}

	public String getUn() {
		return un;
	}

	public void setUn(String un) {
		this.un = un;
	}

	public String getUid() {
		return uid;
	}

	/**
	 * getUname and setUname read and write the same un field as getUn and setUn, so the two pairs
	 * always agree.
	 */
	public String getUname() {
		return un;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public void setUname(String uname) {
		this.un = uname;
	}
	

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public int getIs_defaultpaypass() {
		return is_defaultpaypass;
	}

	public void setIs_defaultpaypass(int is_defaultpaypass) {
		this.is_defaultpaypass = is_defaultpaypass;
	}

	public int getHasbindcardapp() {
		return hasbindcardapp;
	}

	public void setHasbindcardapp(int hasbindcardapp) {
		this.hasbindcardapp = hasbindcardapp;
	}

	/**
	 * Prints uid, sid and un only; mobile and both int flags are left out.
	 */
	public String toString() {
		return "LoginInfoBean [uid=" + uid + ", sid=" + sid + ", un=" + un + "]";
	}
}
