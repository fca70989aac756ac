/*
 * Stores a list response whose Data rows are flat records of twenty-two String fields with getters
 * and setters. Compared with MyTouzilistBean.Data, it adds recover_interest, recover_capital, bun
 * and recover_account, and it lacks the two *_yes fields. No value is parsed, checked or computed
 * from another, and every field of Data starts as null.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * List response with an int total, which is 0 when unset, and a list of Data; total is held apart
 * from data.size().
 */
public class RepaylistBean extends ResponseBaseBean {
	private int total;
	/**
	 * Empty at construction, so getData on a fresh bean yields an empty list. getData hands back
	 * this same list, and setData keeps the given reference, null included.
	 */
	private List<Data> data = new ArrayList<RepaylistBean.Data>();
	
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
	 * Non-static inner class tied to an enclosing RepaylistBean; make one by hand with outer.new
	 * Data().
	 */
	public class Data{
		private String borrow_style;
		/**
		 * recover_interest and recover_capital are held apart from recover_account and
		 * recover_account_all, and no sum is kept. A caller that needs their total parses both,
		 * after handling null; for example, "100.00" and "5.00" give 105.00.
		 */
		private String recover_interest;
		private String recover_capital;
		private String borrow_apr;
		private String biao_account;
		private String recover_period;
		private String recover_time;
		/**
		 * bun and un_b are separate fields with separate accessors; neither is filled from the
		 * other.
		 */
		private String bun;
		private String recover_account;	
		private String un_b;
		private String v_borrow_period;
		/**
		 * recover_account_interest is a different field from recover_interest. Setting one leaves
		 * the other null unless it is set too.
		 */
		private String recover_account_interest;
		private String status;
	
		private String name;
		
		private String recover_account_all;
		
		
		private String borrow_account_scale;
		
		private String successtime;
		private String account;
		private String per;
		private String bid;
		/**
		 * borrow_period and days are declared last but behave like the rest: Strings that start as
		 * null.
		 */
		private String borrow_period;
		private String days;

		public String getRecover_interest() {
			return recover_interest;
		}
		public void setRecover_interest(String recover_interest) {
			this.recover_interest = recover_interest;
		}
		public String getRecover_capital() {
			return recover_capital;
		}
		public void setRecover_capital(String recover_capital) {
			this.recover_capital = recover_capital;
		}
		public String getRecover_time() {
			return recover_time;
		}
		public void setRecover_time(String recover_time) {
			this.recover_time = recover_time;
		}
		public String getRecover_period() {
			return recover_period;
		}
		public void setRecover_period(String recover_period) {
			this.recover_period = recover_period;
		}
		public String getBun() {
			return bun;
		}
		public void setBun(String bun) {
			this.bun = bun;
		}
		public String getRecover_account() {
			return recover_account;
		}
		public void setRecover_account(String recover_account) {
			this.recover_account = recover_account;
		}
		public String getAccount() {
			return account;
		}
		public void setAccount(String account) {
			this.account = account;
		}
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
		public String getSuccesstime() {
			return successtime;
		}
		public void setSuccesstime(String successtime) {
			this.successtime = successtime;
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
		public String getPer() {
			return per;
		}
		public void setPer(String per) {
			this.per = per;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getBorrow_apr() {
			return borrow_apr;
		}
		public void setBorrow_apr(String borrow_apr) {
			this.borrow_apr = borrow_apr;
		}
		public String getBorrow_period() {
			return borrow_period;
		}
		public void setBorrow_period(String borrow_period) {
			this.borrow_period = borrow_period;
		}
		/**
		 * days is text, so using it as a number needs parsing with a guard for null and
		 * non-numeric input.
		 */
		public String getDays() {
			return days;
		}
		public void setDays(String days) {
			this.days = days;
		}
		public String getBorrow_style() {
			return borrow_style;
		}
		public void setBorrow_style(String borrow_style) {
			this.borrow_style = borrow_style;
		}
		public String getBiao_account() {
			return biao_account;
		}
		public void setBiao_account(String biao_account) {
			this.biao_account = biao_account;
		}
		public String getBorrow_account_scale() {
			return borrow_account_scale;
		}
		public void setBorrow_account_scale(String borrow_account_scale) {
			this.borrow_account_scale = borrow_account_scale;
		}
		/**
		 * v_borrow_period and borrow_period are independent; nothing derives one from the other.
		 */
		public String getV_borrow_period() {
			return v_borrow_period;
		}
		public void setV_borrow_period(String v_borrow_period) {
			this.v_borrow_period = v_borrow_period;
		}	
		
		
		
	
	}
}
