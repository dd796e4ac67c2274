package com.quadalor.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.telephony.SmsManager;

import com.quadalor.InviteConfig;
import com.quadalor.base.CustomLog;
import com.quadalor.base.KcUserConfig;

/**
 * MO注册/绑定：向服务号码（JKEY_SENDNOTESERVICESPHONE）发注册或绑定短信，发送结果由 SmsSendResultReceiver 接收
 */
final class MainTaskTwoThread extends Thread {
	private final KcCoreService service;
	private final String type;

	MainTaskTwoThread(KcCoreService service, String type) {
		this.service = service;
		this.type = type;
	}

	@Override
	public void run() {
		String number = KcUserConfig.getDataString(service.mContext, "JKEY_SENDNOTESERVICESPHONE");
		if (number.length() == 0) {
			KcCoreService.sendMsSucc = false;
			service.isRunState = false;
			return;
		}
		// 注册短信带渠道号和本机标识，绑定短信带账号
		if ("bind".equals(type)) {
			service.sendMsNote = "BD#" + KcUserConfig.getDataString(service.mContext, "PREFS_ID_OF_KC");
		} else {
			service.sendMsNote = "ZC#" + KcUserConfig.getDataString(service.mContext, "invited", InviteConfig.defaultInvitedBy)
					+ "#" + KcCoreService.getLocalMacAddress(service.mContext);
		}
		try {
			service.contentResolver.registerContentObserver(Uri.parse("content://sms"), true, service.msendNoteObserver);
			Intent sent = new Intent(KcCoreService.ACTION_SMS_SENT);
			sent.putExtra("packname", service.mContext.getPackageName());
			sent.putExtra("type", type);
			PendingIntent sentIntent = PendingIntent.getBroadcast(service.mContext, 0, sent,
					PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
			SmsManager.getDefault().sendTextMessage(number, null, service.sendMsNote, sentIntent, null);
			KcCoreService.sendMsSucc = true;
		} catch (Exception e) {
			CustomLog.i("KcCoreService", "MO短信发送失败: " + e);
			KcCoreService.sendMsSucc = false;
			service.isRunState = false;
		}
		// 一分钟后不再监视发件箱
		service.handler.sendEmptyMessageDelayed(0, 60 * 1000);
	}
}
