/*
 * Opens the tariff page in KcHtmlActivity with the title and flag extras. It uses the stored
 * tariff URL or, when none is stored, the bundled asset price.html.
 */
package com.quadalor.activity.service;

import android.content.Intent;
import android.view.View;

import com.quadalor.activity.KcHtmlActivity;
import com.quadalor.base.KcUserConfig;

final class TariffClickListener implements View.OnClickListener {
	final KcFavourableActivity activity;
	
	TariffClickListener(KcFavourableActivity context) {
	    activity = context;
	}
	
	public final void onClick(View v) {
		String mTariffUrl = KcUserConfig.getDataString(activity.mContext, KcUserConfig.JKEY_URL_TARIFF);
		// Only null triggers the fallback; an empty stored string is passed through as the URL.
		if (mTariffUrl == null)
			mTariffUrl="file:///android_asset/price.html";
		Intent tariffIntent = new Intent(activity.mContext, KcHtmlActivity.class);
		tariffIntent.putExtra("flag", "true");
		tariffIntent.putExtra("url", mTariffUrl);
		tariffIntent.putExtra("title", "资费说明");
		activity.startActivity(tariffIntent);
	}
}
