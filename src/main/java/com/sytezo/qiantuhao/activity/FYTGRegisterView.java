/*
 * Four callbacks through which a registration view receives parsed server results: phone-code
 * check, bank branch search, bank card submission and hosted-account registration.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.OpenAccountBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;
import com.sytezo.qiantuhao.bean.TGregBean;

public interface FYTGRegisterView {
	
	/**
	 * 手机验证码校验
	 */
	void phoneCodeResult(ResponseBaseBean responseBaseBean);

	/**
	 * 联行号搜索
	 */
	void bankcfgSaveResult(OpenAccountBean openAccountBean);

	/**
	 * 提交银行卡信息
	 */
	void bankInfoSaveResult(ResponseBaseBean responseBaseBean);

	/**
	 * 托管账户注册
	 */
	void tg_regResult(TGregBean tgregBean);
}
