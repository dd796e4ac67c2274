/*
 * Opens system settings from the home page. On API levels above 10 it opens the general settings
 * screen, and otherwise the wireless settings screen.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.view.View;

final class HomeOpenSettingsClickListener implements View.OnClickListener {

	final HomePage page;

	HomeOpenSettingsClickListener(HomePage page) {
		this.page = page;
	}

	public final void onClick(View v) {
		if (Build.VERSION.SDK_INT > 10) {
			page.activity4
					.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
		} else {
			page.activity4
					.startActivity(new Intent(
							android.provider.Settings.ACTION_WIRELESS_SETTINGS));
		}
	}

}
