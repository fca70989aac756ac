/*
 * Real-name data kept in one nested Detail. item starts as a fresh Detail whose three strings are
 * empty, so getItem returns non-null until setItem passes null.
 */
package com.sytezo.qiantuhao.bean;

public class AuthenticationBean extends ResponseBaseBean {
	
	public Detail item = new Detail();

	public Detail getItem() {
		return item;
	}

	public void setItem(Detail item) {
		this.item = item;
	}
	
	
	/**
	 * Detail is a non-static inner class, so each instance needs an enclosing AuthenticationBean
	 * and keeps a reference to it.
	 */
	public class Detail
	{
		//实名状态
		private String real_status = "";
		//姓名
		private String uname = "";
		//身份证
		private String personid = "";
		public String getReal_status() {
			return real_status;
		}
		public void setReal_status(String real_status) {
			this.real_status = real_status;
		}
		public String getUname() {
			return uname;
		}
		public void setUname(String uname) {
			this.uname = uname;
		}
		public String getPersonid() {
			return personid;
		}
		public void setPersonid(String personid) {
			this.personid = personid;
		}
		
	}
}
