/*
 * Video settings for the native setConfig call; sm_spInit passes null in their place.
 */
package com.gl.softphone;

public class VigoConfig {
	
	int ucmaxFramerate;
	int uistartBitrate;
	int usWidth;
	int usHeight;
	Object pLiveRemoteVideo;
	Object pLiveVideo;
}
