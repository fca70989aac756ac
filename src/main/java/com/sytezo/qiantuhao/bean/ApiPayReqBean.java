/*
 * Pay-request response data on top of ResponseBaseBean: ids, URLs, a needbind flag, a time string,
 * a notify URL and a nested PayOrder, behind plain getters and setters with no checks or defaults.
 */
package com.sytezo.qiantuhao.bean;

public class ApiPayReqBean extends ResponseBaseBean {

	private String apid; 
	/**
	 * A primitive boolean, so if it is never set it reads as false.
	 */
	private boolean needbind;
	private String url ;
	private String url_path;
	/**
	 * aptime, notify_url and data are public, so code can bypass their setters; the fields above
	 * them are private.
	 */
	public String aptime;
	public String notify_url;
	public PayOrder data;
	public String getApid() {
		return apid;
	}
	public void setApid(String apid) {
		this.apid = apid;
	}
	public boolean isNeedbind() {
		return needbind;
	}
	public void setNeedbind(boolean needbind) {
		this.needbind = needbind;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public String getUrl_path() {
		return url_path;
	}
	public void setUrl_path(String url_path) {
		this.url_path = url_path;
	}
	public String getAptime() {
		return aptime;
	}
	public void setAptime(String aptime) {
		this.aptime = aptime;
	}
	public String getNotify_url() {
		return notify_url;
	}
	public void setNotify_url(String notify_url) {
		this.notify_url = notify_url;
	}

	public PayOrder getData() {
		return data;
	}
	public void setData(PayOrder data) {
		this.data = data;
	}
	
	
}
