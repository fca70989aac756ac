/*
 * Bundles a MyInfoBean, a MyChannelBankList.BankListBean and a ColumnBean list, all passed in
 * through its only constructor.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;

public class MyInfoCollectBean {

	/**
	 * These fields are package-private, so classes in this package can read or replace them
	 * without the setters.
	 */
	MyInfoBean infoBean;
	MyChannelBankList.BankListBean bankListBean;
	ArrayList<ColumnBean> column;

	/**
	 * Stores the three references as given, without null checks; this column field is independent
	 * of any column field inside infoBean.
	 */
	public MyInfoCollectBean(MyInfoBean infoBean, MyChannelBankList.BankListBean bankListBean,
			ArrayList<ColumnBean> column) {
		super();
		this.infoBean = infoBean;
		this.bankListBean = bankListBean;
		this.column = column;
	}

	public MyInfoBean getInfoBean() {
		return infoBean;
	}

	public void setInfoBean(MyInfoBean infoBean) {
		this.infoBean = infoBean;
	}

	public MyChannelBankList.BankListBean getBankListBean() {
		return bankListBean;
	}

	public void setBankListBean(MyChannelBankList.BankListBean bankListBean) {
		this.bankListBean = bankListBean;
	}

	public ArrayList<ColumnBean> getColumn() {
		return column;
	}

	public void setColumn(ArrayList<ColumnBean> column) {
		this.column = column;
	}

}
