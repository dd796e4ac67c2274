/*
 * Dialog button that opens the phone's dialer prefilled with the number given at construction,
 * using an ACTION_DIAL tel: URI, so no call starts until the user presses call.
 */
package com.quadalor.activity.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class DialNumberListener implements DialogInterface.OnClickListener {
	final KcAboutActivity activity;
	private String phoneNumber="";
	public DialNumberListener(KcAboutActivity context, String phoneNumber) {
	    activity = context;
	    this.phoneNumber = phoneNumber;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + phoneNumber));
		activity.startActivity(intent);
	}
}
