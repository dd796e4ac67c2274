/*
 * Timer task that, on each run, sends message 3 to its PhoneCallState's handler while the phone is
 * not off-hook and that listener has not finished.
 */
package com.quadalor.activity.phone;

import java.util.TimerTask;

final class PhoneStateCheckTask extends TimerTask {

	    final PhoneCallState phoneCallState;

	    PhoneStateCheckTask(PhoneCallState phonecallstate) {
	        phoneCallState = phonecallstate;
	    }

	    @Override
	    public final void run() {
	    	if (!PhoneCallState.isOffHook && !phoneCallState.finished) {
	    		phoneCallState.handler.sendEmptyMessage(3);
	    	}
	    }
}
