/*
 * Register button on the welcome main screen. It marks the start of a registration attempt in
 * KcCoreService's static fields. With no network it stops and shows a dialog whose settings button
 * is handled by WirelessSettingsListener. Otherwise it opens KC2011 for a logged-in user, or the
 * register screen with "mtRegister" for a new one.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.view.View;

import com.quadalor.KC2011;
import com.quadalor.base.KcNetWorkTools;
import com.quadalor.service.KcCoreService;
import com.quadalor.util.CallUtils;
import com.umeng.analytics.MobclickAgent;

final class MainRegisterOnClick implements View.OnClickListener {
	final KcWelcomeNewMainActivity activity;

	MainRegisterOnClick(KcWelcomeNewMainActivity kcwelcomenewmainactivity) {
		activity = kcwelcomenewmainactivity;
	}

	@Override
	public final void onClick(View view) {
		// These static fields are shared with KcCoreService and are written before the network
		// check, so they are set even when that check fails.
		KcCoreService.sendMsSucc = true;

		MobclickAgent.onEvent(activity.mContext, "bpUserRegMessageClick");
		KcCoreService.StartMoTime = System.currentTimeMillis();

		// 进行网络链接检测
		boolean isnet = KcNetWorkTools.isNetworkAvailable(activity);
		if (!isnet) {
			// 弹窗提示用户开启网络数据
			CallUtils.showDialog("提示", "网络连接异常，请检查您的网络是否连接！", "设置", "取消",
					new WirelessSettingsListener(this), activity);
			// Neither screen is opened on this path; the user is left on the dialog.
			return;
		}

		boolean flag = activity.isLogin();
		Intent intent;
		if (flag) {
			intent = new Intent();
			intent.setClass(activity.mContext, KC2011.class);
			activity.startActivity(intent);
		} else {
			//友盟统计用户注册页面——通过手机注册
			MobclickAgent.onEvent(activity.mContext, "brUserRegPhoneClick");
			intent = new Intent(activity.mContext,
					KcWelcomeNewRegisterActivity.class);
			intent.putExtra("mtRegister", true);
			activity.startActivity(intent);
		}
		return;
	}
}
