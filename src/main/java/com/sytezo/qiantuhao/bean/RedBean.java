/*
 * Holds a list response whose rows are Red records, together with tot_money and total. Unlike the
 * int total of the other list beans, these two are Strings that start as "". Each Red carries
 * forty String fields, every one with a getter and setter and none with an initialiser, so unset
 * fields read as null. No field is computed from another. Groups such as ispay, ispay_msg and
 * ispay_ch, or money_ty, money_ty_ch and money_ty_msg, are stored side by side and must each be
 * set on their own.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class RedBean extends ResponseBaseBean {

	/**
	 * An empty ArrayList at construction, so getData is non-null on a fresh bean; setData(null)
	 * makes it null. getData returns the live list, so adding to it changes this bean.
	 */
	private List<Red> data  = new ArrayList<RedBean.Red>();
	/**
	 * Kept as text, so summing or comparing amounts needs parsing. An unset value is empty, so any
	 * parse must handle that case first.
	 */
	private String tot_money = "";
	/**
	 * A String here, so it cannot be used as a count without parsing. Nothing ties it to
	 * data.size().
	 */
	private String total = "";
	
	
	
	public String getTot_money() {
		return tot_money;
	}



	public void setTot_money(String tot_money) {
		this.tot_money = tot_money;
	}



	public String getTotal() {
		return total;
	}



	public void setTotal(String total) {
		this.total = total;
	}



	/**
	 * Non-static inner class, so a Red built by hand needs an enclosing RedBean, as outer.new
	 * Red(). Its fields are all Strings with no defaults. A setter accepts null, and the getter
	 * then returns it.
	 */
	public class Red{
		private String allow_zhuanketi;
		private String use_v;
		private String to_use;
		/**
		 * Time fields such as time_account, time_use, time_h, time_end and toaccount_time are
		 * plain Strings with no format enforced. Sorting or comparing them as times needs parsing
		 * first.
		 */
		private String time_account;
		private String time_use;
		private String tofid;
		private String hbid;
		private String uid;
		private String term;
		private String toaccount_time;
		private String wait_tiyan_shouhui;
		private String to_msg;
		private String dx_cltid; 
		/**
		 * period_limit_day and period_limit are independent fields; neither is derived from the
		 * other.
		 */
		private String period_limit_day; 
		private String money_ty_ch; 
		private String money_ty_msg;
		private String deadline_remind_state;
		private String expire_remind_state;
		private String v;
		private String ispay;
		private String period_limit;
		private String note;
		private String stordr; 
		private String btjuid;
		private String use_verify;
		private String flag;
		private String time_h;
		/**
		 * ext_fields is kept as one raw string; nothing here splits or parses it.
		 */
		private String ext_fields;
		private String ispay_msg;
		private String use_rule_msg;  
		private String fidtype;
		/**
		 * use_rule and use_rule_msg are separate values; changing one leaves the other as it was.
		 */
		private String use_rule;
		private String money_ty;
		private String time_end;
		private String v_min;
		private String actname;
		private String actid;
		/**
		 * money, v_min and use_v are held as text, so any check of one against another needs
		 * parsing on the caller's side.
		 */
		private String money;
		private String ispay_ch;
		private String ss;
		
		public String getHbid() {
			return hbid;
		}
		public void setHbid(String hbid) {
			this.hbid = hbid;
		}
		public String getActid() {
			return actid;
		}
		public void setActid(String actid) {
			this.actid = actid;
		}
		public String getActname() {
			return actname;
		}
		public void setActname(String actname) {
			this.actname = actname;
		}
		public String getUid() {
			return uid;
		}
		public void setUid(String uid) {
			this.uid = uid;
		}
		public String getMoney() {
			return money;
		}
		public void setMoney(String money) {
			this.money = money;
		}
		public String getIspay() {
			return ispay;
		}
		public void setIspay(String ispay) {
			this.ispay = ispay;
		}
		public String getTime_h() {
			return time_h;
		}
		public void setTime_h(String time_h) {
			this.time_h = time_h;
		}
		public String getTime_end() {
			return time_end;
		}
		public void setTime_end(String time_end) {
			this.time_end = time_end;
		}
		public String getUse_rule() {
			return use_rule;
		}
		public void setUse_rule(String use_rule) {
			this.use_rule = use_rule;
		}
		public String getUse_v() {
			return use_v;
		}
		public void setUse_v(String use_v) {
			this.use_v = use_v;
		}
		public String getV_min() {
			return v_min;
		}
		public void setV_min(String v_min) {
			this.v_min = v_min;
		}
		public String getSs() {
			return ss;
		}
		public void setSs(String ss) {
			this.ss = ss;
		}
		public String getAllow_zhuanketi() {
			return allow_zhuanketi;
		}
		public void setAllow_zhuanketi(String allow_zhuanketi) {
			this.allow_zhuanketi = allow_zhuanketi;
		}
		public String getMoney_ty() {
			return money_ty;
		}
		public void setMoney_ty(String money_ty) {
			this.money_ty = money_ty;
		}
		public String getUse_verify() {
			return use_verify;
		}
		public void setUse_verify(String use_verify) {
			this.use_verify = use_verify;
		}
		public String getTime_use() {
			return time_use;
		}
		public void setTime_use(String time_use) {
			this.time_use = time_use;
		}
		public String getTime_account() {
			return time_account;
		}
		public void setTime_account(String time_account) {
			this.time_account = time_account;
		}
		public String getFlag() {
			return flag;
		}
		public void setFlag(String flag) {
			this.flag = flag;
		}
		public String getNote() {
			return note;
		}
		public void setNote(String note) {
			this.note = note;
		}
		public String getExt_fields() {
			return ext_fields;
		}
		public void setExt_fields(String ext_fields) {
			this.ext_fields = ext_fields;
		}
		public String getTofid() {
			return tofid;
		}
		public void setTofid(String tofid) {
			this.tofid = tofid;
		}
		public String getBtjuid() {
			return btjuid;
		}
		public void setBtjuid(String btjuid) {
			this.btjuid = btjuid;
		}
		public String getFidtype() {
			return fidtype;
		}
		public void setFidtype(String fidtype) {
			this.fidtype = fidtype;
		}
		public String getWait_tiyan_shouhui() {
			return wait_tiyan_shouhui;
		}
		public void setWait_tiyan_shouhui(String wait_tiyan_shouhui) {
			this.wait_tiyan_shouhui = wait_tiyan_shouhui;
		}
		public String getDx_cltid() {
			return dx_cltid;
		}
		public void setDx_cltid(String dx_cltid) {
			this.dx_cltid = dx_cltid;
		}
		public String getDeadline_remind_state() {
			return deadline_remind_state;
		}
		public void setDeadline_remind_state(String deadline_remind_state) {
			this.deadline_remind_state = deadline_remind_state;
		}
		public String getExpire_remind_state() {
			return expire_remind_state;
		}
		public void setExpire_remind_state(String expire_remind_state) {
			this.expire_remind_state = expire_remind_state;
		}
		public String getStordr() {
			return stordr;
		}
		public void setStordr(String stordr) {
			this.stordr = stordr;
		}
		public String getV() {
			return v;
		}
		public void setV(String v) {
			this.v = v;
		}
		public String getMoney_ty_ch() {
			return money_ty_ch;
		}
		public void setMoney_ty_ch(String money_ty_ch) {
			this.money_ty_ch = money_ty_ch;
		}
		public String getIspay_msg() {
			return ispay_msg;
		}
		public void setIspay_msg(String ispay_msg) {
			this.ispay_msg = ispay_msg;
		}
		public String getIspay_ch() {
			return ispay_ch;
		}
		public void setIspay_ch(String ispay_ch) {
			this.ispay_ch = ispay_ch;
		}
		public String getTo_msg() {
			return to_msg;
		}
		public void setTo_msg(String to_msg) {
			this.to_msg = to_msg;
		}
		public String getTo_use() {
			return to_use;
		}
		public void setTo_use(String to_use) {
			this.to_use = to_use;
		}
		public String getPeriod_limit_day() {
			return period_limit_day;
		}
		public void setPeriod_limit_day(String period_limit_day) {
			this.period_limit_day = period_limit_day;
		}
		public String getPeriod_limit() {
			return period_limit;
		}
		public void setPeriod_limit(String period_limit) {
			this.period_limit = period_limit;
		}
		public String getUse_rule_msg() {
			return use_rule_msg;
		}
		public void setUse_rule_msg(String use_rule_msg) {
			this.use_rule_msg = use_rule_msg;
		}
		public String getTerm() {
			return term;
		}
		public void setTerm(String term) {
			this.term = term;
		}
		public String getToaccount_time() {
			return toaccount_time;
		}
		public void setToaccount_time(String toaccount_time) {
			this.toaccount_time = toaccount_time;
		}
		public String getMoney_ty_msg() {
			return money_ty_msg;
		}
		public void setMoney_ty_msg(String money_ty_msg) {
			this.money_ty_msg = money_ty_msg;
		}



	}



	/**
	 * Declared after the inner class, which Java allows. It returns the held list itself, so
	 * callers see and change the same list.
	 */
	public List<Red> getData() {
		return data;
	}



	/**
	 * Stores the given reference as is, null included.
	 */
	public void setData(List<Red> data) {
		this.data = data;
	}
}
