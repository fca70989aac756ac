/*
 * Auto-bid settings kept in one nested Item. item starts as a fresh Item whose strings are all
 * empty, so reads return "" rather than null until something sets null. The range pairs
 * apr_first/apr_last and timelimit_month_first/timelimit_month_last are stored as text. Nothing in
 * the bean parses them or compares the first bound with the last, so callers must do both. setItem
 * replaces the whole Item, and getItem hands back the live object for in-place edits.
 */
package com.sytezo.qiantuhao.bean;

public class AutoBidBean extends ResponseBaseBean {
	
	/**
	 * Private here, unlike the public item in AuthenticationBean, so outside code reaches it only
	 * through getItem and setItem.
	 */
	private Item  item = new Item();

	public Item getItem() {
		return item;
	}

	public void setItem(Item item) {
		this.item = item;
	}
	
	/**
	 * Non-static inner class, so each Item needs an enclosing AutoBidBean and keeps a reference to
	 * it.
	 */
	public class Item
	{
		//总资产
		private String totseqjing = "";
		//是否激活
		private String isjihuo = "";
		//投标方式
		private String tender_type = "";
		//年利率起投
		private String apr_first = "";
		//年利率止投
		private String apr_last = "";
		//每次投标金额
		private String money = "";
		//最低投标金额
		private String min_money = "";
		//起始投标期限（月）
		private String timelimit_month_first = "";
		//止投标期限（月）
		private String timelimit_month_last = "";
		//投标期限（天）
		private String timelimit_day_first = "";
		public String getTotseqjing() {
			return totseqjing;
		}
		public void setTotseqjing(String totseqjing) {
			this.totseqjing = totseqjing;
		}
		/**
		 * A String rather than a boolean, so callers test its text and must handle the "" default.
		 */
		public String getIsjihuo() {
			return isjihuo;
		}
		public void setIsjihuo(String isjihuo) {
			this.isjihuo = isjihuo;
		}
		public String getTender_type() {
			return tender_type;
		}
		public void setTender_type(String tender_type) {
			this.tender_type = tender_type;
		}
		public String getApr_first() {
			return apr_first;
		}
		public void setApr_first(String apr_first) {
			this.apr_first = apr_first;
		}
		public String getApr_last() {
			return apr_last;
		}
		public void setApr_last(String apr_last) {
			this.apr_last = apr_last;
		}
		/**
		 * Both amounts are text. Relating money to min_money means parsing them first.
		 */
		public String getMoney() {
			return money;
		}
		public void setMoney(String money) {
			this.money = money;
		}
		public String getMin_money() {
			return min_money;
		}
		public void setMin_money(String min_money) {
			this.min_money = min_money;
		}
		public String getTimelimit_month_first() {
			return timelimit_month_first;
		}
		public void setTimelimit_month_first(String timelimit_month_first) {
			this.timelimit_month_first = timelimit_month_first;
		}
		public String getTimelimit_month_last() {
			return timelimit_month_last;
		}
		public void setTimelimit_month_last(String timelimit_month_last) {
			this.timelimit_month_last = timelimit_month_last;
		}
		public String getTimelimit_day_first() {
			return timelimit_day_first;
		}
		public void setTimelimit_day_first(String timelimit_day_first) {
			this.timelimit_day_first = timelimit_day_first;
		}

		
		
	}

}
