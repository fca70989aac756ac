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
	 * Fills this instance in place and returns it so the call can be chained. optString turns
	 * missing keys into "". A null argument throws NullPointerException.
	 */
	public MsgInfoBean getMsgInfo(JSONObject paramJSONObject) {
		id = paramJSONObject.optString("id");
		title = paramJSONObject.optString("title");
		datetime = paramJSONObject.optString("datetime");
		type = paramJSONObject.optString("type");
		msg = paramJSONObject.optString("msg");
        tostatus = paramJSONObject.optString("tostatus");
		return this;
	}

	/**
	 * Builds a fresh bean for each element, so the receiver itself is left unchanged.
	 * optJSONObject returns null for a non-object element, and getMsgInfo then throws
	 * NullPointerException. An empty array gives an empty list.
	 */
	public List<MsgInfoBean> getMsgInfoList(JSONArray paramJSONArray) {
		ArrayList<MsgInfoBean> localArrayList = new ArrayList<MsgInfoBean>();
		for (int i = 0; i < paramJSONArray.length(); i++) {
			localArrayList
					.add(new MsgInfoBean().getMsgInfo(paramJSONArray
							.optJSONObject(i)));
		}
		return localArrayList;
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

	public void setDatetime(String paramString) {
		datetime = paramString;
	}

	public void setId(String paramString) {
		id = paramString;
	}

	public void setMsg(String paramString) {
		msg = paramString;
	}

	public void setTitle(String paramString) {
		title = paramString;
	}

	public void setTostatus(String paramString) {
		tostatus = paramString;
	}

	public void setType(String paramString) {
		type = paramString;
	}

	/**
	 * The output does not include tostatus.
	 */
	public String toString() {
		return "MsgInfoBean [id=" + id + ", title=" + title + ", datetime="
				+ datetime + ", type=" + type + ", msg=" + msg + "]";
	}
}
