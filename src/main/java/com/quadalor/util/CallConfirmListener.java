/*
 * Dialog button listener that holds a callee name, a callee number and the caller's name. When
 * clicked, it passes them with its context to CallUtils.startCallActivity to begin the call.
 */
package com.quadalor.util;

import android.content.Context;
import android.content.DialogInterface;

final class CallConfirmListener implements DialogInterface.OnClickListener {
	
	private final String calledName, calledNumber, myName;
	private final Context context;
	
	CallConfirmListener(String calledName, String calledNumber, String myName, Context context){
		this.calledName = calledName;
		this.calledNumber = calledNumber;
		this.myName = myName;
		this.context = context;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		CallUtils.startCallActivity(calledName, calledNumber, myName, context);
	}
}
