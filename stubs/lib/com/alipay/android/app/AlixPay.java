/*
 * Stand-in for Alipay's secure-pay service (com.alipay.android.app, a payment app bound by the Alipay SDK), which
 * can't be had here. A payment service is not rebuilt: every order ends unpaid (resultStatus 6001, cancelled by
 * the user) unless a test sets another answer with setAnswer.
 */
package com.alipay.android.app;

import android.app.Activity;

public final class AlixPay {
	public static final String UNPAID = "resultStatus={6001};memo={操作已经取消。};result={}";

	private static String answer = UNPAID;
	private static String lastOrder;

	/** 付款：返回支付结果串 */
	public static synchronized String Pay(Activity caller, String orderInfo) {
		lastOrder = orderInfo;
		return answer;
	}

	/** 仅供测试：设置下一次付款的结果串 */
	public static synchronized void setAnswer(String result) {
		answer = result == null ? UNPAID : result;
	}

	/** 仅供测试：最后一次付款的订单串 */
	public static synchronized String lastOrder() {
		return lastOrder;
	}
}
