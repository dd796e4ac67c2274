/*
 * On click, closes the dialog, logs a "bwUsersure" analytics event and runs link action "a501". It
 * then opens the SMS composer addressed to the stored "JKEY_SENDNOTESERVICESPHONE" number with
 * smsBody prefilled.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.quadalor.util.KcUtil;
import com.umeng.analytics.MobclickAgent;

/**
 * @todo 发送短信点击监听类
 */
final class SendSmsListener implements View.OnClickListener {
	final KcDialogActivity activity;
	private String smsBody;

	/**
	 * @todo 发送短信监听类，携带短信内容参数
	 */
	public SendSmsListener(KcDialogActivity kcDialogActivity, String smsBody) {
		this.activity = kcDialogActivity;
		this.smsBody = smsBody;
	}

	public final void onClick(View paramView) {
		activity.finish();
		MobclickAgent.onEvent(activity.dialogContext, "bwUsersure");
		KcUtil.handleLinkWithAction("a501", activity.dialogContext, 0, null);
		try {
			Uri smsTo = Uri.fromParts("sms", KcUserConfig.getDataString(activity.dialogContext, "JKEY_SENDNOTESERVICESPHONE"), null);  
			// SENDTO with an sms: URI opens a composer for the user to send; nothing is sent
			// automatically.
			Intent sendIntent = new Intent("android.intent.action.SENDTO",smsTo);
			sendIntent.putExtra("sms_body", this.smsBody);
			sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			activity.startActivity(sendIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
