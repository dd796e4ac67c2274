package com.quadalor.activity.phone;

/**
 * 通话状态标志（来电响铃、状态改变）
 */
public final class CallStateFlags {
	public static boolean ringing = false;
	public static boolean stateChanged = false;
}
