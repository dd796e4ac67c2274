package com.quadalor.activity.phone;

import android.os.Build;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.phone.call.control.ITelephony;
import com.quadalor.base.CustomLog;

/**
 * 电话监听类
 */
public final class PhoneStateMonitor extends PhoneStateListener {
	private ITelephony telephony;
	public static boolean ringing = false;
	private final String tag = "IncomingCallListener";
	
	Handler handler=null;
	public int sdkVersion=Integer.parseInt(Build.VERSION.SDK);

	public PhoneStateMonitor(ITelephony telephony,Handler handler) {
		this.handler=handler;
		this.telephony = telephony;
	}

	public final void onCallStateChanged(int state, String incomingNumber) {
		CustomLog.i(this.tag, "state=" + state);
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			// 响铃
			CallStateFlags.ringing = true;
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			// 接通
			CallStateFlags.stateChanged=true;
			CustomLog.i(this.tag, "动态注册接通");
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			// 挂断
			CallStateFlags.stateChanged=true;
			CustomLog.i(this.tag, "动态注册挂断");
			break;
		}
	}
}
