/*
 * Wraps a response that lists bank entries. bankList holds ChannelBankBean rows, each a flat set
 * of seven String fields with getters and setters, next to the inherited r, msg and gohref.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class PayChannelBankBean extends ResponseBaseBean {
	/**
	 * Starts empty rather than null, so iterating getBankList on a fresh bean does nothing.
	 * getBankList returns this same list, not a copy.
	 */
	private List<ChannelBankBean> bankList = new ArrayList<PayChannelBankBean.ChannelBankBean>();

	public List<ChannelBankBean> getBankList() {
		return bankList;
	}

	public void setBankList(List<ChannelBankBean> bankList) {
		this.bankList = bankList;
	}



	public class ChannelBankBean {
		/**
		 * Every field starts as "", so a getter returns an empty string, not null, until a setter
		 * stores another value, null included.
		 */
		private String sid = "";
		private String code = "";// 银行编码
		private String support_type = "";
		private String card_type = "";
		private String did = "";
		private String rr_bank_code = "";
		private String name = "";

		public String getSid() {
			return sid;
		}

		public void setSid(String sid) {
			this.sid = sid;
		}

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getSupport_type() {
			return support_type;
		}

		public void setSupport_type(String support_type) {
			this.support_type = support_type;
		}

		public String getCard_type() {
			return card_type;
		}

		public void setCard_type(String card_type) {
			this.card_type = card_type;
		}

		public String getDid() {
			return did;
		}

		public void setDid(String did) {
			this.did = did;
		}

		public String getRr_bank_code() {
			return rr_bank_code;
		}

		public void setRr_bank_code(String rr_bank_code) {
			this.rr_bank_code = rr_bank_code;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}
}
