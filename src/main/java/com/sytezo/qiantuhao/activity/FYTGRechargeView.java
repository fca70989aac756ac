package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.ResponseBaseBean;

/**
 * MVPView代理层
 */
public interface FYTGRechargeView {

	/**
	 * 充值结果
	 */
	void RechargeResult(ResponseBaseBean responseBaseBean);

	/**
	 * 获得余额结果
	 */
	void setYue(String result);
}
