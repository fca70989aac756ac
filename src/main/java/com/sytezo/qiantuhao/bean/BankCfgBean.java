/*
 * Bank configuration: a list of bank entries, each holding bank, name, llpay, beifupay and tgpay
 * strings that start empty.
 */
package com.sytezo.qiantuhao.bean;

import java.util.ArrayList;
import java.util.List;

public class BankCfgBean extends ResponseBaseBean {
	
	/**
	 * Starts as an empty ArrayList, so getBanklist returns a non-null list until setBanklist
	 * passes null. The list is returned uncopied, so edits by callers change this bean's list.
	 */
	public List<BankBean> banklist = new ArrayList<BankBean>();

	public List<BankBean> getBanklist() {
		return banklist;
	}

	public void setBanklist(List<BankBean> banklist) {
		this.banklist = banklist;
	}
	
	/**
	 * Non-static inner class, so each BankBean needs an enclosing BankCfgBean and keeps a
	 * reference to it.
	 */
	public class BankBean
	{
		private String bank = "";

		private String name = "";
		
		/**
		 * llpay, beifupay and tgpay are separate String fields with "" defaults; the bean places
		 * no rule on which of them may be set.
		 */
		private String llpay = "";
		
		private String beifupay = "";
		
		private String tgpay = "";

		public String getBank() {
			return bank;
		}

		public void setBank(String bank) {
			this.bank = bank;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getLlpay() {
			return llpay;
		}

		public void setLlpay(String llpay) {
			this.llpay = llpay;
		}

		public String getBeifupay() {
			return beifupay;
		}

		public void setBeifupay(String beifupay) {
			this.beifupay = beifupay;
		}

		public String getTgpay() {
			return tgpay;
		}

		public void setTgpay(String tgpay) {
			this.tgpay = tgpay;
		}
		
		
		
	}

}
