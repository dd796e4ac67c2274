/*
 * Records the call state in PhoneCallState's static flags and logs it. It then stops listening
 * through the owning receiver's manager, so each registration reacts to one state change.
 */
package com.quadalor.receiver;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.quadalor.activity.phone.PhoneCallState;
import com.quadalor.base.CustomLog;

final class PhoneCallListener extends PhoneStateListener {
	final PhoneBroadcastReceiver receiver;
	@Override
	public final void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		switch(state)
		{
		case TelephonyManager.CALL_STATE_IDLE:{
			// Idle and off-hook both set notRinging only. No case here resets either flag to
			// false.
			PhoneCallState.notRinging = true;
			CustomLog.i("IncomingCallListener", "静态注册挂断");
		}break;
		case TelephonyManager.CALL_STATE_OFFHOOK:{
			PhoneCallState.notRinging = true;
			CustomLog.i("IncomingCallListener", "静态注册接通");
		}break;
		case TelephonyManager.CALL_STATE_RINGING:{
			PhoneCallState.ringing = true;
			CustomLog.i("IncomingCallListener", "静态注册获得来电号码:"+incomingNumber);
		}break;
		}
		// Unregisters using the receiver's listener field, which refers to this instance when that
		// receiver created it. The manager is null if the receiver never registered.
		if (receiver.telephonyManager != null) {
			receiver.telephonyManager.listen(receiver.listener, PhoneStateListener.LISTEN_NONE);
		}
	}
	PhoneCallListener(PhoneBroadcastReceiver broadcastReceiver) {
		receiver = broadcastReceiver;
	}
}
