/*
 * Declares a single-method log callback that receives two strings and an integer.
 */
package com.gl.softphone;

/**
 * 
 * 日志回调监听器
 *
 */
public interface LogStateListener {
	public void logBack(String data1, String data2,int data3);
}
