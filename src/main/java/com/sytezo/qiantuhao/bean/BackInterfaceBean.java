/*
 * Holds apid, aptime, notify_url and a nested PayOrder on top of ResponseBaseBean. All of them are
 * public and have no defaults, so they read as null until set, either directly or through the
 * setters.
 */
package com.sytezo.qiantuhao.bean;

public class BackInterfaceBean extends ResponseBaseBean {

	public String apid;
	public String aptime;
	public String notify_url;
	public PayOrder data;
	public String getApid() {
		return apid;
	}
	public void setApid(String apid) {
		this.apid = apid;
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
