/*
 * Carries one record flat on the response itself rather than in a nested list. It has seven String
 * fields, each starting as "", so getters return an empty string until set. The inherited r, msg
 * and gohref sit beside them.
 */
package com.sytezo.qiantuhao.bean;

public class ProblemFeedBean extends ResponseBaseBean {
	private String uid = "";
	private String un = "";
	private String kefu_uid = "";
	private String kefu_un = "";
	private String content = "";
	private String time_h = "";
	/**
	 * Kept as text, not a boolean, so callers compare the string themselves. A setter may still
	 * store null here.
	 */
	private String is_reply = "";

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getUn() {
		return un;
	}

	public void setUn(String un) {
		this.un = un;
	}

	public String getKefu_uid() {
		return kefu_uid;
	}

	public void setKefu_uid(String kefu_uid) {
		this.kefu_uid = kefu_uid;
	}

	public String getKefu_un() {
		return kefu_un;
	}

	public void setKefu_un(String kefu_un) {
		this.kefu_un = kefu_un;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getTime_h() {
		return time_h;
	}

	public void setTime_h(String time_h) {
		this.time_h = time_h;
	}

	public String getIs_reply() {
		return is_reply;
	}

	public void setIs_reply(String is_reply) {
		this.is_reply = is_reply;
	}

}
