/*
 * Reacts to phone state changes. On ringing it marks the call as received and asks the given
 * ITelephony to answer. On off-hook it records the connection and sends message 24 to the handler.
 * On idle after an off-hook it sends message 0 to signal the end of the call. The flags are static
 * and shared by all instances; the constructor resets callReceived, isOffHook and isIdle but not
 * ringing or notRinging.
 */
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
public final class PhoneCallState extends PhoneStateListener {
	private ITelephony telephony;
	public static boolean ringing = false;
	// 静态注册的监听收到挂断或接通
	public static boolean notRinging = false;
	// 收到来电（回拨、语音验证码）
	public static boolean callReceived = false;
	public static boolean isOffHook = false;
	public static boolean isIdle = false;
	boolean finished = false;
	private final String tag = "IncomingCallListener";
	
	Handler handler=null;
	/**
	 * Build.VERSION.SDK holds the API level as a string; it is parsed here to an int.
	 */
	public int sdkVersion=Integer.parseInt(Build.VERSION.SDK);

	public PhoneCallState(ITelephony telephony,Handler handler) {
		this.handler=handler;
		this.telephony = telephony;
		callReceived = false;
		isOffHook = false;
		isIdle = false;
	}

	public final void onCallStateChanged(int state, String incomingNumber) {
		CustomLog.i(this.tag, "state=" + state);
		switch (state) {
		case TelephonyManager.CALL_STATE_RINGING:
			// 响铃
			CallStateFlags.ringing = true;
			callReceived = true;
			// 自动接听
			try {
				// Answering is skipped when no telephony object was given. Any exception from the
				// call is only printed, so the ringing flags stay set either way.
				if (telephony != null) {
					telephony.answerRingingCall();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			// 接通
			CallStateFlags.stateChanged=true;
			isOffHook = true;
			handler.sendEmptyMessage(24);
			CustomLog.i(this.tag, "动态注册接通");
			break;
		case TelephonyManager.CALL_STATE_IDLE:
			// 挂断
			CallStateFlags.stateChanged=true;
			// Idle can also arrive before a call connects. Requiring isOffHook first means message
			// 0 is sent only after a connected call hangs up.
			if (isOffHook) {
				isIdle = true;
				finished = true;
				// 通话结束：停止监听
				handler.sendEmptyMessage(0);
			}
			CustomLog.i(this.tag, "动态注册挂断");
			break;
		}
	}
}
