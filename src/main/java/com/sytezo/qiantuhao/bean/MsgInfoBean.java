/*
 * Builds message records from org.json data: getMsgInfo copies six keys from one JSONObject into
 * this instance, and getMsgInfoList turns a JSONArray into a list by calling getMsgInfo on a fresh
 * instance for each element.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 消息对象类
 * 
 */
public class MsgInfoBean {
	private String id;
	private String title;
	private String datetime;
	private String type;
	private String msg;
	private String tostatus;

	public String getDatetime() {
		return datetime;
	}

	public String getId() {
		return id;
	}

	public String getMsg() {
		return msg;
	}

	/**
	 * optString returns "" for a missing key, so absent values become empty strings; it overwrites
	 * this object's fields and returns this. A null argument throws NullPointerException.
	 */
	public MsgInfoBean getMsgInfo(JSONObject jsonObject) {
		id = jsonObject.optString("id");
		title = jsonObject.optString("title");
		datetime = jsonObject.optString("datetime");
		type = jsonObject.optString("type");
		msg = jsonObject.optString("msg");
        tostatus = jsonObject.optString("tostatus");
		return this;
	}

	/**
	 * Leaves the instance it is called on untouched, and an empty array yields an empty list; an
	 * element that is not an object gives null from optJSONObject, which then throws inside
	 * getMsgInfo.
	 */
	public List<MsgInfoBean> getMsgInfoList(JSONArray jsonArray) {
		ArrayList<MsgInfoBean> list = new ArrayList<MsgInfoBean>();
		for (int i = 0; i < jsonArray.length(); i++) {
			list
					.add(new MsgInfoBean().getMsgInfo(jsonArray
							.optJSONObject(i)));
		}
		return list;
	}

	public String getTitle() {
		return title;
	}

	public String getTostatus() {
		return tostatus;
	}

	public String getType() {
		return type;
	}

	public void setDatetime(String datetime) {
		this.datetime = datetime;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTostatus(String tostatus) {
		this.tostatus = tostatus;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * tostatus is left out of the text.
	 */
	public String toString() {
		return "MsgInfoBean [id=" + id + ", title=" + title + ", datetime="
				+ datetime + ", type=" + type + ", msg=" + msg + "]";
	}
}
