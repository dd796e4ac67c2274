package com.net.ad;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

final class TabHomeRetryClickListener implements View.OnClickListener {
	final TabHomeController owner;

	TabHomeRetryClickListener(TabHomeController tabHomeController) {
		owner = tabHomeController;
	}

	public final void onClick(View view) {
		if (AdViewUtil.getNetworkType(owner.activity).equals(
				"_NO_NETWORK")) {
			if (Build.VERSION.SDK_INT > 10) {
				owner.activity.startActivity(new Intent(
						Settings.ACTION_SETTINGS));
			} else {
				owner.activity.startActivity(new Intent(
						Settings.ACTION_WIRELESS_SETTINGS));
			}
		} else {
			owner.noNetLayout.setVisibility(View.GONE);
			owner.noDataLayout.setVisibility(View.GONE);
			TabHomeController.loadFromServer(owner);
		}
	}
}
