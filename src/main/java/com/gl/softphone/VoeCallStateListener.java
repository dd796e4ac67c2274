/*
 * Receiver that SoftManager.voeCallState calls once per listener for each event.
 */
package com.gl.softphone;

public interface VoeCallStateListener {
	
	public void voeCallState(int Big, int small, String someThing);
	
}
