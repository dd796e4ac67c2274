/*
 * Drives auto-advance for a view flow: each message moves to the next child unless the flow is
 * paused, then schedules the next message after the flow's scroll interval, so the cycle keeps
 * going once started.
 */
package com.ralrino.ui;

import android.os.Handler;
import android.os.Message;

import com.ralrino.view.UGViewFlow;

public final class FlowAutoScrollHandler extends Handler {
	//----------------------------------------------------------------
	// Instance properties
	//----------------------------------------------------------------
	final UGViewFlow flow;

	//----------------------------------------------------------------
	// Class constructors
	//----------------------------------------------------------------
    public FlowAutoScrollHandler(UGViewFlow flow_) {
    	flow = flow_;
    }
    
    @Override
    public final void handleMessage(Message msg) {
		if (!UGViewFlow.isPaused(flow)) {
			// Wraps with modulo, e.g. with 4 children index 3 goes to 0.
			UGViewFlow.setCurrentIndex(flow,(UGViewFlow.getCurrentIndex(flow) + 1) % flow.getChildCount());
		}    		
		// Reschedules even while paused, so advancing resumes without a new start.
		sendMessageDelayed(UGViewFlow.getScrollHandler(flow).obtainMessage(0), UGViewFlow.getScrollInterval(flow));				
	}	
}
