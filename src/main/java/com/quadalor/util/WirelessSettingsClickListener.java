/*
 * Dialog button listener that opens the system wireless settings screen; CallUtils.checkAndDial
 * uses it when no network is available.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class WirelessSettingsClickListener implements
		DialogInterface.OnClickListener {
	private final Context context;
	
	WirelessSettingsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
		context.startActivity(intent);
	}
}
