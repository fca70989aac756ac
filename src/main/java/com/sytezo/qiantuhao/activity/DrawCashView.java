/*
 * Two callbacks through which a view receives parsed server results: a trade-password reset answer
 * and combined personal and investment info.
 */
package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.MyInfoCollectBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

public interface DrawCashView {
	
	
	/**
	 * 修改交易密码
	 */
	void resetPaypwdResult(ResponseBaseBean responseBaseBean);

	/**
	 * 我的信息与投资信息
	 */
	void myInfoAllResulut(MyInfoCollectBean myInfoCollectBean);
}
