/*
 * Response bean grouping a UserBean, an AccInfoBean and a list of ColumnBean entries.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;

public class MyInfoBean extends ResponseBaseBean {

	private UserBean item = new UserBean();
	private AccInfoBean accinfo = new AccInfoBean();

	/**
	 * Unlike item and accinfo, column has no initializer, so getColumn returns null until
	 * setColumn runs.
	 */
	private ArrayList<ColumnBean> column;

	public UserBean getItem() {
		return item;
	}

	public void setItem(UserBean item) {
		this.item = item;
	}

	public AccInfoBean getAccinfo() {
		return accinfo;
	}

	public void setAccinfo(AccInfoBean accinfo) {
		this.accinfo = accinfo;
	}

	public ArrayList<ColumnBean> getColumn() {
		return column;
	}

	public void setColumn(ArrayList<ColumnBean> column) {
		this.column = column;
	}

}
