/*
 * Declares a single-method callback that receives an event code, an integer and a string.
 */
package com.gl.softphone;

/**
 * 
 * 回调监听器
 * 
 */
public interface CallBackListener {
	public void callBack(int event, int data1, String data2);
}
