package com.quadalor.activity.phone;

import android.content.Context;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.phone.call.control.ITelephony;

/**
 * 通话控制：挂断、检查通话状态
 */
public final class CallControl {

	static ITelephony getTelephony() {
		try {
			return ITelephony.Stub.asInterface((IBinder) Class.forName("android.os.ServiceManager")
					.getMethod("getService", String.class).invoke(null, "phone"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** 挂断当前通话 */
	public static boolean endCall(Context context) {
		try {
			ITelephony telephony = getTelephony();
			return telephony != null && telephony.endCall();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/** 没有通话时结束通话界面 */
	public static void checkCallState(Context context, Handler handler) {
		TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if (tm.getCallState() == TelephonyManager.CALL_STATE_IDLE) {
			handler.sendEmptyMessage(0);
		}
	}
}
