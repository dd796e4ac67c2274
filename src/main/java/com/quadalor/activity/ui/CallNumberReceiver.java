/*
 * Receives a broadcast carrying a "callNumber" extra, shows the static keypad view, and puts that
 * number in the activity's dial input with focus and the cursor after its last character.
 */
package com.quadalor.activity.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

final class CallNumberReceiver extends BroadcastReceiver 
{
	CallNumberReceiver(KcDialActivity activity1) {
		activity = activity1;
	}

	public final void onReceive(Context context, Intent intent) {
		KcDialActivity.keypadView.setVisibility(View.VISIBLE);
		String number = intent.getStringExtra("callNumber");
		activity.dialInput.setText(number);
		activity.dialInput.requestFocus();
		activity.dialInput.setSelection(number.length());
	}

	final KcDialActivity activity;
}
