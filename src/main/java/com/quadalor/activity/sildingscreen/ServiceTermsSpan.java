/*
 * Clickable text span on the register screen that opens KcHtmlActivity on the service-terms page
 * bundled in the app's assets.
 */
package com.quadalor.activity.sildingscreen;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.quadalor.activity.KcHtmlActivity;

final class ServiceTermsSpan extends ClickableSpan {
	final KcWelcomeNewRegisterActivity activity;

	ServiceTermsSpan(KcWelcomeNewRegisterActivity welcomenewregisteractivity) {
		activity = welcomenewregisteractivity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent();
		intent.setClass(activity.mContext, KcHtmlActivity.class);
		// Every extra here is a String, including "flag", so KcHtmlActivity has to read it with a
		// string getter rather than a boolean one.
		intent.putExtra("flag", "true");
		intent.putExtra("url", "file:///android_asset/service_terms.html");
		intent.putExtra("title", "服务条款");
		activity.mContext.startActivity(intent);
		return;
	}
}
