/*
 * Dialog button listener that opens KcWelcomeNewLoginActivity; CallUtils.checkAndDial attaches it
 * to the prompt shown when no account is stored.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.quadalor.activity.sildingscreen.KcWelcomeNewLoginActivity;

final class LoginClickListener implements DialogInterface.OnClickListener {
	private final Context context;
	
	LoginClickListener(Context context) {
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		Intent i = new Intent(context, KcWelcomeNewLoginActivity.class);
		context.startActivity(i);
	}
}
