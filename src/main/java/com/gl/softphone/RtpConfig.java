/*
 * Mutable holder for two public RTP settings, which default to zero and false.
 */
package com.gl.softphone;

public class RtpConfig {
	public int uiRTPTimeout;
	public boolean uiFixLowPayload;

}
