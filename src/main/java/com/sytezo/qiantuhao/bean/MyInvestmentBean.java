/*
 * Holds one list response: an int total and a list of Data rows, next to the r, msg and gohref
 * fields inherited from ResponseBaseBean. Each Data is a flat record of fourteen String fields,
 * each with a plain getter and setter. Nothing here parses, checks or links the values, so numbers
 * and times stay as text. The outer getters return the held objects themselves, so a caller that
 * edits the returned list edits the bean.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class MyInvestmentBean extends ResponseBaseBean {
	/**
	 * Defaults to 0 when never set. Nothing keeps it equal to data.size(), so a bean holding 3
	 * rows can report a total of 50, or of 0.
	 */
	private int total;
	/**
	 * Starts as an empty ArrayList, so getData is non-null on a fresh bean. setData(null) replaces
	 * it, and getData then returns null.
	 */
	private List<Data> data = new ArrayList<MyInvestmentBean.Data>();
	
	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public List<Data> getData() {
		return data;
	}

	public void setData(List<Data> data) {
		this.data = data;
	}




	/**
	 * Non-static inner class, so each Data holds a reference to an enclosing MyInvestmentBean and
	 * is built by hand as outer.new Data(). Its fields have no initialisers, so each getter
	 * returns null until its setter runs.
	 */
	public class Data{
		private String borrow_style;
		private String borrow_apr;
		private String biao_account;
		
		private String un_b;
		private String v_borrow_period;
		private String recover_account_interest;
		private String status;
	
		private String name;
		
		private String recover_account_all;
		
		
		private String borrow_account_scale;
		
		private String successtime;
		private String account;
		private String per;
		private String bid;
		public String getBid() {
			return bid;
		}
		public void setBid(String bid) {
			this.bid = bid;
		}
		public String getUn_b() {
			return un_b;
		}
		public void setUn_b(String un_b) {
			this.un_b = un_b;
		}
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public String getBiao_account() {
			return biao_account;
		}
		public void setBiao_account(String biao_account) {
			this.biao_account = biao_account;
		}
		
		public String getBorrow_apr() {
			return borrow_apr;
		}
		public void setBorrow_apr(String borrow_apr) {
			this.borrow_apr = borrow_apr;
		}

		public String getAccount() {
			return account;
		}
		public void setAccount(String account) {
			this.account = account;
		}
		public String getRecover_account_all() {
			return recover_account_all;
		}
		public void setRecover_account_all(String recover_account_all) {
			this.recover_account_all = recover_account_all;
		}

		public String getRecover_account_interest() {
			return recover_account_interest;
		}
		public void setRecover_account_interest(String recover_account_interest) {
			this.recover_account_interest = recover_account_interest;
		}
		
		public String getSuccesstime() {
			return successtime;
		}
		public void setSuccesstime(String successtime) {
			this.successtime = successtime;
		}
	
		public String getV_borrow_period() {
			return v_borrow_period;
		}
		public void setV_borrow_period(String v_borrow_period) {
			this.v_borrow_period = v_borrow_period;
		}
		public String getBorrow_style() {
			return borrow_style;
		}
		public void setBorrow_style(String borrow_style) {
			this.borrow_style = borrow_style;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getPer() {
			return per;
		}
		public void setPer(String per) {
			this.per = per;
		}
		public String getBorrow_account_scale() {
			return borrow_account_scale;
		}
		public void setBorrow_account_scale(String borrow_account_scale) {
			this.borrow_account_scale = borrow_account_scale;
		}


	
		
		
		
	
	}
}
