/*
 * Wraps a response whose channel list holds ChannelDetailBean rows of sid and name. It also
 * declares DetailCfgBean, a separate record of three boolean flags and two strings, each with a
 * getter and setter.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class PayChannelBean extends ResponseBaseBean{
	/**
	 * Empty at construction, so getChannel is non-null until setChannel(null) is called.
	 */
	private List<ChannelDetailBean> channel = new ArrayList<PayChannelBean.ChannelDetailBean>();

	public List<ChannelDetailBean> getChannel() {
		return channel;
	}

	public void setChannel(List<ChannelDetailBean> channel) {
		this.channel = channel;
	}



	/**
	 * Non-static, so an instance needs an enclosing PayChannelBean, built as outer.new
	 * DetailCfgBean(). The three booleans start false and the two strings start as "".
	 */
	public class DetailCfgBean{
		private boolean needfirstpay;
		private String kj_payType = "";
		private String kj_bindCardType = "";
		private boolean kj_bindCardSMS;
		private boolean kj_paySMS;


		public boolean isNeedfirstpay() {
			return needfirstpay;
		}

		public void setNeedfirstpay(boolean needfirstpay) {
			this.needfirstpay = needfirstpay;
		}

		public String getKj_payType() {
			return kj_payType;
		}

		public void setKj_payType(String kj_payType) {
			this.kj_payType = kj_payType;
		}

		public String getKj_bindCardType() {
			return kj_bindCardType;
		}

		public void setKj_bindCardType(String kj_bindCardType) {
			this.kj_bindCardType = kj_bindCardType;
		}

		public boolean isKj_bindCardSMS() {
			return kj_bindCardSMS;
		}

		public void setKj_bindCardSMS(boolean kj_bindCardSMS) {
			this.kj_bindCardSMS = kj_bindCardSMS;
		}

		public boolean isKj_paySMS() {
			return kj_paySMS;
		}

		public void setKj_paySMS(boolean kj_paySMS) {
			this.kj_paySMS = kj_paySMS;
		}
	}

	public class ChannelDetailBean{
		/**
		 * Both fields start as "", so a row with no values set yields empty strings rather than
		 * null.
		 */
		private String sid = "";
		private String name = "";

		public String getSid() {
			return sid;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
