/*
 * Holds one investment entry as text fields with plain getters and setters. It does not extend
 * ResponseBaseBean and sets no defaults, so every getter returns null until its setter has run.
 */
package com.sytezo.qiantuhao.bean;

public class MyInvestBean {
	/**
	 * 是否需要输入交易密码
	 */
	private String ispassword;
	/**
	 * 待收款(元)
	 */
	private String recover_account;
	
	private String borrow_period;
	
	private String tid;
	
	private String bid;
	
	private String name;
	
	/**
	 * 0正常，1为已转让(不在抢购中)   4为已转让，在抢购中, 6是转让失败
	 */
	private String status;

	private String borrow_apr;
	
	private String trans_price;
	
	/**
	 * recovercount, recover_capital and recover_account are independent strings; nothing here
	 * derives one from the others.
	 */
	private String recovercount;
	
	private String recover_capital;
	
	/**
	 * 投标时间
	 */
	private String time_h;

	public String getIspassword() {
		return ispassword;
	}

	public void setIspassword(String ispassword) {
		this.ispassword = ispassword;
	}

	public String getRecover_account() {
		return recover_account;
	}

	public void setRecover_account(String recover_account) {
		this.recover_account = recover_account;
	}

	public String getBorrow_period() {
		return borrow_period;
	}

	public void setBorrow_period(String borrow_period) {
		this.borrow_period = borrow_period;
	}

	public String getTid() {
		return tid;
	}

	public void setTid(String tid) {
		this.tid = tid;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Accepts any string; the codes listed on the field are not checked, so a value outside them
	 * is stored unchanged.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Compare with "4".equals(getStatus()) rather than ==, which also handles the null left when
	 * setStatus was never called.
	 */
	public String getStatus() {
		return status;
	}

	public String getBorrow_apr() {
		return borrow_apr;
	}

	public void setBorrow_apr(String borrow_apr) {
		this.borrow_apr = borrow_apr;
	}

	/**
	 * The price is text; Double.parseDouble(null) throws NullPointerException and
	 * Double.parseDouble("") throws NumberFormatException, so check the value before converting.
	 */
	public String getTrans_price() {
		return trans_price;
	}

	public void setTrans_price(String trans_price) {
		this.trans_price = trans_price;
	}

	public String getRecovercount() {
		return recovercount;
	}

	public void setRecovercount(String recovercount) {
		this.recovercount = recovercount;
	}

	public String getRecover_capital() {
		return recover_capital;
	}

	public void setRecover_capital(String recover_capital) {
		this.recover_capital = recover_capital;
	}

	public String getTime_h() {
		return time_h;
	}

	public void setTime_h(String time_h) {
		this.time_h = time_h;
	}

}
