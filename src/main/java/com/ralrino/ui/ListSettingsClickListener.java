/*
 * Click listener that opens a system settings screen from the list activity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralrino.activity.UGListActivity;

public final class ListSettingsClickListener implements OnClickListener {
	final UGListActivity activity;

	public final void onClick(View v) {
		// An SDK_INT above 10 means API level 11 or later, which opens the general settings
		// screen; older devices open the wireless settings instead.
		if (Build.VERSION.SDK_INT > 10)
			activity.startActivity(new Intent(
					Settings.ACTION_SETTINGS));
		else
			activity.startActivity(new Intent(
					Settings.ACTION_WIRELESS_SETTINGS));
	}

	public ListSettingsClickListener(final UGListActivity activity) {
		this.activity = activity;
	}
}
