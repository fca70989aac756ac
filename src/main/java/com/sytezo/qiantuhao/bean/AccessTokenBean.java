/*
 * Token response fields at, sid and expires_in; they start as empty strings and 0L, so they read
 * as non-null unless a setter passes null.
 */
package com.sytezo.qiantuhao.bean;

public class AccessTokenBean extends ResponseBaseBean{
	
	private String at= "";
	private String sid= "";
	/**
	 * Boxed Long, so setExpires_in(null) is accepted and getExpires_in can then return null.
	 */
	private Long expires_in= 0l;
	
	public String getAt() {
		return at;
	}
	public void setAt(String at) {
		this.at = at;
	}
	public Long getExpires_in() {
		return expires_in;
	}
	public void setExpires_in(Long expires_in) {
		this.expires_in = expires_in;
	}
	public String getSid() {
		return sid;
	}
	public void setSid(String sid) {
		this.sid = sid;
	}

	
	
	
}
