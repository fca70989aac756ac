/*
 * Response carrying one String sedpassed, which starts as null, not "" as msg does.
 */
package com.sytezo.qiantuhao.bean;

public class SedPassedBean extends ResponseBaseBean {
	private String sedpassed;

	public String getSedpassed() {
		return sedpassed;
	}

	public void setSedpassed(String sedpassed) {
		this.sedpassed = sedpassed;
	}
}
