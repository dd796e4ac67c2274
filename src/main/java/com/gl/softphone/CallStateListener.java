/*
 * Declares a single-method callback for call-state events that receives an event id, two integers
 * and a string.
 */
package com.gl.softphone;

/**
 * 
 * 通话状态监听器
 */
public interface CallStateListener {
	public void callState(int eventId, int data1, String data2,int data3);
}
