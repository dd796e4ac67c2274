/*
 * Stand-in for UnionPay's UPOMP payment plug-in launcher (com.unionpay.upomp.lthj.util.PluginHelper), which can't
 * be had here. A payment service is not rebuilt: the plug-in "returns" to the calling activity's onActivityResult
 * with a LanchPay.Rsp xml whose respCode says unpaid, unless a test sets another code with setRespCode.
 */
package com.unionpay.upomp.lthj.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;

public final class PluginHelper {
	/** 未支付的应答码 */
	public static final String UNPAID = "9999";

	private static String respCode = UNPAID;
	private static Bundle lastRequest;

	public static void LaunchPlugin(final Activity activity, Bundle data) {
		final String code;
		synchronized (PluginHelper.class) {
			lastRequest = data;
			code = respCode;
		}
		final Intent result = new Intent();
		String xml = "<?xml version='1.0' encoding='UTF-8' ?><upomp application='LanchPay.Rsp' version='1.0.0'>"
				+ "<respCode>" + code + "</respCode><respDesc>" + ("0000".equals(code) ? "支付成功" : "未支付")
				+ "</respDesc></upomp>";
		try {
			result.putExtra("xml", xml.getBytes("utf-8"));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
					m.setAccessible(true);
					m.invoke(activity, 10, Activity.RESULT_OK, result);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/** 仅供测试：设置插件返回的应答码（"0000" 为支付成功） */
	public static synchronized void setRespCode(String code) {
		respCode = code == null ? UNPAID : code;
	}

	/** 仅供测试：最后一次拉起插件的订单数据 */
	public static synchronized Bundle lastRequest() {
		return lastRequest;
	}
}
