/*
 * Handles a tap on the customer hotline. It logs an event and reads the stored basic balance. Then
 * it either opens the system dialer directly or offers a dialog choosing between the in-app call
 * (HotlineConfirmListener) and the phone dialer (DialNumberListener).
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.umeng.analytics.MobclickAgent;
import com.youhuidianhua.R;

final class HotlineClickListener implements View.OnClickListener {
	final KcAboutActivity activity;
	private String phoneNumber="";

	public HotlineClickListener(KcAboutActivity context, String phoneNumber) {
		activity = context;
		this.phoneNumber = phoneNumber;
	}

	public final void onClick(View v) {
		MobclickAgent.onEvent(activity.mContext, "hwHotLineDialClick");
		String balance = KcUserConfig.getDataString(activity.mContext, "BASICBALANCE");
		// A missing or empty balance counts as 0, which sends the user straight to the system
		// dialer.
		float bas = 0;
		if (null != balance && !balance.equals("")) {
			bas = Float.parseFloat(balance);
		}
		/**
		 * 用户没有登录或账户余额小于0.15 则直接使用本机拨号界面
		 */
		if (!activity.isLogin() || bas < 0.15f) {
			Intent intent = new Intent(Intent.ACTION_DIAL,
					Uri.parse("tel:" + phoneNumber));
			activity.startActivity(intent);
		} else { 
			/**
			 * 用户自主选择拨号提示框
			 */
			activity.showYesNoDialog(activity.getResources().getString(R.string.prompt),
					"您可以选择" + activity.getResources().getString(R.string.product) + "网络电话或本地手机拨打客服热线",
					(activity.getResources().getString(R.string.product) + "拨打"),
					activity.getResources().getString(R.string.phone_call),
					new HotlineConfirmListener(activity, phoneNumber),
					new DialNumberListener(activity,phoneNumber));
		}
	}
}
