/*
 * Callback for handing a recharge result, as an HXTGRechargeBean, to whatever implements it.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.HXTGRechargeBean;

public interface HXTGRechargeView {

	void kjczResult(HXTGRechargeBean chongzhi);
}
