/*
 * Same settings shortcut as the list screen's listener, but bound to the areas activity.
 */
package com.ralrino.ui;

import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.View.OnClickListener;

import com.ralrino.activity.UGNewAreasActivity;

public final class SettingsClickListenerAreas implements OnClickListener {
	final UGNewAreasActivity activity;

	public final void onClick(View v) {
		// On API 11 and later the general settings screen opens; on 10 and below only the wireless
		// settings open, as chosen by SDK_INT.
		if (Build.VERSION.SDK_INT > 10)
			activity.startActivity(new Intent(
					Settings.ACTION_SETTINGS));
		else
			activity.startActivity(new Intent(
					Settings.ACTION_WIRELESS_SETTINGS));
	}

	public SettingsClickListenerAreas(final UGNewAreasActivity activity) {
		this.activity = activity;
	}
}
