/*
 * Plain int fields filled by the native getConfig calls and sent back by setConfig.
 */
package com.gl.softphone;

public class TgoConfig {
	
	public int  ucPhoneProtocol;
	public int  ucEmodelEnable;
	public int  ucRealTimeType;
	public int  ucVideoEnable;
}
