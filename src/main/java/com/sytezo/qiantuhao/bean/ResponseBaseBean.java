/*
 * Base class holding a status int r that starts at -1, plus msg and gohref that start as "".
 * Subclasses add their payload fields.
 */
package com.sytezo.qiantuhao.bean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResponseBaseBean {
	/** 判断是否带有HTML标签的正则 **/
	private static final String regEx_html = "<[^>]+>";

	private int r = -1;
	private String msg = "";
	private String gohref = "";

	public int getR() {
		return r;
	}

	public void setR(int r) {
		this.r = r;
	}

	/**
	 * Strips tag-like runs, turning "<b>ok</b>" into "ok", and saves the result back into msg. A
	 * null msg throws NullPointerException.
	 */
	public String getMsg() {
		if (msg.contains("<")) {
			Pattern p_html = Pattern.compile(regEx_html, Pattern.CASE_INSENSITIVE);
			Matcher m = p_html.matcher(msg);
			msg = m.replaceAll(""); 
		}
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getGohref() {
		return gohref;
	}

	public void setGohref(String gohref) {
		this.gohref = gohref;
	}

}
