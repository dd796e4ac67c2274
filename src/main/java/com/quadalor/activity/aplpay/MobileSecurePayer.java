package com.quadalor.activity.aplpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.alipay.android.app.AlixPay;

/**
 * 调用支付宝安全支付服务付款，结果以消息 what（obj 为结果串）交给 handler
 */
public class MobileSecurePayer {
	private boolean mPaying = false;

	public boolean pay(final String orderInfo, final Handler callback, final int what, final Activity activity) {
		if (mPaying) {
			return false;
		}
		mPaying = true;
		new Thread(new Runnable() {
			public void run() {
				String result = AlixPay.Pay(activity, orderInfo);
				mPaying = false;
				Message msg = callback.obtainMessage(what, result);
				callback.sendMessage(msg);
			}
		}).start();
		return true;
	}
}
