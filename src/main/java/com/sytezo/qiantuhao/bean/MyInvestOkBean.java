/*
 * Response bean for one tender and its repayment figures, stored entirely as strings behind plain
 * accessors. Only tender_id starts as an empty string; every other field starts as null, so a
 * caller must handle null for any value whose setter never ran.
 */
package com.sytezo.qiantuhao.bean;

public class MyInvestOkBean extends ResponseBaseBean {
	/**
	 * This is the only field with a "" default, so getTender_id returns null only after
	 * setTender_id(null).
	 */
	private String tender_id = "";
	private String bid;
	private String recover_account;
	/**
	 * Interest, capital and the recovered account amount are stored independently; nothing here
	 * computes one from the others or checks that they agree.
	 */
	private String recover_interest;
	private String recover_capital;
	private String recover_time;
	private String recover_period;
	private String name;
	private String status;
	private String days;
	private String borrow_period;
	private String uid_borrower;
	private String verify_remark_show;
	private String repayid;
	/**
	 * bun and buname are separate fields with no link kept between them.
	 */
	private String bun;
	private String buname;
	private String bscore;
	private String borrow_apr;
	
	public String getBorrow_apr() {
		return borrow_apr;
	}

	public void setBorrow_apr(String borrow_apr) {
		this.borrow_apr = borrow_apr;
	}

	public String getBid() {
		return bid;
	}

	public void setBid(String bid) {
		this.bid = bid;
	}

	public String getRecover_account() {
		return recover_account;
	}

	public void setRecover_account(String recover_account) {
		this.recover_account = recover_account;
	}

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

	public String getBuname() {
		return buname;
	}

	public void setBuname(String buname) {
		this.buname = buname;
	}

	public String getBscore() {
		return bscore;
	}

	public void setBscore(String bscore) {
		this.bscore = bscore;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	/**
	 * Stores any string unchecked; compare it later with equals, since == tests whether two String
	 * objects are the same, not whether their content matches.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * Kept as text; Integer.parseInt on the null default or on "" throws NumberFormatException, so
	 * check the value before converting.
	 */
	public String getDays() {
		return days;
	}

	public void setDays(String days) {
		this.days = days;
	}

	public String getBorrow_period() {
		return borrow_period;
	}

	public void setBorrow_period(String borrow_period) {
		this.borrow_period = borrow_period;
	}

	public String getUid_borrower() {
		return uid_borrower;
	}

	public void setUid_borrower(String uid_borrower) {
		this.uid_borrower = uid_borrower;
	}

	public String getVerify_remark_show() {
		return verify_remark_show;
	}

	public void setVerify_remark_show(String verify_remark_show) {
		this.verify_remark_show = verify_remark_show;
	}

	/**
	 * repayid is stored as received; no lookup or format check happens here.
	 */
	public String getRepayid() {
		return repayid;
	}

	public void setRepayid(String repayid) {
		this.repayid = repayid;
	}

	public String getTender_id() {
		return tender_id;
	}

	public void setTender_id(String tender_id) {
		this.tender_id = tender_id;
	}

	

}
