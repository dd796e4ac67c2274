/*
 * Used on the game list's no-network notice to open system settings. It opens the general settings
 * screen on API levels above 10, and otherwise the wireless settings.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class NetworkSettingsClickListener implements View.OnClickListener {

	final GameListPage fragment;

	NetworkSettingsClickListener(GameListPage fragment) {
		this.fragment = fragment;
	}

	public final void onClick(View v) {
		if (Build.VERSION.SDK_INT > 10) {
			fragment.activity
					.startActivity(new Intent(
							android.provider.Settings.ACTION_SETTINGS));
		} else {
			fragment.activity
					.startActivity(new Intent(
							android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

}
