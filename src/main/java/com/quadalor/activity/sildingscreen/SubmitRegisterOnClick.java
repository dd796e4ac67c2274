/*
 * Submit button on the register screen. It first resets the activity's countdown and failure
 * state. A logged-in user goes to KC2011 and the screen closes. Otherwise the phone number is
 * validated and a registration request starts: a non-cancellable progress dialog shows the
 * countdown, message 101 is posted to the activity's handler, the request time is recorded and the
 * reply receiver is registered. Finally the "account/reg" service method is called with the phone,
 * the MAC address as device id and the device model.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.quadalor.KC2011;
import com.quadalor.service.KcCoreService;
import com.umeng.analytics.MobclickAgent;

import java.util.Hashtable;

final class SubmitRegisterOnClick implements View.OnClickListener {
	final KcWelcomeNewRegisterActivity activity;

	SubmitRegisterOnClick(
			KcWelcomeNewRegisterActivity welcomenewregisteractivity) {
		activity = welcomenewregisteractivity;
	}

	@Override
	public final void onClick(View view) {
		MobclickAgent.onEvent(activity.mContext, "buUserRegClick");
		KcWelcomeNewRegisterActivity.resetCountdown(activity);
		KcWelcomeNewRegisterActivity.resetRegisterFailed(activity);
		boolean flag = activity.isLogin();
		Intent intent;
		if (flag) { // 进入用户中心
			intent = new Intent();
			intent.setClass(activity.mContext, KC2011.class);
			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.phoneNumber = activity.phoneNumberEdit.getText()
					.toString().replaceAll(" ", "");
			if (activity.phoneNumber == null
					|| (activity.phoneNumber.length()) < 11) {
				activity.mToast.show("请输入新手机号", 0);
			} else {
				// checkPhone only selects which analytics event is logged; the request still goes
				// ahead when it returns false.
				boolean isPhone = KcCoreService.checkPhone(activity.phoneNumber);
				if (isPhone) {
					MobclickAgent
							.onEvent(activity.mContext, "bmUserRegRightPhone");
				} else {
					MobclickAgent
							.onEvent(activity.mContext, "bnUserRegWrongPhone");
				}
				activity.dismissProgressDialog();
				activity.hideRegisterPrompt();
				activity.loadProgressDialog("注册领取中，请稍候 ...("
						+ activity.countdown + ")");
				// Setting this to false stops the back button from dismissing the dialog while the
				// request runs.
				activity.mProgressDialog.setCancelable(false);
				activity.mBaseHandler.sendEmptyMessage(101);
				// 记录此时发送注册请求的时间
				activity.lastRequestTime = System.currentTimeMillis();

				// Registered before the request below is issued, so the receiver is already in
				// place when a reply arrives.
				KcWelcomeNewRegisterActivity.registerLogicRegisterReceiver(activity);
				String macAddress = KcCoreService.getMacAddress(activity.mContext);
				Hashtable hashtable = new Hashtable();
				hashtable.put("phone", activity.phoneNumber);
				hashtable.put("device_id", macAddress);
				hashtable.put("ptype", Build.MODEL);
				KcCoreService.requstServiceMethod(activity.mContext,
						"account/reg", hashtable, "com.kc.logic.register", "key");
			}
		}
		return;
	}

}
