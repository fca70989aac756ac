package com.sytezo.qiantuhao.activity;

import com.sytezo.qiantuhao.bean.BuyBean;
import com.sytezo.qiantuhao.bean.LixiBean;
import com.sytezo.qiantuhao.bean.LoanDetailBean;
import com.sytezo.qiantuhao.bean.MyInfoBean;
import com.sytezo.qiantuhao.bean.RedBean;
import com.sytezo.qiantuhao.bean.ResponseBaseBean;

/**
 * MVP 模式的VIEW 环节
 */
public interface BidView {
	
	/**
	 * 标的详细信息
	 */
	void getBInfoResult(LoanDetailBean.Item loanDetailBean);
	/**
	 * 投资验证码
	 */
	void bidImgCodeReslut(ResponseBaseBean responseBaseBean);

	/**
	 * 切换红包和加息券
	 */
	void HongBaoResult(RedBean redBean);

	/**
	 * 我的信息，为了获取余额计算
	 */
	void myInfoResult(MyInfoBean myInfoBean);
	
	/**
	 * 根据红包，加息券 动态计算预期收益
	 */
	void prospectiveEarnings(LixiBean bean);

	/**
	 * 投资 校验房金额与预期收益
	 */
	void tenderReslut(BuyBean buyBean);

}
