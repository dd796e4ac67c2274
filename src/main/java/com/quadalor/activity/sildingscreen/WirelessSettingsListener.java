/*
 * Settings button of the no-network dialog shown by MainRegisterOnClick. It opens the system
 * wireless settings screen through the welcome main activity held by that listener.
 */
package com.quadalor.activity.sildingscreen;

import android.content.DialogInterface;
import android.content.Intent;

final class WirelessSettingsListener implements DialogInterface.OnClickListener {
	final MainRegisterOnClick listener;

	WirelessSettingsListener(MainRegisterOnClick maincontentregisteronclick) {
		listener = maincontentregisteronclick;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		Intent intent = new Intent("android.settings.WIRELESS_SETTINGS");
		listener.activity.startActivity(intent);
	}
}
