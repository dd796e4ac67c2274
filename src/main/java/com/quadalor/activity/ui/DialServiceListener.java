/*
 * On click, closes the dialog and opens the dialer prefilled with the stored "service_phone"
 * value. If that value is too short, it falls back to the R.string.mobile resource.
 */
package com.quadalor.activity.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.quadalor.base.KcUserConfig;
import com.youhuidianhua.R;

/**
 * @todo 拨打电话服务监听类
 */
final class DialServiceListener implements android.view.View.OnClickListener {
	final CheckStepHandler handler;

	DialServiceListener(CheckStepHandler checkStepHandler) { 
	this.handler = checkStepHandler; 
	}
	
	public final void onClick(View view) {
		handler.activity.finish();
		String phone = KcUserConfig.getDataString(handler.activity.dialogContext, "service_phone");
		// Stored numbers under three characters are treated as unusable. The resource fallback has
		// spaces and hyphens stripped before it goes into the tel: URI.
		if (phone.length() < 3) {
			phone = handler.activity.getResources().getString(R.string.mobile).replace(" ", "").replace("-", "");
		}
		Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + phone));
		handler.activity.startActivity(intent);
	}
}
